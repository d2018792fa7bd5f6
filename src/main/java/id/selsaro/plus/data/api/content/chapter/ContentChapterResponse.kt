package id.selsaro.plus.data.api.content.chapter

import id.selsaro.plus.data.api.content.model.ContentChapter
import id.selsaro.plus.data.api.content.model.ReaderImages
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One chapter to read. Its page images come inside the chapter's "image" text as HTML img tags,
 * e.g. <img src="https://host/1.jpg"><img src="https://host/2.jpg">, in reading order.
 */
@Serializable
data class ContentChapterResponse(
    val success: Boolean? = null,
    @SerialName("data") val chapter: ContentChapter,
) {
    /**
     * The chapter with the addresses of its pages, taken from the img tags in reading order.
     */
    fun extract(): ReaderImages {
        // The pattern takes the src of each img tag, in double or single quotes, ignoring case. It
        // needs whitespace before src, so data-src is skipped. The value is trimmed and blank
        // sources are dropped. For example, <IMG alt='' src=' a.jpg '> yields "a.jpg". Null data
        // gives an empty list.
        val images = IMAGE_SOURCE.findAll(chapter.data.orEmpty()).map { it.groupValues[1].trim() }
            .filter { it.isNotEmpty() }.toList()
        return ReaderImages(chapter.id, chapter.name, images)
    }

    /**
     * The chapter id and name only, without going through the page images.
     */
    fun lateExtract(): ReaderImages = ReaderImages(chapter.id, chapter.name, null)

    /**
     * This is null when there is no next chapter. The numeric id is passed on as text.
     */
    fun nextChapter(): String? = chapter.nextChapter?.id?.toString()

    fun previousChapter(): String? = chapter.previousChapter?.id?.toString()

    companion object {
        private val IMAGE_SOURCE = Regex("<img[^>]*?\\ssrc=[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)
    }
}
