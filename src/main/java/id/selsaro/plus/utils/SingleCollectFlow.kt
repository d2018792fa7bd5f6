/*
 * Collects a flow only while the owner is STARTED and passes values to a callback, skipping any
 * value equal to the last one delivered.
 */
package id.selsaro.plus.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.singleCollectFlow(flow: Flow<T>, result: (T) -> Unit) {
    lifecycleScope.launch {
        // distinctUntilChanged sits after flowWithLifecycle, so it spans restarts: A, stop, start,
        // then A again is dropped.
        flow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).distinctUntilChanged().collect(SingleResultCollector(result))
    }
}
