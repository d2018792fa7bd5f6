package id.selsaro.plus.remote

import id.selsaro.plus.data.api.account.update.AccountUpdateRequest
import id.selsaro.plus.data.api.account.update.AccountUpdateResponse
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.utils.Extension
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormPart
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.encodedPath
import io.ktor.utils.io.core.writeFully
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.Buffer

class ApiServiceImpl(
    private val httpClient: HttpClient, private val appDatabase: AppDatabase
) : ApiService {

    override suspend fun accountUpdate(
        accountUpdateRequest: AccountUpdateRequest,
        profileImage: Pair<ByteArray, String>?
    ): ApiResult<AccountUpdateResponse> {
        return try {
            withContext(Dispatchers.IO) {
                val baseUrl = apiConfig().baseUrl
                val headers = apiHeaders()

                // Without an image the name falls back to "image.jpg", which still builds unused
                // part headers.
                val fileName = profileImage?.second ?: "image.jpg"
                // Extension is the text after the last dot, so "photo.png" gives "image/png"; a
                // name without a dot yields the whole name as the subtype.
                val contentType = "image/${fileName.split(".").lastOrNull() ?: ".jpg"}"
                val contentDisposition = "filename=${fileName}"
                val imageHeaders = Headers.build {
                    append("Content-Type", contentType)
                    append("Content-Disposition", contentDisposition)
                }

                val response = httpClient.post("account/update") {
                    // Prefix the configured base URL to the request path
                    url(baseUrl?.let { it + url.encodedPath } ?: "")
                    headers {
                        appendAll(headers)
                    }
                    setBody(
                        MultiPartFormDataContent(
                            formData {
                                val bodyMap = Extension.objectToMap(accountUpdateRequest)
                                bodyMap.forEach {
                                    // Null fields are left out of the form so the server only sees
                                    // fields being changed.
                                    if (it.value != null) {
                                        append(
                                            key = it.key, value = it.value.toString()
                                        )
                                    }
                                }
                                if (profileImage?.first != null) {
                                    append(FormPart("profile_image", fileName))
                                    // The bytes go in a second "profile_image" part carrying the
                                    // built Content-Type and Content-Disposition headers.
                                    appendInput(
                                        key = "profile_image",
                                        headers = imageHeaders
                                    ) {
                                        // The buffer is filled only when the part is written, from
                                        // the same byte array.
                                        Buffer().apply {
                                            writeFully(profileImage.first)
                                        }
                                    }
                                }
                            }
                        )
                    )
                }.body<AccountUpdateResponse>()

                // On "OK" the local account row is merged with the request: non-null request
                // fields win, null ones keep the stored value; code, role, image and email always
                // keep stored values.
                if (response.code == "OK") {
                    val withContext = appDatabase.accountDao().getDirectDetails()
                    // No cached account row means nothing is written locally, yet success is still
                    // returned.
                    if (withContext != null) {
                        AccountData(
                            code = withContext.code,
                            username = accountUpdateRequest.username ?: withContext.username,
                            displayName = accountUpdateRequest.displayName
                                ?: withContext.displayName,
                            profileRole = withContext.profileRole,
                            profileImage = withContext.profileImage,
                            profileBio = accountUpdateRequest.profileBio ?: withContext.profileBio,
                            gender = accountUpdateRequest.gender ?: withContext.gender,
                            dateOfBirth = accountUpdateRequest.dateOfBirth
                                ?: withContext.dateOfBirth,
                            email = withContext.email,
                        ).apply {
                            appDatabase.accountDao().update(this)
                        }
                    }
                }
                // Success is returned even when the code is not "OK"; the caller must check
                // response.code.
                ApiResult.Success(data = response)
            }
        } catch (e: Exception) {
            // Any exception, including network and body parsing failures, becomes an error result
            // through parseError.
            ApiResult.Error(data = parseError(e))
        }
    }

}
