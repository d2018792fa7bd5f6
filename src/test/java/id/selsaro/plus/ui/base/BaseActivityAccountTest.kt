/*
 * Launches a WebActivity and checks that its accountData follows the account table: null at first,
 * equal to the row after an insert, and null again once the table is cleared. waitUntil gives the
 * change time to reach the activity after each DAO call returns.
 */
package id.selsaro.plus.ui.base

import id.selsaro.plus.AppTestBase
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.ui.component.web.WebActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BaseActivityAccountTest : AppTestBase() {

    @Test
    fun screensFollowTheSignedInAccount() {
        val activity = launch(WebActivity::class.java, WebActivity.createIntent(app, "Help", "about:blank")).get()
        assertNull(activity.accountData)

        val accountDao = db.accountDao()
        val account = AccountData("m-1", "reader", "Reader", null, null, null, null, null, null)
        runBlocking { accountDao.insert(account) }
        waitUntil { activity.accountData != null }
        assertEquals(account, activity.accountData)

        runBlocking { accountDao.clear() }
        waitUntil { activity.accountData == null }
    }
}
