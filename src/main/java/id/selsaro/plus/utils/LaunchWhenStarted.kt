/*
 * Runs a suspending block once the owner reaches STARTED, then ends the whole launch so the block
 * never runs a second time.
 */
package id.selsaro.plus.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

inline fun LifecycleOwner.launchWhenStarted(crossinline block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // If the owner stops before block finishes, block is cancelled and starts over at the
            // next start.
            block()
            // Stop the outer launch so the block runs only once
            this@launch.cancel()
        }
    }
}
