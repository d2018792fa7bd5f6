/*
 * Reads the stored version config in onCreate, shows whether the app is current, and makes one
 * button start or cancel the install. install launches a coroutine that downloads the package
 * through download, opens an installer session on the file, and turns the session result into a
 * new UpdaterUiState. Every change goes through updateState, which replaces uiState and redraws
 * through render, so the views always follow uiState. installJob and session are kept so cancel
 * can stop both the coroutine and the running session.
 */
package id.selsaro.plus.ui.component.updater

import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.BuildConfig
import id.selsaro.plus.R
import id.selsaro.plus.databinding.ActivityUpdaterBinding
import id.selsaro.plus.utils.PreferencesManager
import java.io.File
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.welsatia.ackpine.installer.PackageInstaller
import ru.welsatia.ackpine.installer.createSession
import ru.welsatia.ackpine.resources.ResolvableString
import ru.welsatia.ackpine.session.Progress
import ru.welsatia.ackpine.session.Session
import ru.welsatia.ackpine.session.SessionResult
import ru.welsatia.ackpine.session.await
import ru.welsatia.ackpine.session.progress

/**
 * In-app update: downloads the installer package named by the init data
 * (version_config.latest_package_installer_url) and hands it to the package installer, showing
 * download and install progress. The install can be cancelled while it runs.
 */
@AndroidEntryPoint
class UpdaterActivity : Hilt_UpdaterActivity() {

    /**
     * Filled by the context listener in Hilt_UpdaterActivity, so it is ready when onCreate reads
     * it.
     */
    @Inject lateinit var preferences: PreferencesManager

    private lateinit var binding: ActivityUpdaterBinding

    private var uiState = UpdaterUiState()
    private var installJob: Job? = null
    /**
     * Holds a value only while a session exists, because the finally block clears it.
     */
    private var session: Session<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdaterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val versionConfig = preferences.lastInitData?.versionConfig
        // With no config the version counts as 0, so the app shows as up to date; a latest version
        // of 42 against VERSION_CODE 40 gives false and hides the message.
        val isUpdated = (versionConfig?.latestAppVersion ?: 0) <= BuildConfig.VERSION_CODE

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvUpdated.isVisible = isUpdated
        binding.tvUpdated.text = getString(R.string.app_updated_message)
        binding.layoutUpdaterInstall.apply {
            tvAppName.text = getString(R.string.app_name)
            tvVersionName.text = versionConfig?.latestAppVersionName ?: BuildConfig.VERSION_NAME
            // Without an installer URL there is nothing to install.
            containerCardInstall.isVisible = !versionConfig?.latestPackageInstallerUrl.isNullOrEmpty()
            btnInstall.setOnClickListener {
                // isInstalling decides the action, so a tap during an install cancels it. With no
                // URL the card is hidden, so the empty fallback is not reached through it.
                if (uiState.isInstalling) cancel() else install(versionConfig?.latestPackageInstallerUrl.orEmpty())
            }
        }
        render()
    }

    private fun install(url: String) {
        // The state becomes installing before the coroutine starts, so a second tap cancels
        // instead of starting another download.
        updateState(
            UpdaterUiState(
                isInstalling = true,
                buttonText = ResolvableString.transientResource(R.string.cancel)
            )
        )
        installJob = lifecycleScope.launch {
            try {
                val apk = download(url)
                val installSession = PackageInstaller.getInstance(this@UpdaterActivity)
                    .createSession(Uri.fromFile(apk)) { name = apk.name }
                session = installSession
                // Session progress is collected in a child coroutine while await suspends, and it
                // is stopped once a result arrives.
                val progressJob = launch {
                    installSession.progress.collect { updateState(uiState.copy(progress = it)) }
                }
                when (val result = installSession.await()) {
                    is SessionResult.Success -> updateState(
                        UpdaterUiState(buttonText = ResolvableString.transientResource(R.string.installed))
                    )
                    is SessionResult.Error -> updateState(
                        UpdaterUiState(error = ResolvableString.raw(result.cause.message ?: getString(R.string.error_occurred)))
                    )
                }
                progressJob.cancel()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the job ends the coroutine instead of being shown as
                // an error.
                throw e
            } catch (e: Exception) {
                updateState(UpdaterUiState(error = ResolvableString.raw(e.message ?: getString(R.string.error_occurred))))
            } finally {
                session = null
            }
        }
    }

    private fun cancel() {
        session?.cancel()
        installJob?.cancel()
        // Replaces the whole state with a fresh UpdaterUiState, which discards the progress and
        // the cancel label set by install.
        updateState(UpdaterUiState())
    }

    /**
     * Copies the installer package into the cache, reporting the download as progress.
     */
    private suspend fun download(url: String): File = withContext(Dispatchers.IO) {
        // The file name is fixed, so each download overwrites the previous one.
        val file = File(cacheDir, "update.apk")
        val connection = URL(url).openConnection()
        // This is -1 when the server sends no length, and then no progress is reported.
        val total = connection.contentLength
        connection.getInputStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var read = 0
                while (true) {
                    val count = input.read(buffer)
                    if (count < 0) break
                    output.write(buffer, 0, count)
                    read += count
                    if (total > 0) {
                        withContext(Dispatchers.Main) {
                            // The views are only touched on the main thread. The Long multiply
                            // keeps read * 100 from overflowing on large files; for example,
                            // 500000 of 2000000 bytes gives 25.
                            updateState(uiState.copy(progress = Progress((read * 100L / total).toInt(), 100)))
                        }
                    }
                }
            }
        }
        file
    }

    private fun updateState(state: UpdaterUiState) {
        uiState = state
        render()
    }

    private fun render() = with(binding.layoutUpdaterInstall) {
        val state = uiState
        // A progress of 3 out of 4 shows 75, and a max of 0 shows 0 instead of dividing by zero.
        val percent = if (state.progress.max > 0) state.progress.progress * 100 / state.progress.max else 0
        progressBar.isVisible = state.isInstalling
        progressBar.max = 100
        progressBar.progress = percent
        tvPercentage.isVisible = state.isInstalling
        tvPercentage.text = getString(R.string.percentage, percent)
        val error = state.error.resolve(this@UpdaterActivity)
        tvErrorMessage.isVisible = error.isNotEmpty()
        tvErrorMessage.text = error
        btnInstall.text = state.buttonText.resolve(this@UpdaterActivity)
        // While an install runs, the button stays enabled only if the state allows cancelling.
        btnInstall.isEnabled = !state.isInstalling || state.isCancellable
    }
}
