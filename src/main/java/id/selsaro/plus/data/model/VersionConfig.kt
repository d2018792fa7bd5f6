/*
 * Holds remote app-version and sign-in settings decoded from JSON through kotlinx.serialization,
 * with SerialName mapping each snake_case key to a property. It also implements Parcelable by hand
 * so an instance can travel through Android Parcels. writeToParcel and CREATOR.createFromParcel
 * must handle the twelve fields in exactly the same order, or every later field is read from the
 * wrong slot.
 */
package id.selsaro.plus.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersionConfig(
    @SerialName(value = "base_content_url") val baseContentUrl: String?,
    @SerialName(value = "sign_in_external_url") val signInExternalUrl: String?,
    @SerialName(value = "disable_sign_in_internal") val disableSignInInternal: Boolean?,
    @SerialName(value = "latest_app_version") val latestAppVersion: Int?,
    @SerialName(value = "latest_app_version_name") val latestAppVersionName: String?,
    @SerialName(value = "latest_package_installer_id") val latestPackageInstallerId: String?,
    @SerialName(value = "latest_package_installer_url") val latestPackageInstallerUrl: String?,
    @SerialName(value = "forced_app_version") val forcedAppVersion: Int?,
    @SerialName(value = "forced_dialog_title") val forcedDialogTitle: String?,
    @SerialName(value = "forced_dialog_message") val forcedDialogMessage: String?,
    @SerialName(value = "forced_redirect_url") val forcedRedirectUrl: String?,
    @SerialName(value = "forced_button_text") val forcedButtonText: String?
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VersionConfig> = object : Parcelable.Creator<VersionConfig> {
            override fun createFromParcel(parcel: Parcel): VersionConfig {
                // Each nullable Boolean or Int is read as a presence int and then, only if that
                // int is nonzero, a value int. For example, the ints 1 and 0 give
                // disableSignInInternal = false, while a single 0 gives null and no value int is
                // consumed.
                return VersionConfig(
                    baseContentUrl = parcel.readString(),
                    signInExternalUrl = parcel.readString(),
                    disableSignInInternal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    latestAppVersion = if (parcel.readInt() == 0) null else parcel.readInt(),
                    latestAppVersionName = parcel.readString(),
                    latestPackageInstallerId = parcel.readString(),
                    latestPackageInstallerUrl = parcel.readString(),
                    forcedAppVersion = if (parcel.readInt() == 0) null else parcel.readInt(),
                    forcedDialogTitle = parcel.readString(),
                    forcedDialogMessage = parcel.readString(),
                    forcedRedirectUrl = parcel.readString(),
                    forcedButtonText = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VersionConfig?> {
                // The framework fills these slots itself, so starting them as null is expected.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero declares that no file descriptors are carried in the parcel.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(baseContentUrl)
        dest.writeString(signInExternalUrl)
        // Writes the presence flag the reader checks: 0 alone for null, or 1 followed by the
        // value, with true as 1 and false as 0.
        if (disableSignInInternal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (disableSignInInternal) 1 else 0)
        }
        if (latestAppVersion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(latestAppVersion)
        }
        // Nullable strings need no flag, because writeString and readString carry null themselves.
        dest.writeString(latestAppVersionName)
        dest.writeString(latestPackageInstallerId)
        dest.writeString(latestPackageInstallerUrl)
        if (forcedAppVersion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(forcedAppVersion)
        }
        // These last four strings must stay after forcedAppVersion to match the read order.
        dest.writeString(forcedDialogTitle)
        dest.writeString(forcedDialogMessage)
        dest.writeString(forcedRedirectUrl)
        dest.writeString(forcedButtonText)
    }
}
