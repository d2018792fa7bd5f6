/*
 * Wraps a one-argument function as an Observer that passes each changed value straight to it and
 * exposes that function as its delegate.
 */
package id.selsaro.plus.ui.component.series

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    /**
     * Hashes the same delegate that equals compares, so wrappers that are equal also share a hash
     * code.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
