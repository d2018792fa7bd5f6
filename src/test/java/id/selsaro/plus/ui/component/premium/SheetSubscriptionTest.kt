/*
 * Covers the premium sheet opened from the account tab's upgrade card in three cases. A signed-in
 * member with a shop link gets a browser intent to the shop, a member whose stored init data lacks
 * the link gets the products screen, and a guest gets a sign-in prompt. The subscribeButton helper
 * does the shared navigation and returns the sheet's subscribe button. Each test then follows the
 * started intent or dialog and checks the server's purchase records.
 */
package id.selsaro.plus.ui.component.premium

import android.content.Intent
import android.view.View
import android.widget.TextView
import id.selsaro.plus.R
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.product.ProductActivity
import id.selsaro.plus.ui.component.sign_in.SignInActivity
import id.selsaro.plus.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

class SheetSubscriptionTest : AppTestBase() {

    @Test
    fun subscribeOpensTheShopForTheSignedInMember() {
        fetchInitConfig()
        val code = signIn("Tester", subscribed = true).code

        val main = launch(MainActivity::class.java).get()
        val subscribe = subscribeButton(main)
        // The sheet lists what the subscription gives; rows with nothing to say stay hidden.
        val texts = visibleTexts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Auto scroll", "Marathon mode", "Turbo read mode", "Premium badge")))
        // No visible text may look like Title1 or Message2; per the comment above, such texts
        // would come from rows with nothing to say.
        assertTrue(texts.toString(), texts.none { it.matches(Regex("(Title|Message)\\d")) })
        subscribe.performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val shop = intent.data!!
        // The shop link carries the member code as uid and a non-empty external_id.
        assertEquals(code, shop.getQueryParameter("uid"))
        assertTrue(!shop.getQueryParameter("external_id").isNullOrEmpty())

        // The browser opens the shop, which records an unpaid order for the member.
        URL(shop.toString()).readText()
        // single() also fails if the visit recorded more or fewer than one order.
        assertEquals(code, server.purchases.single().memberCode)
    }

    @Test
    fun withoutAShopLinkTheProductsPageOpens() {
        fetchInitConfig()
        val preferences = PreferencesManager.init(app)
        signIn("Tester", subscribed = true)
        val data = preferences.lastInitData!!
        // Removes only the shop link from the stored init data; the rest stays as fetched.
        preferences.lastInitData = data.copy(appContents = data.appContents!!.copy(openShopUrl = null))

        subscribeButton(launch(MainActivity::class.java).get()).performClick()
        assertEquals(ProductActivity::class.java.name, nextStarted())
        val products = launch(ProductActivity::class.java).get()
        assertTrue(products.getString(R.string.label_product) in visibleTexts(products))
    }

    @Test
    fun aGuestIsAskedToSignIn() {
        val main = launch(MainActivity::class.java).get()
        while (nextStarted() != null) Unit // the guest's main screen already sent it to sign-in
        subscribeButton(main).performClick()
        settle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.btn_sign_in)!!.performClick()
        assertEquals(SignInActivity::class.java.name, nextStarted())
        // The guest path starts sign-in without ordering anything.
        assertTrue(server.purchases.isEmpty())
    }

    /** Opens the subscription sheet from the account tab's upgrade card, found by its word; returns its subscribe button. */
    private fun subscribeButton(main: MainActivity): View {
        main.selectMenu(4)
        settle()
        // The card is found by its visible text; single() fails on no match or on several matches.
        val word = main.window.decorView.findAll { it is TextView && it.isShown && it.text == "Upgrade to Premium" }.single()
        // The click goes to the first view, starting with the text itself and climbing through its
        // parents, that has a click listener.
        generateSequence(word) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle()
        return ShadowDialog.getLatestDialog().findViewById(R.id.btn_subscribe)!!
    }
}
