/*
 * Yields the ViewModelStore of the owner behind the lazy delegate; reading the delegate's value on
 * the first call is what creates that owner.
 */
package id.selsaro.plus.ui.component.reply

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class StoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val viewModelStoreOwner = this.ownerDelegate.value
        return viewModelStoreOwner.viewModelStore
    }
}
