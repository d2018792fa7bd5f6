/*
 * Adapts a plain callback into a FlowCollector that calls it for each emitted value.
 */
package id.selsaro.plus.utils

import kotlinx.coroutines.flow.FlowCollector

class SingleResultCollector<T>(private val result: (T) -> Unit): FlowCollector<T> {

    override suspend fun emit(value: T) {
        result.invoke(value)
    }
}
