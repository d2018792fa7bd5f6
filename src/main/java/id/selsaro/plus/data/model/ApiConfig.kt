/*
 * Carries three nullable base URLs and an integer timestamp, decoded from snake_case JSON keys by
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package id.selsaro.plus.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiConfig(
    @SerialName("base_url") val baseUrl: String?,
    @SerialName("base_index_url") val baseIndexUrl: String?,
    @SerialName("base_content_url") val baseContentUrl: String?,
    val timestamp: Int,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The field order here is the parcel format: createFromParcel reads the same sequence, so
     * adding or reordering a field must change both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(baseUrl)
        dest.writeString(baseIndexUrl)
        dest.writeString(baseContentUrl)
        dest.writeInt(timestamp)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiConfig> = Creator()
    }
    class Creator : Parcelable.Creator<ApiConfig> {
        /**
         * Null URLs written with writeString come back as null from readString.
         */
        override fun createFromParcel(parcel: Parcel): ApiConfig = ApiConfig(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<ApiConfig?> = arrayOfNulls(size)
    }
}
