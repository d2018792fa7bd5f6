package id.selsaro.plus.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Filters of a news (series) list, sent as query parameters: orderBy as orderby, type as tipe,
 * genre, concept as genreutama, status as statusmanga, other, then each of queries as key=value.
 * Screens give a category (hot, rekomendasi), a seriesType or querykeys; these are the defaults of
 * other, type and queries.
 */
@Parcelize
data class NewsProps(
    val category: String? = null,
    val seriesType: String? = null,
    val querykeys: List<QueryKey>? = null,
    var orderBy: String? = null,
    var type: String? = seriesType,
    var genre: String? = null,
    var concept: String? = null,
    var status: String? = null,
    var other: String? = category,
    var queries: List<QueryKey>? = querykeys,
) : Parcelable
