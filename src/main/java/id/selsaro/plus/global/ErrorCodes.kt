/*
 * Names the error codes as string constants, each value spelling its own constant name exactly, so
 * a code held as text matches the constant of the same name.
 */
package id.selsaro.plus.global

object ErrorCodes {
    const val NETWORK_OFFLINE = "NETWORK_OFFLINE"
    const val ANDROID_ERROR = "ANDROID_ERROR"
    const val BAD_REQUEST = "BAD_REQUEST"
    const val UNAUTHORIZED = "UNAUTHORIZED"
    const val NOT_FOUND = "NOT_FOUND"
    const val RETURN_TO_UPGRADE = "RETURN_TO_UPGRADE"
    const val RETURN_TO_REGISTER = "RETURN_TO_REGISTER"
    const val INTERNAL_ERROR = "INTERNAL_ERROR"

    const val USERNAME_EXIST = "USERNAME_EXIST"
    const val REQUEST_NOT_PROCESSABLE = "REQUEST_NOT_PROCESSABLE"
    const val SUSPENDED = "SUSPENDED"
    const val PROVIDER_INVALID_CREDENTIAL = "PROVIDER_INVALID_CREDENTIAL"
}
