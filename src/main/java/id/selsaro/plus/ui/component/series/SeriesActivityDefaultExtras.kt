/*
 * Supplies creation extras for a view model: the given producer's result when a producer was
 * passed, otherwise the activity's default extras.
 */
package id.selsaro.plus.ui.component.series

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SeriesActivityDefaultExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val comp: ComponentActivity
) : Function0<CreationExtras> {

    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: comp.defaultViewModelCreationExtras
}
