package id.selsaro.plus.data.local.account

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in account, one row of the account table keyed by the member code.
 */
@Entity(tableName = "account", indices = [Index(value = ["code"], unique = true)])
@Parcelize
@Serializable
data class AccountData(
    @PrimaryKey
    val code: String,
    val username: String,
    @ColumnInfo(name = "display_name") @SerialName("display_name")
    val displayName: String,
    @ColumnInfo(name = "profile_role") @SerialName("profile_role")
    val profileRole: String?,
    @ColumnInfo(name = "profile_image") @SerialName("profile_image")
    val profileImage: String?,
    @ColumnInfo(name = "profile_bio") @SerialName("profile_bio")
    val profileBio: String?,
    val gender: String?,
    @ColumnInfo(name = "date_of_birth") @SerialName("date_of_birth")
    val dateOfBirth: String?,
    val email: String?,
    @ColumnInfo(name = "attributes_json") @SerialName("attributes_json")
    val attributesJson: String? = null,
) : Parcelable
