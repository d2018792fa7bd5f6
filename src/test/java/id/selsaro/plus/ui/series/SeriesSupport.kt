package id.selsaro.plus.ui.series

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.data.model.InitData
import id.selsaro.plus.utils.Extension
import id.selsaro.plus.utils.PreferencesManager
import kotlinx.serialization.json.jsonObject
import java.net.HttpURLConnection
import java.net.URL
import id.selsaro.plus.databinding.ActivitySeriesBinding
import id.selsaro.plus.ui.component.series.SeriesActivity

/** Opens the series screen for [seriesId] the way SeriesActivity.createIntent starts it. */
fun AppTestBase.openSeries(seriesId: String = "101"): SeriesActivity =
    launch(SeriesActivity::class.java, SeriesActivity.createIntent(app, seriesId)).get()

/** The screen's own view binding (its ids stand twice: the chapter rows have ll_download too). */
val SeriesActivity.views: ActivitySeriesBinding
    get() = SeriesActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(this) as ActivitySeriesBinding

/** The row view at [position] of the chapter preview list, laid out. */
fun SeriesActivity.chapterRow(position: Int): View {
    val list: RecyclerView = views.layoutSeriesChapters.rvChapter
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, list.measuredHeight)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Keeps the server's config/init answer as the last init data, as the splash screen does on a start. */
fun AppTestBase.keepServerInitData() {
    val connection = URL(server.baseUrl + "config/init").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.outputStream.use { it.write("{}".toByteArray()) }
    val answer = Extension.json.parseToJsonElement(connection.inputStream.bufferedReader().readText())
    PreferencesManager.init(app).lastInitData = Extension.json.decodeFromJsonElement(InitData.serializer(), answer.jsonObject["data"]!!)
}

/** The dialog's window laid out at phone size (so its lists hold rows). */
fun Dialog.laidOut(): View = window!!.decorView.apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
}
