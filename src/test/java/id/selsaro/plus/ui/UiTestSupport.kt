package id.selsaro.plus.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.main.library.LibraryFragment

/** The app's own Room database, as the Hilt component provides it. */
val AppTestBase.db: AppDatabase get() = AppDatabase.getInstance(app)

/** The first RecyclerView under [view], depth first. */
fun findRecycler(view: View): RecyclerView? = when (view) {
    is RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
    else -> null
}

/** The main screen opened on its library tab, turned to [page] (0 history ... 3 downloads). */
fun AppTestBase.openLibraryPage(page: Int): Pair<MainActivity, LibraryFragment> {
    val main = launch(MainActivity::class.java).get()
    main.selectMenu(3)
    settle()
    val library = main.supportFragmentManager.findFragmentByTag(MainActivity.TAG_FRAGMENT + 3) as LibraryFragment
    library.moveToPage(page)
    settle()
    return main to library
}
