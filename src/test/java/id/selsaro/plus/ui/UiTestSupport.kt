package id.selsaro.plus.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.data.local.AppDatabase

/** The app's own Room database, as the Hilt component provides it. */
val AppTestBase.db: AppDatabase get() = AppDatabase.getInstance(app)

/** The first RecyclerView under [view], depth first. */
fun findRecycler(view: View): RecyclerView? = when (view) {
    is RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
    else -> null
}
