package id.selsaro.plus

import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The app's start, as the README runs it (`mvn -B -o test -Dtest=StartApp`): the stand-in API
 * server on a free loopback port, the app's API config pointing at it, then the manifest's
 * launcher activity and whatever the app opens from there. Prints the screen's activity and
 * visible texts and writes its picture to target/screens/.
 */
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val activity = launchLauncher()
        val screen = screenshot(activity, "start")
        println("Screen: ${activity.javaClass.name}")
        visibleTexts(activity).forEach { println("  $it") }
        println("Picture: ${screen.path}")
        println("API calls: ${server.requests}")
        assertTrue("the app asked the server for its config", server.requests.any { "config/init" in it })
    }
}
