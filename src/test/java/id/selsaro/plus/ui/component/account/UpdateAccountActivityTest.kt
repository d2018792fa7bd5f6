package id.selsaro.plus.ui.component.account

import android.widget.EditText
import id.selsaro.plus.R
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.ui.component.UiaTestBase
import id.selsaro.plus.ui.component.account.update.UpdateAccountActivity
import id.selsaro.plus.ui.component.click
import id.selsaro.plus.ui.component.signInThroughScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UpdateAccountActivityTest : UiaTestBase() {

    @Test
    fun savedProfileReachesTheServerAndTheLocalAccount() {
        val code = signInThroughScreen(subscribed = false)
        val controller = launch(UpdateAccountActivity::class.java)
        val activity = controller.get()
        // The form starts from the stored account.
        assertEquals("Tester", activity.findViewById<EditText>(R.id.ed_display_name)!!.text.toString())

        activity.findViewById<EditText>(R.id.ed_display_name)!!.setText("Renamed")
        activity.findViewById<EditText>(R.id.ed_bio)!!.setText("Reads at night")
        activity.click(R.id.btn_save)
        settle()

        assertEquals("Renamed", server.member(code)!!.displayName)
        assertEquals("Renamed", runBlocking { AppDatabase.getInstance(app).accountDao().getDirectDetails() }!!.displayName)
        assertTrue(activity.isFinishing)
    }
}
