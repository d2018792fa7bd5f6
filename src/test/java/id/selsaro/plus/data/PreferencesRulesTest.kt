/*
 * Checks the subscription rule in PreferencesManager and how it gates the reader settings. Account
 * caches and reader settings are written through the manager and read back after each change.
 */
package id.selsaro.plus.data

import android.app.Application
import id.selsaro.plus.data.api.account.details.AccountGoods
import id.selsaro.plus.data.model.AccountCache
import id.selsaro.plus.data.model.ReaderSettings
import id.selsaro.plus.data.state.AutoScrollMode
import id.selsaro.plus.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesRulesTest {
    /**
     * Builds AccountGoods with zero counts; only the subscribed flag varies, between true and
     * null.
     */
    private fun goods(subscribed: Boolean?) = AccountGoods(0, 0, 0, 0, subscribed, false, null, null)

    @Test
    fun subscriptionNeedsTheCachedMemberAndGatesReaderFeatures() {
        // Nothing is cached yet, so the first check reports m1 as not subscribed.
        val prefs = PreferencesManager.init(RuntimeEnvironment.getApplication())
        assertFalse(prefs.isSubscribed("m1"))

        prefs.accountCache = AccountCache("m1", goods(true))
        // The premium reader settings are stored while m1 is subscribed, and they are read back
        // unchanged.
        prefs.readerSettings = ReaderSettings(useMarathon = true, autoScrollMode = AutoScrollMode.TAP_SIDE.id)
        assertTrue(prefs.isSubscribed("m1"))
        assertFalse(prefs.isSubscribed("m2"))
        assertEquals(true to AutoScrollMode.TAP_SIDE.id, prefs.readerSettings.run { useMarathon to autoScrollMode })

        // The same member without the subscription, or no cached member, loses the premium reader features.
        prefs.accountCache = AccountCache("m1", goods(null))
        assertFalse(prefs.isSubscribed("m1"))
        // With the subscription gone, reading the settings gives marathon off and INACTIVE auto
        // scroll, even though the stored settings were not written again.
        assertEquals(false to AutoScrollMode.INACTIVE.id, prefs.readerSettings.run { useMarathon to autoScrollMode })
        // A cache whose member code is null counts as not subscribed, even when its flag is true.
        prefs.accountCache = AccountCache(null, goods(true))
        assertFalse(prefs.isSubscribed(""))
    }
}
