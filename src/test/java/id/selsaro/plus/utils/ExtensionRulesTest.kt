/*
 * Robolectric tests that fix the exact output of the Extension formatting helpers: compact counts,
 * shortened chapter names, thousands grouping and relative times. The config runs them on a bare
 * Application instead of the one the manifest names.
 */
package id.selsaro.plus.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import id.selsaro.plus.utils.Extension.getTimeAgo
import id.selsaro.plus.utils.Extension.prettyCount
import id.selsaro.plus.utils.Extension.shortenChapterName
import id.selsaro.plus.utils.Extension.thousands
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtensionRulesTest {

    @Test
    fun prettyCountShortensAndNeverRoundsUp() {
        assertEquals("999", 999.prettyCount())
        // Counts are cut, not rounded: 1550 gives 1.5K rather than 1.6K, and 999,999 gives 999.9K
        // rather than 1M.
        assertEquals("1K", 1000.prettyCount())
        assertEquals("1.5K", 1550.prettyCount())
        assertEquals("999.9K", 999_999.prettyCount())
        assertEquals("2M", 2_000_000L.prettyCount())
        assertEquals("1.2B", Extension.prettyCount(1_234_567_890))
    }

    @Test
    fun chapterNamesAreShortened() {
        assertEquals("Ch. 12", "Chapter 12".shortenChapterName())
        assertEquals("ch. 3", "CHAPTER 3".shortenChapterName(isLower = true))
        // Surrounding spaces are trimmed, and a name that does not start with Chapter is left as
        // it is.
        assertEquals("Episode 4", " Episode 4 ".shortenChapterName(true))
        assertEquals(null, Extension.shortenChapterName(null, true))
    }

    @Test
    fun amountsAreGroupedByThousands() {
        // Dots group the thousands and a comma marks the decimals, as in 1.250.000,5.
        assertEquals("Rp 15.000", 15000.thousands("Rp "))
        assertEquals("1.250.000,5", 1_250_000.5.thousands())
    }

    @Test
    fun timeAgoPicksTheUnitByAge() {
        val context = RuntimeEnvironment.getApplication()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Builds a timestamp that is the given number of milliseconds in the past, in the pattern
        // that getTimeAgo parses.
        fun ago(millis: Long) = context.getTimeAgo(format.format(Date(System.currentTimeMillis() - millis)))
        val minute = 60_000L
        assertEquals("just now", ago(0))
        // The extra second covers the milliseconds the pattern drops, so the age stays at or above
        // 5 minutes.
        assertEquals("5 minutes ago", ago(5 * minute + 1000))
        assertEquals("an hour ago", ago(61 * minute))
        assertEquals("yesterday", ago(30 * 60 * minute))
        assertEquals("3 days ago", ago(3 * 24 * 60 * minute + minute))
        // Fifteen days gives 2 weeks, so weeks are counted whole: 15 / 7 = 2.
        assertEquals("2 weeks ago", ago(15 * 24 * 60 * minute))
        // Text that cannot be parsed comes back unchanged.
        assertEquals("not a date", context.getTimeAgo("not a date"))
    }
}
