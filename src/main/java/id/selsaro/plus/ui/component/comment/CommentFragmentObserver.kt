/*
 * Wraps a lambda as a LiveData Observer that passes every value to it and exposes the lambda
 * through FunctionAdapter.
 */
package id.selsaro.plus.ui.component.comment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class CommentFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hashCode follow the wrapped lambda, so two wrappers of the same lambda count as
     * one observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
    override fun onChanged(value: Any?) {
        function(value)
    }
}
