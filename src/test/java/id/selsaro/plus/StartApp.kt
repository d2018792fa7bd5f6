package id.selsaro.plus

import android.app.Activity
import android.widget.TextView
import id.selsaro.plus.utils.PreferencesManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's start, as the README runs it (`mvn -B test -Dtest=StartApp`): the stand-in API
 * server on a free loopback port, the app's API config pointing at it, then the manifest's
 * launcher activity and whatever the app opens from there. Prints each screen's activity and
 * visible texts and writes its picture to target/screens/.
 *
 * On a first start the splash screen asks for the disclaimer once its init call is answered;
 * the start accepts it as a user would, and the app goes on to the next screen (sign-in for a
 * new user).
 */
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Class.forName returns Class<*>, while buildActivity needs a Class<Activity>.
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        // The splash asks for the disclaimer only after its init call is answered, and
        // lastInitData is set only then; checking the button any earlier would miss it.
        waitUntil { PreferencesManager.init(app).lastInitData != null }
        settle()
        show(splash.get(), "start")
        assertTrue("the app asked the server for its config", server.requests.any { "config/init" in it })

        val accept = splash.get().findViewById<TextView>(R.id.btn_accept)
        // A user who has already accepted gets no disclaimer and the splash starts the next screen
        // itself, so a click is tried only when nothing was started yet and the button is showing.
        if (shadowOf(app).peekNextStartedActivity() == null && accept?.isShown == true) {
            println("Accepting the disclaimer: ${accept.text}")
            accept.performClick()
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        }
        val next = followStarts(splash).get()
        // When nothing was started, next is still the splash, which has already been shown.
        if (next !== splash.get()) show(next, "start-next")
        println("API calls: ${server.requests}")
    }

    private fun show(activity: Activity, name: String) {
        val screen = screenshot(activity, name)
        println("Screen: ${activity.javaClass.name}")
        visibleTexts(activity).forEach { println("  $it") }
        println("Picture: ${screen.path}")
    }
}
