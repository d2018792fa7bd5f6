/*
 * Carries the server's reply to a registration call: a code, a message, the auth data and optional
 * trial subscription info. JSON mapping comes from kotlinx.serialization, with the trial info read
 * from the "trial_subscription_info" key. The hand-written Parcel code lets the object travel
 * between Android components, and writeToParcel and Creator must keep the same field order.
 */
package id.selsaro.plus.data.api.auth.register

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.api.auth.AuthData
import id.selsaro.plus.data.api.auth.TrialSubscriptionInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterResponse(
    val code: String,
    val message: String,
    val data: AuthData,
    @SerialName("trial_subscription_info")
    val trialSubscriptionInfo: TrialSubscriptionInfo?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.code)
        parcel.writeString(this.message)
        this.data.writeToParcel(parcel, flags)
        // A null trial info is written as the flag 0 alone; otherwise 1 is written, followed by
        // its fields, so the reader can tell which case follows.
        if (this.trialSubscriptionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.trialSubscriptionInfo.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<RegisterResponse> {
        override fun createFromParcel(parcel: Parcel): RegisterResponse {
            // Reads in exactly the order writeToParcel wrote; the !! throws if a string slot holds
            // null.
            return RegisterResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<AuthData>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<TrialSubscriptionInfo>().createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<RegisterResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterResponse> = Creator()
    }
}
