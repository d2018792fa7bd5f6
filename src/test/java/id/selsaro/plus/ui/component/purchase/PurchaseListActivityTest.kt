/*
 * Creates and pays an order on the test server. It then checks that the purchase list screen
 * requests the list, shows the order id in some row, and opens the details screen when the first
 * row is tapped.
 */
package id.selsaro.plus.ui.component.purchase

import id.selsaro.plus.AppTestBase
import id.selsaro.plus.ui.component.purchase.details.PurchaseActivity
import id.selsaro.plus.ui.component.purchase.list.PurchaseListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URL

class PurchaseListActivityTest : AppTestBase() {

    @Test
    fun paidOrderFromTheShopIsListedAndOpens() {
        val code = signIn("Tester", subscribed = false).code
        // The member visits the web shop (as the premium screen opens it) and pays.
        URL("${server.origin}/shop?uid=$code&package_name=${app.packageName}&external_id=ext-1").readText()
        val order = server.purchases.single()
        server.markPurchasePaid(order.orderId)

        val activity = launch(PurchaseListActivity::class.java).get()
        assertTrue(server.requests.any { "purchase/list" in it })
        // Tested by containment, so the id may sit inside a longer text of the row.
        assertTrue(visibleTexts(activity).any { order.orderId in it })

        val list = findRecycler(activity.window.decorView)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(PurchaseActivity::class.java.name, nextStarted())
    }
}
