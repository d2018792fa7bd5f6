/*
 * Supplies CreationExtras for a ViewModel. Extras from the caller's producer come first. If the
 * producer is absent or returns null, it resolves the lazy owner and uses that owner's default
 * extras when the owner provides them, or CreationExtras.Empty otherwise.
 */
package id.selsaro.plus.ui.component.comment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class FragmentExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            extrasProducer()?.let { return it }
        }
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
