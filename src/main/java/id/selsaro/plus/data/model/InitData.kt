/*
 * Top-level payload decoded from JSON by kotlinx.serialization, with snake_case keys mapped to
 * properties, and Parcelable so it can travel through Android Bundles.
 */
package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only mainConfig and versionConfig are non-nullable, so decoding fails if either key holds null;
 * the other sections accept a JSON null.
 */
@Serializable
@Parcelize
data class InitData(
    @SerialName("main_config")
    val mainConfig: MainConfig,
    @SerialName("app_contents")
    val appContents: AppContents?,
    @SerialName("version_config")
    val versionConfig: VersionConfig,
    @SerialName("official_links")
    val officialLinks: OfficialLinks?,
    @SerialName("ad_data")
    val adData: List<AdConfig>?,
    @SerialName("query_data")
    val queryData: QueryData?,
    @SerialName("query_images")
    val queryImages: QueryImages?,
    @SerialName("query_libraries")
    val queryLibraries: QueryLibraries?
) : Parcelable
