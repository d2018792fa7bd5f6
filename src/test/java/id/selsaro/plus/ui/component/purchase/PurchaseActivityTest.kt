/*
 * Tests the order details screen against orders that the test server records when the web shop URL
 * is read. An unpaid order shows its id, status text, amount and product, with the voucher and
 * completion rows hidden. An unknown order id shows the not-found text and the reload panel. After
 * the test marks the order paid and the member subscribed, a delivered push leads the account tab
 * to show the premium badge, and the details then show the finished status and the voucher.
 */
package id.selsaro.plus.ui.component.purchase

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import id.selsaro.plus.R
import id.selsaro.plus.stubs.server.ApiServer
import id.selsaro.plus.AppTestBase
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.component.purchase.details.PurchaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL

class PurchaseActivityTest : AppTestBase() {

    /** The member visits the web shop, as the premium sheet opens it: an unpaid order. */
    private fun orderFromTheShop(code: String): ApiServer.Purchase {
        // external_id is built from the member code, so each member's visit carries its own value.
        URL("${server.origin}/shop?uid=$code&package_name=${app.packageName}&external_id=ext-$code").readText()
        // single() fails unless this visit recorded exactly one order.
        return server.purchases.single()
    }

    /**
     * Opens the details screen through its own createIntent, so the order id travels the way the
     * app passes it.
     */
    private fun details(orderId: String) =
        launch(PurchaseActivity::class.java, PurchaseActivity.createIntent(app, orderId)).get()

    @Test
    fun detailsShowStatusAmountAndNoVoucherWhileUnpaid() {
        val order = orderFromTheShop(signIn("Tester", subscribed = false).code)
        val activity = details(order.orderId)
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf(order.orderId, "Diproses", "IDR 25.000", "Premium 30 days")))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_purchase_return)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_completed_at)!!.visibility)
        // Each value sits beside its label; the reload panel stays hidden.
        val orderRow = activity.window.decorView.findAll { it is TextView && it.text == order.orderId }.single().parent as ViewGroup
        // The row holding the order id must hold exactly two texts in this order: the label, then
        // the value.
        assertEquals(listOf("Order id", order.orderId), orderRow.findAll { it is TextView }.map { (it as TextView).text.toString() })
        assertFalse(activity.getString(R.string.try_again) in texts)
    }

    @Test
    fun anOrderTheServerDoesNotKnowShowsTheReloadPanel() {
        signIn("Tester", subscribed = false)
        val activity = details("unknown-order")
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Order not found", activity.getString(R.string.try_again))))
        // isShown rather than visibility, so the check also holds when a parent hides the detail
        // layout.
        assertFalse(activity.findViewById<View>(R.id.layout_purchase_detail)!!.isShown)
    }

    @Test
    fun afterPaymentTheDetailsAndThePremiumBadgeFollow() {
        val code = signIn("Tester", subscribed = false).code
        val order = orderFromTheShop(code)
        val main = launch(MainActivity::class.java).get()
        main.selectMenu(4)
        settle()
        // The account tab is found by its fragment tag, TAG_FRAGMENT followed by the menu index 4.
        val accountTab = main.supportFragmentManager.findFragmentByTag(MainActivity.TAG_FRAGMENT + 4)!!
        val badge = accountTab.requireView().findViewById<View>(R.id.iv_badge_premium)!!
        assertEquals(View.GONE, badge.visibility)

        // The test's own in-process calls: the order is paid and the account subscribed; the
        // server's push (goods updated) makes the app refresh the account.
        server.markPurchasePaid(order.orderId)
        server.markSubscribed(code)
        // deliverPushes returns how many pushes reached the app, and it must be at least one.
        assertTrue(deliverPushes(code) > 0)
        // The badge changes only after the account refresh, so the test polls instead of settling
        // once.
        waitUntil { badge.visibility == View.VISIBLE }

        val activity = details(order.orderId)
        val texts = visibleTexts(activity)
        // The voucher shown must be the one the server holds for the paid order.
        assertTrue(texts.toString(), texts.containsAll(listOf("Selesai", server.purchases.single().voucherCode!!)))
        assertFalse("Diproses" in texts)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_completed_at)!!.visibility)
    }
}
