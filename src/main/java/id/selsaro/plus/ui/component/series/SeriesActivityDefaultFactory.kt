/*
 * Reads the activity's default view model factory on each call, so it can be passed wherever a
 * function returning a factory is expected.
 */
package id.selsaro.plus.ui.component.series

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SeriesActivityDefaultFactory(private val comp: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke() = comp.defaultViewModelProviderFactory
}
