/*
 * Runs each DAO against the database that AppDatabase.getInstance opens for the Robolectric
 * application. Rows are inserted through small builders and read back through the DAOs' flows,
 * taking the first emission. Each test checks query rules: a second insert with the same key
 * replaces the row, totals are counted per series or per collection name, states change in bulk,
 * notifications are cleaned up by account and cap, and rows come back in a set order. The database
 * is opened before each test and closed after it.
 */
package id.selsaro.plus.data

import android.app.Application
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.local.bookmark.BookmarkData
import id.selsaro.plus.data.local.collection.CollectionData
import id.selsaro.plus.data.local.download.DownloadData
import id.selsaro.plus.data.local.download.DownloadData.Companion.STATE_DOING
import id.selsaro.plus.data.local.download.DownloadData.Companion.STATE_FINISH
import id.selsaro.plus.data.local.download.DownloadData.Companion.STATE_IMAGE_ERROR
import id.selsaro.plus.data.local.download.DownloadData.Companion.STATE_PAUSE
import id.selsaro.plus.data.local.download.DownloadData.Companion.STATE_WAIT
import id.selsaro.plus.data.local.history.HistoryData
import id.selsaro.plus.data.local.notification.NotificationData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The DAOs against the real Room database that AppDatabase builds (the committed _Impl SQL).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoRulesTest {
    /**
     * Assigned in open before every test.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() = db.close()

    /**
     * Builds a download row whose name and title copy its ids, so only chapter, series and state
     * vary between rows.
     */
    private fun download(chapterId: String, seriesId: String, state: Int) = DownloadData(
        chapterId = chapterId, chapterName = chapterId, seriesCoverImage = null, seriesId = seriesId,
        seriesTitle = seriesId, seriesType = null, seriesGenre = null, state = state,
    )

    @Test
    fun downloadStatesAreCountedPausedAndQueried() = runBlocking {
        val dao = db.downloadDao()
        // Series a holds one row in each of the five states and series b holds one waiting row, so
        // each count below can be told apart.
        dao.insert(
            download("1", "a", STATE_WAIT), download("2", "a", STATE_DOING), download("3", "a", STATE_FINISH),
            download("4", "a", STATE_PAUSE), download("5", "a", STATE_IMAGE_ERROR), download("6", "b", STATE_WAIT),
        )
        // The same chapter again replaces its row rather than adding one.
        dao.insert(download("6", "b", STATE_WAIT))

        val group = dao.getGroupBySeriesList().first().associateBy { it.seriesId }
        // For series a the total is 5, with 1 waiting, 1 doing and 1 finished row; the paused and
        // image-error rows add only to the total.
        assertEquals(listOf(5, 1, 1, 1), group.getValue("a").run { listOf(totalAmount, waitAmount, doingAmount, finishAmount) })
        assertEquals(1, group.getValue("b").totalAmount)
        // The row in the doing state, chapter 2, is the one in run.
        assertEquals("2", dao.getInRun().first()?.chapterId)

        // In series a this turns the waiting and doing rows (1 and 2) to paused, like 4. The
        // finished and image-error rows keep their states, so no row is left in run.
        dao.pauseUnfinished()
        assertNull(dao.getInRun().first())
        val states = dao.getSeriesList("a").first().associate { it.chapterId to it.state }
        assertEquals(mapOf("1" to STATE_PAUSE, "2" to STATE_PAUSE, "3" to STATE_FINISH, "4" to STATE_PAUSE, "5" to STATE_IMAGE_ERROR), states)
        // The state is given as text and still matches the integer column.
        assertEquals(3, dao.getSeriesListByState("a", STATE_PAUSE.toString()).first().size)
    }

    /**
     * Builds a collection row; seek is nullable, so a row with a null seek shows how the totals
     * add up nulls.
     */
    private fun collection(name: String, seriesId: String, seek: Int?) = CollectionData(
        name = name, seriesId = seriesId, seriesTitle = seriesId, seriesCoverImage = null,
        seriesType = null, seriesGenre = null, seek = seek,
    )

    @Test
    fun collectionTotalsChecksAndRemoval() = runBlocking {
        val dao = db.collectionDao()
        // Fav holds s1 with seek 2 and s2 with seek 3; Later holds s1 with no seek.
        dao.insert(collection("Fav", "s1", 2), collection("Fav", "s2", 3), collection("Later", "s1", null))

        val totals = dao.getListWithTotal().first().associateBy { it.name }
        // totalName counts the rows of a name and totalSeek sums their seeks: Fav has 2 rows and 2
        // + 3 = 5, while Later's only seek is null, so its sum is null rather than 0.
        assertEquals(2 to 5, totals.getValue("Fav").run { totalName to totalSeek })
        assertEquals(1 to null, totals.getValue("Later").run { totalName to totalSeek })
        // Every collection name is listed, with checked 1 where it holds the series and 0 where it
        // does not.
        assertEquals(mapOf("Fav" to 1, "Later" to 0), dao.getListWithChecked("s2").first().associate { it.name to it.checked })

        // Only the collections named are left by the series; a collection with no rows is gone.
        assertEquals(1, dao.clearBySeriesIdAndNameList("s1", listOf("Later")))
        // The clear call returned 1, the one row it deleted, and s1 is still checked in Fav.
        assertEquals(mapOf("Fav" to 1), dao.getListWithChecked("s1").first().associate { it.name to it.checked })
        // resetSeek returns the count of rows updated, both Fav rows, and their seeks then add up
        // to 0.
        assertEquals(2, dao.resetSeek("Fav"))
        // single() also shows that Later, now without rows, no longer has a total.
        assertEquals(0, dao.getListWithTotal().first().single().totalSeek)
    }

    /**
     * Builds an unread notification; a null memberCode marks a row that belongs to no member.
     */
    private fun notification(contentId: String, memberCode: String?) = NotificationData(
        contentId = contentId, memberCode = memberCode, title = contentId, message = null, icon = null, image = null,
        readState = "unread", categoryName = null, actionId = null, data = null, originCreatedAt = null, createdAt = "now",
    )

    @Test
    fun notificationsFollowTheAccountAndAreCapped() = runBlocking {
        val dao = db.notificationDao()
        // Only m1 is stored as the account, so the list holds m1's row and the row without a
        // member, but not m2's.
        db.accountDao().insert(AccountData("m1", "user", "User", null, null, null, null, null, null))
        dao.insert(notification("1", null), notification("2", "m1"), notification("3", "m2"))

        // The rows come back in reverse order of insertion, 2 before 1.
        assertEquals(listOf("2", "1"), dao.getList().first().map { it.contentId })
        // Only the two visible rows count as unread; m2's row is not counted.
        assertEquals(2, dao.getUnreadAmount().first())
        dao.readAll()
        assertEquals(0, dao.getUnreadAmount().first())

        // Signed out, only the shared row is shown; cleanShift keeps the newest rows of all members.
        db.accountDao().clear()
        assertNull(db.accountDao().getDirectDetails())
        assertEquals(listOf("1"), dao.getList().first().map { it.contentId })
        dao.insert(notification("4", null), notification("5", null))
        // Rows 1 to 5 exist before the call; cleanShift(2) keeps 4 and 5, the two newest, and
        // drops 1, 2 and 3.
        dao.cleanShift(2)
        assertEquals(listOf("5", "4"), dao.getList().first().map { it.contentId })
    }

    @Test
    fun bookmarkAndHistoryKeepOneRowPerSeries() = runBlocking {
        val bookmarks = db.bookmarkDao()
        bookmarks.insert(BookmarkData(seriesId = "s1", seriesTitle = "Old", seriesCoverImage = null, useNotify = 1))
        // A second insert for s1 replaces the first row, so only the title "New" remains.
        bookmarks.insert(BookmarkData(seriesId = "s1", seriesTitle = "New", seriesCoverImage = null, useNotify = 0))
        assertEquals(listOf("New"), bookmarks.getAll().first().map { it.seriesTitle })
        bookmarks.delete("s1")
        // After deleting by series id, the details flow emits null.
        assertNull(bookmarks.getDetails("s1").first())

        val history = db.historyDao()
        // Local builder: every history row is at page 1 of 10, and only series, chapter and
        // updateTs vary.
        fun read(seriesId: String, chapterId: String, updateTs: Int = 0) = HistoryData(
            chapterMarkerDataJson = null, seriesCoverImage = null, seriesId = seriesId, seriesTitle = seriesId,
            seriesType = null, seriesGenre = null, chapterId = chapterId, chapterName = null, pageTotal = 10, pageLastView = 1,
            updateTs = updateTs,
        )
        history.insert(read("s1", "c1"), read("s2", "c1"), read("s3", "c1"))
        // Reading s1 again at c2 with updateTs 5 replaces its c1 row, so there are still three
        // rows, one per series.
        history.insert(read("s1", "c2", updateTs = 5))
        assertEquals("c2", history.getDetails("s1").first()?.chapterId)
        assertEquals(3, history.getAll().first().size)
        // The latest read comes first, then the newest row among equal times.
        assertEquals(listOf("s1", "s3"), history.getList(limit = 2).first().map { it.seriesId })
    }
}
