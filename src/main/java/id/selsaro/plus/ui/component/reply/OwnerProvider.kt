/*
 * Wraps an owner producer as a Function0, delegating each invoke to it without caching the result.
 */
package id.selsaro.plus.ui.component.reply

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
