/*
 * Returns the owner's ViewModelStore. The lazy owner is resolved only on the first call, not when
 * this producer is built.
 */
package id.selsaro.plus.ui.component.comment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class FragmentStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
