/*
 * Drives the profile edit screen end to end in three cases: a renamed profile is saved to the test
 * server and the local account, a blank display name is rejected before any request, and a picked
 * photo passes through the cropper sheet and is uploaded. Each test signs in first so the form has
 * a stored account to start from. It then edits the views directly, clicks save and settles before
 * checking the server and the database.
 */
package id.selsaro.plus.ui.component.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.canhub.cropper.CropImageView
import com.google.android.material.textfield.TextInputLayout
import id.selsaro.plus.R
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.ui.component.account.update.UpdateAccountActivity
import id.selsaro.plus.ui.sheet.SheetImageCropper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

class UpdateAccountActivityTest : AppTestBase() {

    @Test
    fun savedProfileReachesTheServerAndTheLocalAccount() {
        // The member code is kept to look the member up on the server after saving.
        val code = signIn("Tester", subscribed = false).code
        val controller = launch(UpdateAccountActivity::class.java)
        val activity = controller.get()
        // The form starts from the stored account.
        assertEquals("Tester", activity.findViewById<EditText>(R.id.ed_display_name)!!.text.toString())

        activity.findViewById<EditText>(R.id.ed_display_name)!!.setText("Renamed")
        activity.findViewById<EditText>(R.id.ed_bio)!!.setText("Reads at night")
        activity.click(R.id.btn_save)
        settle()

        assertEquals("Renamed", server.member(code)!!.displayName)
        assertEquals("Renamed", runBlocking { db.accountDao().getDirectDetails() }!!.displayName)
        // Finishing shows the screen closed itself after a successful save.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyDisplayNameShowsItsErrorAndSendsNothing() {
        signIn("Ana")
        val activity = launch(UpdateAccountActivity::class.java).get()
        // Whitespace only; the assertions below show the form treats it as empty.
        activity.findViewById<EditText>(R.id.ed_display_name)!!.setText("  ")
        activity.click(R.id.btn_save)
        settle()

        assertEquals("This field can't be empty", activity.findViewById<TextInputLayout>(R.id.ed_layout_display_name)!!.error)
        // No update request and a still-open screen: validation stops the save before anything
        // reaches the network.
        assertTrue(server.requests.none { "account/update" in it })
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aCroppedProfileImageReachesTheServer() {
        val me = signIn("Ana")
        val photo = File(app.cacheDir, "photo.png")
        // A uniformly blue image, so the uploaded file can be checked by its centre pixel however
        // it was cropped or scaled.
        val blue = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        photo.outputStream().use { blue.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = launch(UpdateAccountActivity::class.java).get()

        // The picker answers with the photo; it opens in the cropper sheet.
        activity.click(R.id.tv_edit_profile_image)
        // Robolectric records the picker launch instead of running it; the result is fed back by
        // hand with a file Uri for the saved photo.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is SheetImageCropper && sheet.isShowing)
        val cropper = sheet.findViewById<CropImageView>(R.id.cropper)!!
        // The cropper's own loader reads the picked Uri on a worker that first asks EGL for the
        // largest texture size; the host has no EGL library, so the test hands it the decoded photo.
        cropper.setImageBitmap(blue)
        settle()
        sheet.findViewById<View>(R.id.btn_action)!!.performClick()
        // The sheet's action button closes it; the save that follows must carry the cropped image.
        assertTrue(!sheet.isShowing)

        activity.click(R.id.btn_save)
        settle()
        val image = server.member(me.code)!!.profileImage!!
        // The stored profile image is a URL under the server's upload path; fetching and decoding
        // it shows that the bytes which arrived are the blue photo.
        assertTrue(image, "/media/upload/" in image)
        val uploaded = BitmapFactory.decodeStream(URL(image).openStream())
        assertEquals(Color.BLUE, uploaded.getPixel(uploaded.width / 2, uploaded.height / 2))
    }
}
