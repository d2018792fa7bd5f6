package id.selsaro.plus.data.api.content.news

import id.selsaro.plus.data.api.content.model.ContentNews
import id.selsaro.plus.data.api.content.model.Pages
import kotlinx.serialization.Serializable

/**
 * One page of a series list (news, search, favorites); pages.nextLink is empty on the last page.
 */
@Serializable
data class ContentNewsResponse(
    val success: Boolean? = null,
    val contents: List<ContentNews>?,
    val pages: Pages?,
)
