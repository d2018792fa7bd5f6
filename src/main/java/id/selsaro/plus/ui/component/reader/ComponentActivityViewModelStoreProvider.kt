/*
 * Supplies the activity's ViewModelStore on demand, reading it from the activity each time invoke
 * is called.
 */
package id.selsaro.plus.ui.component.reader

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
