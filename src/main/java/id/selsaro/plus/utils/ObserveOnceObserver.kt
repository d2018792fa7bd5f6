/*
 * Gives only the first LiveData value to a callback by removing itself before invoking it.
 */
package id.selsaro.plus.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserveOnceObserver<T>(private val liveData: LiveData<T>, private val observer: (T) -> Unit): Observer<T> {

    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        observer.invoke(value)
    }
}
