/*
 * Supplies the activity's default ViewModel factory on demand, reading it each time invoke is
 * called rather than at construction.
 */
package id.selsaro.plus.ui.component.reader

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ComponentActivityFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
