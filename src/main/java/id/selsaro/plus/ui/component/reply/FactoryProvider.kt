/*
 * Returns the ViewModelProvider.Factory for the owner held by the lazy delegate, resolving that
 * owner on each call.
 */
package id.selsaro.plus.ui.component.reply

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = this.ownerDelegate.value
        // An owner that is not a HasDefaultViewModelProviderFactory falls back to the fragment's
        // own default factory rather than failing.
        return ((storeOwner as? HasDefaultViewModelProviderFactory)
            ?.run {
                defaultViewModelProviderFactory
            } ?: thisViewModels.defaultViewModelProviderFactory)
    }
}
