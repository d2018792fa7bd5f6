/*
 * Holds the immutable state an updater screen shows while an install session runs.
 */
package id.selsaro.plus.ui.component.updater

import id.selsaro.plus.R
import ru.welsatia.ackpine.resources.ResolvableString
import ru.welsatia.ackpine.session.Progress

/**
 * Defaults describe an idle, cancellable state whose button shows the install string.
 */
internal data class UpdaterUiState(
    val isInstalling: Boolean = false,
    val progress: Progress = Progress(),
    val error: ResolvableString = ResolvableString.empty(),
    val isCancellable: Boolean = true,
    val buttonText: ResolvableString = ResolvableString.transientResource(R.string.install)
)
