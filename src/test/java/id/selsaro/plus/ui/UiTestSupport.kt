package id.selsaro.plus.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.utils.PreferencesManager
import kotlinx.coroutines.runBlocking

/** The app's own Room database, as the Hilt component provides it. */
val AppTestBase.db: AppDatabase get() = AppDatabase.getInstance(app)

/**
 * Signs a new member of the stand-in server in the way the app keeps a session: the account row
 * and the mobile token that ApiServiceImpl sends with each call.
 */
fun AppTestBase.signIn(name: String = "Reader"): String {
    val member = server.createMember(name)
    val token = server.sessionFor(member)
    runBlocking {
        db.accountDao().insert(AccountData(member.code, member.username, member.displayName, "member", null, null, null, null, null))
    }
    PreferencesManager.init(app).mobileToken = token
    return member.code
}

/** The first RecyclerView under [view], depth first. */
fun findRecycler(view: View): RecyclerView? = when (view) {
    is RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
    else -> null
}
