/*
 * Describes one selectable option by its id and name, with a selection flag.
 */
package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isSelected is false when it is absent from the JSON or the constructor call.
 */
@Parcelize
@Serializable
data class ChooserItem(
    val id: String,
    val name: String,

    @SerialName("is_selected") val isSelected: Boolean = false
) : Parcelable
