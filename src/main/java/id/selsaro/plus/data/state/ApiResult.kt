/*
 * Models the outcome of a call: Success holds the typed response, Error holds a BaseResponse, and
 * Loading holds optional extra data.
 */
package id.selsaro.plus.data.state

import id.selsaro.plus.data.api.base.BaseResponse

sealed class ApiResult<out R> {
    data class Success<R>(val response: R) : ApiResult<R>()
    /**
     * This is typed as Nothing, so with the covariant out parameter it fits any ApiResult<R>.
     */
    data class Error(val error: BaseResponse) : ApiResult<Nothing>()
    data class Loading(val data: Any? = null) : ApiResult<Nothing>()
}
