/*
 * Holds one report's details with a response code and message, and is both serializable and
 * Parcelable.
 */
package id.selsaro.plus.data.api.report.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ReportDetailsResponse (
    val code: String,
    val message: String,
    val data: ReportDetails
) : Parcelable
