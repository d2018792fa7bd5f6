package id.selsaro.plus.ui.component

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.R
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.ui.component.sign_in.SignInActivity
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * The app's test base for these screens. The device has no browser that offers a Custom Tabs
 * service, so binding to it fails as it would on such a phone (the app then opens links without
 * a warmed-up session).
 */
abstract class UiaTestBase : AppTestBase() {
    @Before
    fun noCustomTabsService() {
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }
}

/** Clicks the view [id] of this activity. */
fun Activity.click(id: Int) {
    findViewById<View>(id)!!.performClick()
}

/** The component of the activity the app asked to start last, or null; takes it off the queue. */
fun AppTestBase.nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

/**
 * Signs a new account in the way a user does on the sign-in screen: the provider sign-in, the
 * register form for the account the server does not know yet, and, when [subscribed], the
 * refresh after the server has marked it subscribed. Returns the member code.
 */
fun AppTestBase.signInThroughScreen(subscribed: Boolean = true): String {
    val controller = launch(SignInActivity::class.java)
    val activity = controller.get()
    activity.click(R.id.btn_google_sign_in)
    settle()
    activity.findViewById<EditText>(R.id.ed_display_name)!!.setText("Tester")
    activity.findViewById<AutoCompleteTextView>(R.id.dropdown_gender)!!.setText("Male", false)
    activity.findViewById<EditText>(R.id.ed_date_of_birth)!!.setText("2000-01-31")
    activity.click(R.id.btn_register)
    settle()
    val code = runBlocking { AppDatabase.getInstance(app).accountDao().getDirectDetails() }!!.code
    if (subscribed) {
        server.markSubscribed(code)
        activity.click(R.id.btn_refresh_account)
        settle()
    }
    controller.pause().stop().destroy()
    while (nextStarted() != null) Unit
    return code
}

/** The first RecyclerView under [view], depth first. */
fun firstRecycler(view: View): RecyclerView? = when (view) {
    is RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstRecycler(view.getChildAt(it)) }
    else -> null
}
