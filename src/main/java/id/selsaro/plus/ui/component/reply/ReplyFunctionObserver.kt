/*
 * Adapts a one-argument function into a LiveData Observer whose identity is the wrapped function.
 */
package id.selsaro.plus.ui.component.reply

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ReplyFunctionObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(newValue: Any?) {
        function.invoke(newValue)
    }

    /**
     * Any Observer that is also a FunctionAdapter wrapping the same function counts as equal;
     * hashCode uses the same delegate to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
