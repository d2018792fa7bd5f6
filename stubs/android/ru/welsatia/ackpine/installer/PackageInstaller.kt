// Stand-in for ru.welsatia.ackpine.installer.PackageInstaller, the package-installer library (not
// served here). A session installs one APK through the platform's own
// android.content.pm.PackageInstaller: it copies the file into a platform session (reporting the
// copy as progress), commits it, shows the system's confirmation when the platform asks for it,
// and ends with the platform's status or, where the status intent carries none, with its session
// callback.
package ru.welsatia.ackpine.installer

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller.SessionParams
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.welsatia.ackpine.session.Failure
import ru.welsatia.ackpine.session.Progress
import ru.welsatia.ackpine.session.Session
import ru.welsatia.ackpine.session.SessionResult
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class PackageInstaller private constructor(private val context: Context) {

    internal fun newSession(apk: Uri, name: String): Session<InstallFailure> = InstallSession(context, apk, name)

    companion object {
        @Volatile
        private var instance: PackageInstaller? = null

        @JvmStatic
        fun getInstance(context: Context): PackageInstaller =
            instance ?: synchronized(this) {
                instance ?: PackageInstaller(context.applicationContext).also { instance = it }
            }
    }
}

class InstallParameters private constructor() {
    /**
     * This builder holds only the session name. The library's own builder also takes settings such
     * as the confirmation mode, which this stub has no way to receive.
     */
    class Builder internal constructor() {
        /** The session's name, as the confirmation shows it. */
        var name: String = ""
    }
}

class InstallFailure internal constructor(override val message: String?) : Failure

fun PackageInstaller.createSession(
    baseApk: Uri,
    configure: InstallParameters.Builder.() -> Unit,
): Session<InstallFailure> = newSession(baseApk, InstallParameters.Builder().apply(configure).name)

private class InstallSession(
    private val context: Context,
    private val apk: Uri,
    private val name: String,
) : Session<InstallFailure>() {

    private val started = AtomicBoolean(false)
    private val outcome = CompletableDeferred<SessionResult<InstallFailure>>()
    private val progressState = MutableStateFlow(Progress())
    private val installer = context.packageManager.packageInstaller
    @Volatile private var sessionId = -1
    private val action = "${context.packageName}.INSTALL_STATUS.${System.identityHashCode(this)}"

    override val progressFlow: Flow<Progress> get() = progressState

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            when (val status = intent.getIntExtra(android.content.pm.PackageInstaller.EXTRA_STATUS, STATUS_UNKNOWN)) {
                android.content.pm.PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                    // The platform asks the user to confirm; the session keeps waiting.
                    IntentCompat.getParcelableExtra(intent, Intent.EXTRA_INTENT, Intent::class.java)?.let {
                        context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
                android.content.pm.PackageInstaller.STATUS_SUCCESS -> finish(SessionResult.Success())
                // A status intent without a status tells nothing; the session callback ends it.
                STATUS_UNKNOWN -> Unit
                else -> finish(SessionResult.Error(InstallFailure(
                    intent.getStringExtra(android.content.pm.PackageInstaller.EXTRA_STATUS_MESSAGE)
                        ?: "Install failed with status $status"
                )))
            }
        }
    }

    /** The platform's word that the session finished, with or without a status intent. */
    private val callback = object : android.content.pm.PackageInstaller.SessionCallback() {
        override fun onCreated(sessionId: Int) = Unit
        override fun onBadgingChanged(sessionId: Int) = Unit
        override fun onActiveChanged(sessionId: Int, active: Boolean) = Unit
        override fun onProgressChanged(sessionId: Int, progress: Float) = Unit
        override fun onFinished(sessionId: Int, success: Boolean) {
            if (sessionId != this@InstallSession.sessionId) return
            finish(if (success) SessionResult.Success() else SessionResult.Error(InstallFailure("The install failed")))
        }
    }

    override suspend fun result(): SessionResult<InstallFailure> {
        if (started.compareAndSet(false, true)) {
            try {
                withContext(Dispatchers.IO) { writeAndCommit() }
            } catch (e: Exception) {
                finish(SessionResult.Error(InstallFailure(e.message)))
            }
        }
        return outcome.await()
    }

    private fun writeAndCommit() {
        val params = SessionParams(SessionParams.MODE_FULL_INSTALL)
        sessionId = installer.createSession(params)
        val session = installer.openSession(sessionId)
        session.use {
            // A file: Uri (such as a download in the app's cache) is read as a file, others
            // through the ContentResolver.
            val file = apk.takeIf { it.scheme == ContentResolver.SCHEME_FILE }?.path?.let(::File)
            val total = file?.length()
                ?: context.contentResolver.openAssetFileDescriptor(apk, "r")?.use { fd -> fd.length } ?: -1L
            val input = file?.inputStream() ?: context.contentResolver.openInputStream(apk) ?: error("Cannot read $apk")
            input.use { stream ->
                it.openWrite(name.ifEmpty { "base.apk" }, 0, total).use { out ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var written = 0L
                    while (true) {
                        val count = stream.read(buffer)
                        if (count < 0) break
                        out.write(buffer, 0, count)
                        written += count
                        if (total > 0) progressState.value = Progress((written * 100 / total).toInt(), 100)
                    }
                    it.fsync(out)
                }
            }
            ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
            installer.registerSessionCallback(callback, Handler(Looper.getMainLooper()))
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            val statusIntent = PendingIntent.getBroadcast(context, sessionId, Intent(action).setPackage(context.packageName), flags)
            it.commit(statusIntent.intentSender)
        }
    }

    override fun cancel() {
        if (sessionId >= 0) runCatching { installer.abandonSession(sessionId) }
        finish(SessionResult.Error(InstallFailure("The install was cancelled")))
    }

    private fun finish(result: SessionResult<InstallFailure>) {
        if (outcome.complete(result)) {
            runCatching { context.unregisterReceiver(receiver) }
            installer.unregisterSessionCallback(callback)
        }
    }

    private companion object {
        const val STATUS_UNKNOWN = Int.MIN_VALUE
    }
}
