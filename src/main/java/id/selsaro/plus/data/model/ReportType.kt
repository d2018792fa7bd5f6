/*
 * Holds one report type that can be decoded through kotlinx.serialization and passed between
 * Android components as a Parcelable.
 */
package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the is_email or is_message keys are absent, those flags decode as false.
 */
@Parcelize
@Serializable
data class ReportType(
    val type: String,
    val name: String,
    @SerialName("is_email") val isEmail: Boolean = false,
    @SerialName("is_message") val isMessage: Boolean = false
) : Parcelable
