/*
 * Request body for signing in, holding an ID token, an open id and a provider id, sent as JSON
 * under snake_case keys. It is also Parcelable, written as three plain strings.
 */
package id.selsaro.plus.data.api.auth.sign_in

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignInRequest(
    @SerialName("id_token")
    val idToken: String,
    @SerialName("open_id")
    val openId: String,
    @SerialName("provider_id")
    val providerId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idToken)
        parcel.writeString(openId)
        parcel.writeString(providerId)
    }

    class Creator : Parcelable.Creator<SignInRequest> {
        override fun createFromParcel(parcel: Parcel): SignInRequest {
            // Reads the three strings in the order they were written; since all are String,
            // changing the order in only one method would silently swap the values.
            return SignInRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SignInRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SignInRequest> = Creator()
    }
}
