package id.selsaro.plus.ui.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import id.selsaro.plus.data.local.account.AccountDao
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.ui.dialog.DialogLoading
import kotlinx.coroutines.launch

/**
 * Base of the app's activities and the Hilt entry point they share: it owns the activity
 * component, follows the signed-in account, pads the content for the system bars and can keep the
 * window out of screenshots.
 *
 * @param isUpdateInsets pad the content view for the system bars (left, right, bottom).
 * @param isUpdateTopInsets also pad the top; setContentView(view, Boolean) decides per call.
 * @param secureFlag the window is marked secure (no screenshots or recording).
 */
abstract class BaseActivity @JvmOverloads constructor(
    private val isUpdateInsets: Boolean = true,
    private val isUpdateTopInsets: Boolean = false,
    private val secureFlag: Boolean = false,
) : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * What the activities read from the application component without member injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppFactory {
        fun accountDao(): AccountDao
    }

    /**
     * Volatile, so the unlocked read in componentManager sees a fully built manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false

    /**
     * The signed-in account as last read from the database, null while signed out or before the
     * first read.
     */
    var accountData: AccountData? = null
        private set

    /**
     * JVM name differs so this does not clash with the getter generated for the accountData
     * property.
     */
    @JvmName("accountDataValue")
    fun getAccountData(): AccountData? = accountData

    /**
     * accountRead separates the first emission, even a null one, from repeats; accountOnceDone
     * limits onAccountOnce to one call per instance.
     */
    private var accountRead = false
    private var accountOnceDone = false

    /** A blocking progress dialog for requests the user must wait for. */
    val loading: DialogLoading by lazy { DialogLoading(this) }

    /**
     * Registered in init, so the listener is in place before the context is attached.
     */
    init {
        // Injection runs as soon as the activity has a context, before onCreate.
        addOnContextAvailableListener(OnContextAvailableListener { inject() })
    }

    /**
     * Subclasses with their own injector (Hilt_X) replace this; on its own it injects the members
     * BaseActivity declares.
     */
    protected open fun inject() {
        // Set before injecting, so a second context callback does nothing.
        if (injected) return
        injected = true
        (generatedComponent() as BaseActivity_GeneratedInjector).injectBaseActivity(this)
    }

    override fun componentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            // Rechecked under the lock, so two threads that both missed the first check still
            // share one manager.
            return componentManager ?: createComponentManager().also { componentManager = it }
        }
    }

    protected open fun createComponentManager(): ActivityComponentManager = ActivityComponentManager(this)

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Hilt's factory wraps the default, so injected view models get their dependencies and other
     * view models still use the default.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved-state holders are set up only when the application hosts a Hilt component.
        if (application is GeneratedComponentManager<*>) {
            componentManager().initSavedStateHandleHolders()
        }
        // Marking the window secure hides its content from screenshots and screen recording.
        if (secureFlag) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // Content now draws behind the system bars; setContentView pads it back using the insets.
        if (isUpdateInsets) WindowCompat.setDecorFitsSystemWindows(window, false)
        observeAccount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reads the field directly, so no manager is created just to clear it.
        componentManager?.clearSavedStateHandleHolders()
    }

    /**
     * Reads the account while the screen is started. onAccountChange gets the first value and
     * every change after it; onAccountOnce gets the first signed-in account, once.
     */
    private fun observeAccount() {
        // Read through the entry point, so this works without any injected field in subclasses.
        val accountDao = EntryPointAccessors.fromApplication(applicationContext, AppFactory::class.java).accountDao()
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, which re-emits the
            // current row.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                accountDao.getDetails().collect { account ->
                    // A restart reads the same row again; only a new value is passed on.
                    if (accountRead && account == accountData) return@collect
                    accountRead = true
                    accountData = account
                    onAccountChange(account)
                    // Waits for the first non-null account, so a signed-out start still gets the
                    // call after sign-in.
                    if (account != null && !accountOnceDone) {
                        accountOnceDone = true
                        onAccountOnce(account)
                    }
                }
            }
        }
    }

    open fun onAccountChange(updatedAccountData: AccountData?) {}

    open fun onAccountOnce(updatedAccountData: AccountData) {}

    override fun setContentView(view: View?) {
        // A null view goes straight to the platform; otherwise this activity's top-padding default
        // applies.
        if (view == null) super.setContentView(view) else setContentView(view, isUpdateTopInsets)
    }

    /**
     * Sets the content and, when this activity updates insets, pads it for the system bars; the
     * top is padded only when updateTopInsets is true (screens whose app bar does not do it).
     */
    fun setContentView(view: View, updateTopInsets: Boolean) {
        super.setContentView(view)
        if (!isUpdateInsets) return
        // Original padding is captured once, so each inset pass adds bar sizes to it instead of
        // stacking. With paddingBottom 16 and a 48 px navigation bar, bottom stays 64 on every
        // pass.
        val initialTop = view.paddingTop
        val initialBottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Left and right replace any initial padding rather than adding to it.
            v.updatePadding(
                left = bars.left,
                top = if (updateTopInsets) initialTop + bars.top else initialTop,
                right = bars.right,
                bottom = initialBottom + bars.bottom,
            )
            // Insets are returned unconsumed, so child views still receive them.
            windowInsets
        }
    }
}
