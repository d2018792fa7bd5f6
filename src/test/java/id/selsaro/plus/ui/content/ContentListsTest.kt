package id.selsaro.plus.ui.content

import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.model.NewsProps
import id.selsaro.plus.ui.component.content.featured.FeaturedActivity
import id.selsaro.plus.ui.component.content.popular.PopularActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 15 and 16: the popular list and a featured (genre) list, first page from the catalogue index. */
class ContentListsTest : AppTestBase() {

    @Test
    fun popularListShowsTheFirstPage() {
        val activity = launch(PopularActivity::class.java).get()

        val list = activity.findViewById<RecyclerView>(R.id.rv_content)!!
        // A page holds 4 series; a further page adds the load-more row.
        assertEquals(5, list.adapter!!.itemCount)
        assertTrue(server.requests.any { "index/manga" in it && "popular" in it })
        assertTrue(visibleTexts(activity).toString(), visibleTexts(activity).isNotEmpty())
    }

    @Test
    fun featuredGenreListShowsOnlyThatGenre() {
        val intent = FeaturedActivity.createIntent(app, NewsProps(genre = "isekai"), "Isekai")
        val activity = launch(FeaturedActivity::class.java, intent).get()

        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), "Isekai" in texts)
        assertTrue(server.requests.any { "genre=isekai" in it })
        assertTrue(activity.findViewById<RecyclerView>(R.id.rv_content)!!.adapter!!.itemCount in 1..4)
    }
}
