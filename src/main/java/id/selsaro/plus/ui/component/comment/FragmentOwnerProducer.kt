/*
 * Casts the producer's result to ViewModelStoreOwner on each call, so a null or non-owner result
 * throws.
 */
package id.selsaro.plus.ui.component.comment

import androidx.lifecycle.ViewModelStoreOwner

public class FragmentOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
