/*
 * Shows the premium subscription screen: its title and description, a terms line with tappable
 * links, the subscription end time, and a subscribe button. The account row from the DAO and the
 * cached account in preferences both feed setupGoods, which redraws the end time and the notes
 * block whenever either source emits. The subscribe button checks sign-in through the host
 * activity and then opens either a shop URL or the product screen. Views are built once in
 * onViewCreated, and every observer is bound to the view lifecycle.
 */
package id.selsaro.plus.ui.component.main.community.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.asLiveData

import dagger.hilt.android.AndroidEntryPoint

import id.selsaro.plus.R
import id.selsaro.plus.data.api.account.details.AccountGoods
import id.selsaro.plus.data.local.account.AccountDao
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.databinding.FragmentPremiumBinding
import id.selsaro.plus.ui.base.BaseActivity
import id.selsaro.plus.ui.component.product.ProductActivity
import id.selsaro.plus.ui.component.web.WebActivity
import id.selsaro.plus.ui.sheet.SheetRequireSignIn
import id.selsaro.plus.utils.Extension.observeOnce
import id.selsaro.plus.utils.Extension.toHumanDateTimeString
import id.selsaro.plus.utils.PreferencesManager
import id.selsaro.plus.utils.stringLiveData

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * With isLiveUpdate the DAO observer stays attached for the view's lifetime, and onScroll receives
 * the scroll view on each scroll change.
 */
@AndroidEntryPoint
class PremiumFragment(
    private val isLiveUpdate: Boolean = false,
    private val onScroll: ((View) -> Unit)? = null
) : Hilt_PremiumFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView, so reading binding outside that
     * window throws.
     */
    private var _binding: FragmentPremiumBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var accountDao: AccountDao

    @Inject
    lateinit var preferences: PreferencesManager

    @Inject
    lateinit var customTabsIntent: CustomTabsIntent

    /**
     * Assigned in setupViews before the subscribe listener is attached, so goSubscribe always
     * finds it initialized.
     */
    private lateinit var sheetRequireSignIn: SheetRequireSignIn
    /**
     * Latest DAO emission. The preference observer reads it too, so it can still be null there and
     * its code becomes an empty string in setupGoods.
     */
    private var accountData: AccountData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // Live mode keeps following account changes; otherwise the account is read only once
        if (isLiveUpdate) {
            // flowOn changes only the upstream context, and observing with viewLifecycleOwner
            // stops delivery at onDestroyView, so setupGoods never touches a cleared binding.
            accountDao.getDetails()
                .flowOn(Dispatchers.Main)
                .asLiveData()
                .observe(viewLifecycleOwner) {
                    accountData = it
                    setupGoods(accountData?.code, preferences.accountCache?.goods)
                }
        } else {
            accountDao.getDetails()
                .flowOn(Dispatchers.Main)
                .asLiveData()
                .observeOnce(viewLifecycleOwner) {
                    accountData = it
                    setupGoods(accountData?.code, preferences.accountCache?.goods)
                }
        }

        // Refresh the subscription info whenever the cached account changes
        preferences.prefs.stringLiveData(
            "pref_account_cache",
            ""
        ).observe(viewLifecycleOwner) {
            setupGoods(accountData?.code, preferences.accountCache?.goods)
        }
    }

    private fun setupTerms(tvTerms: TextView) {
        // Both URLs are read once per view creation, so a later change to lastInitData takes
        // effect only when the view is created again.
        val termsURL = preferences.lastInitData?.appContents?.termsOfUseUrl ?: ""
        val privacyURL = preferences.lastInitData?.appContents?.privacyPolicyUrl ?: ""

        // The span covers the whole label, from 0 to length, and being exclusive at both ends
        // keeps it from growing onto the spaces appended next to it in the builder.
        val clickableSpanTerms = Spannable.Factory.getInstance()
            .newSpannable(getString(R.string.terms_of_use))
            .apply {
                setSpan(
                    object : ClickableSpan() {
                        // The base call applies the default link style, then the colour is
                        // replaced with colorPrimary so only the colour changes.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                        }

                        override fun onClick(v: View) {
                            startActivity(
                                WebActivity.createIntent(
                                    requireContext(),
                                    title = getString(R.string.terms_of_use),
                                    webUrl = termsURL,
                                    actionText = getString(R.string.agree)
                                )
                            )
                        }
                    },
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        val clickableSpanPrivacy = Spannable.Factory.getInstance()
            .newSpannable(getString(R.string.privacy_policy))
            .apply {
                setSpan(
                    object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                        }

                        override fun onClick(v: View) {
                            startActivity(
                                WebActivity.createIntent(
                                    requireContext(),
                                    title = getString(R.string.privacy_policy),
                                    webUrl = privacyURL,
                                    actionText = getString(R.string.agree)
                                )
                            )
                        }
                    },
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // Without LinkMovementMethod the TextView does not send taps to ClickableSpan, so the
        // links would do nothing.
        tvTerms.movementMethod = LinkMovementMethod.getInstance()
        // Builds the order part 1, terms link, part 2, privacy link, part 3, with single spaces
        // between them and both links in bold.
        tvTerms.text = SpannableStringBuilder()
            .append(getString(R.string.terms_subscription_1)).append(" ")
            .bold { append(clickableSpanTerms) }
            .append(" ").append(getString(R.string.terms_sign_2)).append(" ")
            .bold { append(clickableSpanPrivacy) }
            .append(" ")
            .append(getString(R.string.terms_sign_3))
    }

    private fun setupGoods(memberCode: String?, goods: AccountGoods?) {
        // A null goods object or a null end date both give "-", so the label reads "- WIB".
        val subscribeEndedAt: String = goods?.subscribeEndedAt?.toHumanDateTimeString() ?: "-"
        binding.tvSubscriptionLifespan.text = "$subscribeEndedAt WIB"
        // The notes show only when isSubscribed accepts the member code; a null code is passed as
        // an empty string.
        binding.llSubscriptionNotes.visibility = if (preferences.isSubscribed(memberCode ?: "")) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setupViews() {
        val appName = getString(R.string.app_name)

        sheetRequireSignIn = SheetRequireSignIn(requireActivity())

        // The app name fills the placeholder in both format strings.
        binding.tvTitle.text = getString(R.string.premium_of, appName)
        binding.tvDescribe.text = getString(R.string.premium_describe_of, appName)

        setupTerms(binding.tvTerms)

        binding.btnSubscribe.setOnClickListener {
            goSubscribe()
        }

        // The scroll positions are ignored; only the view is forwarded, and a null callback makes
        // this a no-op.
        binding.nsMain.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScroll?.invoke(v)
            }
        )
    }

    private fun goSubscribe() {
        val openShopUrl = preferences.lastInitData?.appContents?.openShopUrl

        // The sign-in check uses the host activity's account rather than the fragment's
        // accountData field, which this local shadows; a host that is not a BaseActivity is
        // treated as signed out.
        val accountData = (activity as? BaseActivity)?.getAccountData()

        if (accountData != null) {
            // A shop URL from the init data takes priority and opens in a custom tab; without it,
            // ProductActivity is started.
            if (openShopUrl != null) {
                customTabsIntent.launchUrl(requireContext(), Uri.parse(openShopUrl))
            } else {
                requireContext().startActivity(Intent(requireContext(), ProductActivity::class.java))
            }
        } else {
            sheetRequireSignIn.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the view
        // hierarchy.
        _binding = null
    }
}
