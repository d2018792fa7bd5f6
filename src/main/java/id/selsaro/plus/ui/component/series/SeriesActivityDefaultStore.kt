/*
 * Returns the activity's view model store on each call, so it can serve as a function that
 * supplies the store.
 */
package id.selsaro.plus.ui.component.series

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SeriesActivityDefaultStore(private val comp: ComponentActivity) :
    Function0<ViewModelStore> {
    override operator fun invoke() = comp.viewModelStore
}
