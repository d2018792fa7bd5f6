/*
 * Decodes a chapter API body with the same lenient Json settings and checks what
 * ContentChapterResponse derives from it: the page image URLs in order, the late extract's images,
 * and the ids of the neighbouring chapters.
 */
package id.selsaro.plus.data

import id.selsaro.plus.data.api.content.chapter.ContentChapterResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ContentChapterResponseTest {
    /**
     * ignoreUnknownKeys lets the body carry fields the class lacks, and explicitNulls = false lets
     * nullable fields that are missing from the body decode as null.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }

    @Test
    fun pagesComeFromTheImgTagsInReadingOrder() {
        // The image field is HTML whose two img tags differ in case, quote style and attribute
        // order, and whose last paragraph has no image, so exactly two URLs are expected.
        val body = """{"success":true,"data":{"id":7,"name":"Chapter 2","number":"2","date":"2024-01-02",
            "previous":{"id":6,"name":"Chapter 1"},"next":null,
            "image":"<p><img src=\"https://h/7/1.png\" alt=\"1\" /></p>\n<p><IMG class='x' src='https://h/7/2.png'></p><p>text</p>"}}"""
        val response = json.decodeFromString<ContentChapterResponse>(body)

        val pages = response.extract()
        assertEquals(7, pages.chapterId)
        assertEquals(listOf("https://h/7/1.png", "https://h/7/2.png"), pages.images)
        assertNull(response.lateExtract().images)
        // The previous chapter's numeric id 6 comes back as the text "6", and the null next
        // chapter gives null.
        assertEquals("6", response.previousChapter())
        assertNull(response.nextChapter())
    }
}
