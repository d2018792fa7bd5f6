package id.selsaro.plus.data.api.report.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One report as the server keeps it; the app reads none of its fields.
 */
@Parcelize
@Serializable
class ReportDetails : Parcelable
