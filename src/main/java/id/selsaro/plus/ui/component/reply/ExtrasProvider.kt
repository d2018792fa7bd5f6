/*
 * Supplies CreationExtras on demand: a non-null result from the optional producer wins, otherwise
 * the lazy owner's default extras are used, or CreationExtras.Empty if the owner offers none.
 */
package id.selsaro.plus.ui.component.reply

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return this.extrasProducer
            ?.invoke()
            ?: run {
                // The lazy owner is resolved only on this fallback path, so a producer that
                // returns extras never forces the owner to be created.
                val storeOwner = this.ownerDelegate.value
                (storeOwner as? HasDefaultViewModelProviderFactory)
                    ?.run {
                        defaultViewModelCreationExtras
                    } ?: CreationExtras.Empty
            }
    }
}
