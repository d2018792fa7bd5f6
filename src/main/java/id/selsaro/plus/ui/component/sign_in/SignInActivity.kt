/*
 * Runs the sign-in screen as a chain of callbacks around one shared state: the Google button or a
 * return from the external page ends in onThirdPartySignIn, which turns a Firebase user into a
 * fresh id token and a SignInRequest for the view model. Four view-model flows report Loading,
 * Error and Success, and each one shows or dismisses the shared loading dialog. Sign-in, register,
 * details and trial responses all lead back to onSignedIn, which picks the main screen or the
 * require-premium layout. The fields signInRequest, trialInfo and externalId carry data between
 * those steps, and only externalId is saved across recreation.
 */
package id.selsaro.plus.ui.component.sign_in

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.auth.auth
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.auth.TrialSubscriptionInfo
import id.selsaro.plus.data.api.auth.register.RegisterRequest
import id.selsaro.plus.data.api.auth.sign_in.SignInRequest
import id.selsaro.plus.data.local.AppDatabase
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.databinding.ActivitySignInBinding
import id.selsaro.plus.global.ErrorCodes
import id.selsaro.plus.ui.component.main.MainActivity
import id.selsaro.plus.ui.sheet.SheetSubscription
import id.selsaro.plus.utils.Extension.addUriParameter
import id.selsaro.plus.utils.Extension.launchWhenStarted
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.Extension.safeCollectFlow
import id.selsaro.plus.utils.PreferencesManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.inject.Inject

/**
 * Sign-in screen. The third-party sign-in goes through Firebase Auth (Google inside the app, or the
 * external sign-in page opened in a Custom Tab), then its id token is sent to the app's own
 * sign-in call. An unknown account is asked to register first; a signed-in account without a
 * subscription stays here on the require-premium layout.
 */
@AndroidEntryPoint
class SignInActivity : Hilt_SignInActivity() {

    /**
     * Hilt fills these fields before this onCreate runs, so setupViews can already read
     * preferences and the Custom Tabs intent.
     */
    @Inject lateinit var preferences: PreferencesManager
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var customTabsIntent: CustomTabsIntent

    private lateinit var binding: ActivitySignInBinding
    private val viewModel: SignInViewModel by viewModels()
    private val auth = Firebase.auth

    /**
     * The third-party credentials of the last sign-in; registering sends them again with the
     * profile fields.
     */
    private var signInRequest: SignInRequest? = null
    /**
     * Set from the sign-in or register response and cleared once a trial is applied; while it is
     * null, setupPremiumViews hides the trial button, because null == false is false.
     */
    private var trialInfo: TrialSubscriptionInfo? = null

    /**
     * A new id per external sign-in; the page sends it back with the token, and a token that comes
     * back with another id is refused.
     */
    private var externalId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restoring the id lets a return from the Custom Tab still match after the activity was
        // recreated while the page was open.
        externalId = savedInstanceState?.getString(EXTRA_EXTERNAL_ID)

        setupViews()

        safeCollectFlow(viewModel.signInResponse) { result ->
            when (result) {
                is ApiResult.Loading -> loading.show()
                is ApiResult.Error -> {
                    loading.dismiss()
                    // The server asks an account it does not know yet to register first.
                    if (result.error.code == ErrorCodes.RETURN_TO_REGISTER) {
                        showLayout(register = true)
                    } else {
                        makeToast(result.error.message)
                    }
                }
                is ApiResult.Success -> {
                    loading.dismiss()
                    val response = result.response
                    // The call can succeed but still carry another code; for example, a body with
                    // any code other than "OK" only shows its message and keeps the current
                    // layout.
                    if (response.code == "OK") {
                        trialInfo = response.trialSubscriptionInfo
                        onSignedIn(response.data.account.code)
                    } else {
                        makeToast(response.message)
                    }
                }
            }
        }

        safeCollectFlow(viewModel.registerResponse) { result ->
            when (result) {
                is ApiResult.Loading -> loading.show()
                is ApiResult.Error -> {
                    loading.dismiss()
                    makeToast(result.error.message)
                }
                is ApiResult.Success -> {
                    loading.dismiss()
                    val response = result.response
                    if (response.code == "OK") {
                        makeToast(getString(R.string.register_success))
                        // Kept before the details call, so the premium layout that the details
                        // response opens already knows about the trial.
                        trialInfo = response.trialSubscriptionInfo
                        // The register call stores no goods; the details call fills the account
                        // cache that the subscription check reads.
                        viewModel.getDetails()
                    } else {
                        makeToast(response.message)
                    }
                }
            }
        }

        safeCollectFlow(viewModel.detailsResponse) { result ->
            when (result) {
                is ApiResult.Loading -> loading.show()
                is ApiResult.Error -> {
                    loading.dismiss()
                    makeToast(result.error.message)
                }
                is ApiResult.Success -> {
                    loading.dismiss()
                    // With no cached account nothing happens, and the user stays on the layout
                    // already shown.
                    getAccountData()?.let { onSignedIn(it.code) }
                }
            }
        }

        safeCollectFlow(viewModel.applyTrialResponse) { result ->
            when (result) {
                is ApiResult.Loading -> loading.show()
                is ApiResult.Error -> {
                    loading.dismiss()
                    makeToast(result.error.message)
                }
                is ApiResult.Success -> {
                    loading.dismiss()
                    // The server message is shown on both outcomes; only "OK" clears the trial and
                    // refreshes details, which runs onSignedIn again so a new subscription can
                    // move on to the main screen.
                    makeToast(result.response.message)
                    if (result.response.code == "OK") {
                        trialInfo = null
                        viewModel.getDetails()
                    }
                }
            }
        }

        // A launch without data returns at once, so a normal start only shows the sign-in buttons.
        handleExternalSignIn(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent that reaches the running instance goes through the same check against the
        // stored externalId.
        handleExternalSignIn(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_EXTERNAL_ID, externalId)
    }

    override fun onAccountChange(updatedAccountData: AccountData?) {
        super.onAccountChange(updatedAccountData)
        // Keeps the name, email, id and trial button in step whenever the base activity reports a
        // new account.
        setupPremiumViews(updatedAccountData)
    }

    private fun setupViews() = with(binding) {
        toolbar.setNavigationOnClickListener { finish() }

        // Without init data both values are null: the Google button stays visible because null !=
        // true, and the external button hides because its URL is empty.
        val versionConfig = preferences.lastInitData?.versionConfig
        val externalUrl = versionConfig?.signInExternalUrl
        layoutSignIn.btnGoogleSignIn.isVisible = versionConfig?.disableSignInInternal != true
        layoutSignIn.btnChromeSignIn.isVisible = !externalUrl.isNullOrEmpty()
        layoutSignIn.tvTerms.text = listOf(
            getString(R.string.terms_sign_1),
            getString(R.string.terms_of_use),
            getString(R.string.terms_sign_2),
            getString(R.string.privacy_policy),
            getString(R.string.terms_sign_3),
        ).joinToString(" ")

        layoutSignIn.btnGoogleSignIn.setOnClickListener {
            loading.show()
            // Firebase runs its own web flow for the "google.com" provider; the completion
            // listener gets the result or the failure.
            val provider = OAuthProvider.newBuilder(PROVIDER_GOOGLE).build()
            auth.startActivityForSignInWithProvider(this@SignInActivity, provider)
                .addOnCompleteListener { onThirdPartySignIn(it) }
        }
        layoutSignIn.btnChromeSignIn.setOnClickListener {
            // Each tap replaces the id, so a return from a page opened by an earlier tap no longer
            // matches and is refused.
            val id = UUID.randomUUID().toString()
            externalId = id
            val url = externalUrl.orEmpty().toUri()
                .addUriParameter("package_name", packageName)
                .addUriParameter("external_id", id)
            customTabsIntent.launchUrl(this@SignInActivity, url)
        }

        layoutRegister.tvRegisterTerms.text = getString(R.string.terms_register_1)
        layoutRegister.dropdownGender.setSimpleItems(resources.getStringArray(R.array.gender_options))
        layoutRegister.edDateOfBirth.setOnClickListener {
            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.select_date_of_birth))
                .build()
            // The picker gives midnight UTC in milliseconds, and formatDate also uses UTC, so a
            // date chosen on a device at UTC+7 keeps its calendar day.
            picker.addOnPositiveButtonClickListener { millis ->
                layoutRegister.edDateOfBirth.setText(formatDate(millis))
            }
            picker.show(supportFragmentManager, "DatePicker")
        }
        layoutRegister.btnRegister.setOnClickListener { register() }

        layoutRequirePremium.btnCopyId.setOnClickListener {
            // With no cached account the tap does nothing.
            val code = getAccountData()?.code ?: return@setOnClickListener
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.user_id), code))
            makeToast(getString(R.string.copied))
        }
        layoutRequirePremium.btnRefreshAccount.setOnClickListener { viewModel.getDetails() }
        layoutRequirePremium.btnApplyTrial.setOnClickListener {
            // With no trial info the tap does nothing.
            trialInfo?.let { viewModel.applyTrial(it.itemCode) }
        }
        layoutRequirePremium.btnUpgrade.setOnClickListener {
            SheetSubscription(true).show(supportFragmentManager, SheetSubscription.FRAGMENT_TAG)
        }
        layoutRequirePremium.btnSignOut.setOnClickListener { signOut() }

        showLayout()
    }

    /**
     * Shows one of the three layouts: register, require-premium (signed in, no subscription) or
     * the sign-in buttons.
     */
    private fun showLayout(register: Boolean = false, premium: Boolean = false) = with(binding) {
        // Register wins over premium: showLayout(register = true, premium = true) shows only the
        // register form, and the defaults show the sign-in buttons.
        layoutRegister.root.isVisible = register
        layoutRequirePremium.root.isVisible = premium && !register
        layoutSignIn.root.isVisible = !register && !premium
    }

    private fun onThirdPartySignIn(task: Task<AuthResult>) {
        // Reading task.result on a failed task throws, so a failure becomes a null result and goes
        // to the toast branch.
        val result = if (task.isSuccessful) task.result else null
        val user = result?.user
        if (user == null) {
            loading.dismiss()
            makeToast(task.exception?.message ?: getString(R.string.error_occurred))
            return
        }
        // The provider id goes into the request and is sent again on registration; with no id the
        // sign-in stops here.
        val providerId = result.additionalUserInfo?.providerId
        if (providerId.isNullOrEmpty()) {
            loading.dismiss()
            makeToast(getString(R.string.unsupported_provider))
            return
        }
        // Passing true forces Firebase to fetch a new token instead of a cached one that might be
        // close to expiring.
        user.getIdToken(true).addOnCompleteListener { tokenTask ->
            val idToken = if (tokenTask.isSuccessful) tokenTask.result?.token else null
            // The dialog is closed here, and the sign-in flow's Loading state shows it again once
            // the request starts.
            loading.dismiss()
            if (idToken.isNullOrEmpty()) {
                makeToast(tokenTask.exception?.message ?: getString(R.string.error_occurred))
                return@addOnCompleteListener
            }
            val request = SignInRequest(idToken = idToken, openId = user.uid, providerId = providerId)
            signInRequest = request
            viewModel.signIn(request)
        }
    }

    /**
     * The external sign-in page returns here with its token and the id it was opened with.
     */
    private fun handleExternalSignIn(intent: Intent?) {
        val data: Uri = intent?.data ?: return
        val token = data.getQueryParameter("token")
        val returnedId = data.getQueryParameter("external_id")
        // Refused cases include a link without external_id, a stale id from an earlier tap, or a
        // second delivery of the same link after the id was cleared.
        if (token.isNullOrEmpty() || returnedId.isNullOrEmpty() || returnedId != externalId) {
            makeToast(getString(R.string.invalid_sign_in_external_id_message))
            return
        }
        // Clearing the id makes each returned token usable only once.
        externalId = null
        loading.show()
        // A custom-token sign-in reaches the same handler as Google, so both routes send the
        // server the same kind of request.
        auth.signInWithCustomToken(token).addOnCompleteListener { onThirdPartySignIn(it) }
    }

    private fun register() = with(binding.layoutRegister) {
        // signInRequest is not saved in the instance state, so after recreation the form has no
        // credentials and the screen goes back to the sign-in buttons.
        val request = signInRequest ?: return@with showLayout()
        val displayName = edDisplayName.text?.toString().orEmpty().trim()
        val gender = dropdownGender.text?.toString().orEmpty()
        val dateOfBirth = edDateOfBirth.text?.toString().orEmpty()

        // All three errors are set before the check, so every empty field is marked at once, and
        // filled fields lose an earlier error.
        edLayoutDisplayName.error = if (displayName.isEmpty()) getString(R.string.error_input_empty) else null
        edLayoutGender.error = if (gender.isEmpty()) getString(R.string.error_input_empty) else null
        edLayoutDateOfBirth.error = if (dateOfBirth.isEmpty()) getString(R.string.error_input_empty) else null
        if (displayName.isEmpty() || gender.isEmpty() || dateOfBirth.isEmpty()) return@with

        viewModel.register(
            RegisterRequest(
                idToken = request.idToken,
                openId = request.openId,
                providerId = request.providerId,
                displayName = displayName,
                gender = gender,
                dateOfBirth = dateOfBirth,
            )
        )
    }

    /**
     * Only a subscribed account goes on to the main screen; any other account sees the
     * require-premium layout with its id, the trial (when one is offered) and the upgrade sheet.
     */
    private fun onSignedIn(code: String) {
        // The subscription check takes the account code; the current screen is finished so Back
        // does not return to sign-in.
        if (preferences.isSubscribed(code)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            setupPremiumViews(getAccountData())
            showLayout(premium = true)
        }
    }

    private fun setupPremiumViews(account: AccountData?) = with(binding.layoutRequirePremium) {
        tvDisplayName.text = account?.displayName
        tvEmail.text = account?.email
        tvUserId.text = getString(R.string.user_id_view, account?.code.orEmpty())
        // The button shows only when trial info exists and isConsumed is false; the label falls
        // back to a generic title when the item has no name.
        btnApplyTrial.isVisible = trialInfo?.isConsumed == false
        btnApplyTrial.text = trialInfo?.itemName ?: getString(R.string.trial_subscription_title)
    }

    /**
     * Local sign-out, as the splash screen does it: Firebase, token, account cache and the account
     * and bookmark tables.
     */
    private fun signOut() {
        // The DAO clears run inside launchWhenStarted's block, and the sign-in buttons return only
        // after every step has run.
        launchWhenStarted {
            auth.signOut()
            preferences.mobileToken = ""
            preferences.accountCache = null
            appDatabase.accountDao().clear()
            appDatabase.bookmarkDao().clear()
            // Clearing both fields keeps a later register or trial tap from reusing the previous
            // account's credentials or offer.
            signInRequest = null
            trialInfo = null
            showLayout()
        }
    }

    private fun formatDate(millis: Long): String {
        // Locale.ROOT keeps ASCII digits and a fixed pattern, so a pick for 5 March 2000 is always
        // sent as "2000-03-05".
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }

    companion object {
        private const val PROVIDER_GOOGLE = "google.com"
        /**
         * Bundle key for externalId in the saved state.
         */
        private const val EXTRA_EXTERNAL_ID = "main.intent.extra.EXTRA_EXTERNAL_ID"
    }
}
