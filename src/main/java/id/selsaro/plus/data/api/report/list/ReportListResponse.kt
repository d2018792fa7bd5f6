/*
 * Carries a list of report details with a code, message and paging information.
 */
package id.selsaro.plus.data.api.report.list

import android.os.Parcelable
import id.selsaro.plus.data.api.report.details.ReportDetails
import id.selsaro.plus.data.model.Paging
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Unlike the details response, data and paging may arrive as null.
 */
@Serializable
@Parcelize
data class ReportListResponse(
    val code: String,
    val message: String,
    val data: List<ReportDetails>?,
    val paging: Paging?
) : Parcelable
