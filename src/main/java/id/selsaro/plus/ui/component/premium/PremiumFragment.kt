/*
 * Shows the premium subscription screen: it fills the title and description with the app name,
 * builds a tappable terms line, and shows the subscription end time plus a notes block for
 * subscribed members. Account details from the DAO flow and the cached-account preference both
 * feed setupGoods. They share the accountData field, so whichever fires last renders using the
 * latest member code and cached goods. The subscribe button opens a product screen or a shop URL
 * in a custom tab, or a sign-in sheet when the host activity has no account.
 */
package id.selsaro.plus.ui.component.premium

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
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
import id.selsaro.plus.utils.Extension.addUriParameter
import id.selsaro.plus.utils.Extension.observeOnce
import id.selsaro.plus.utils.Extension.toHumanDateTimeString
import id.selsaro.plus.utils.PreferencesManager
import id.selsaro.plus.utils.stringLiveData
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * isLiveUpdate picks how the account flow is observed, and onScroll, when given, receives the
 * scroll view on every scroll change.
 */
@AndroidEntryPoint
class PremiumFragment(
    private val isLiveUpdate: Boolean = false,
    private val onScroll: ((view: View) -> Unit)? = null
) : Hilt_PremiumFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentPremiumBinding? = null
    private val binding: FragmentPremiumBinding
        get() = _binding!!

    @Inject lateinit var accountDao: AccountDao
    /**
     * Last account emitted by the DAO; it stays null until the first emission, so the preference
     * observer may render with a null member code.
     */
    private var accountData: AccountData? = null

    @Inject lateinit var customTabsIntent: CustomTabsIntent
    @Inject lateinit var preferences: PreferencesManager

    private lateinit var sheetRequireSignIn: SheetRequireSignIn

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // account details
        val liveDataAccount = accountDao.getDetails()
            .flowOn(Dispatchers.Main)
            .asLiveData()
        // With isLiveUpdate every DAO emission re-renders; otherwise the project's observeOnce
        // helper is used instead of a plain observe.
        if (isLiveUpdate)
            liveDataAccount.observe(viewLifecycleOwner) {
                accountData = it
                setupGoods(accountData?.code, preferences.accountCache?.goods)
            }
        else
            liveDataAccount.observeOnce(viewLifecycleOwner) {
                accountData = it
                setupGoods(accountData?.code, preferences.accountCache?.goods)
            }

        // account cache (have goods)
        preferences.prefs.stringLiveData("pref_account_cache", "")
            .observe(viewLifecycleOwner) {
                setupGoods(accountData?.code, preferences.accountCache?.goods)
            }
    }

    private fun setupTerms(textView: TextView) {
        // create link for "terms of use"
        val urlTou: String = preferences.lastInitData?.appContents?.termsOfUseUrl ?: ""
        val spanTerms = Spannable.Factory.getInstance().newSpannable(getString(R.string.terms_of_use))
        // The span covers the whole label, so the entire "terms of use" text is the link and is
        // drawn in colorPrimary.
        spanTerms.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            }
            override fun onClick(p0: View) {
                startActivity(
                    WebActivity.createIntent(
                        requireContext(), getString(R.string.terms_of_use), urlTou, getString(R.string.agree)
                    )
                )
            }
        }, 0, spanTerms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // create link for "privacy policy"
        val urlPp: String = preferences.lastInitData?.appContents?.privacyPolicyUrl ?: ""
        val spanPolicy = Spannable.Factory.getInstance().newSpannable(getString(R.string.privacy_policy))
        spanPolicy.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            }
            override fun onClick(p0: View) {
                startActivity(
                    WebActivity.createIntent(
                        requireContext(), getString(R.string.privacy_policy), urlPp, getString(R.string.agree)
                    )
                )
            }
        }, 0, spanPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.apply {
            // required to make links clickable
            movementMethod = LinkMovementMethod.getInstance()
            // create terms & conditions sign-in section
            text = SpannableStringBuilder()
                .append(getString(R.string.terms_subscription_1)).append(" ")
                .apply {
                    // Arguments are evaluated left to right, so the start is the length before
                    // appending and the end is the length after. For example, a 2-character prefix
                    // and a 14-character label give a bold range of 2 to 16.
                    setSpan(StyleSpan(Typeface.BOLD), this.length, this.append(spanTerms).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                .append(" ").append(getString(R.string.terms_sign_2)).append(" ")
                .apply {
                    // Same technique as above, bolding exactly the appended privacy policy span.
                    setSpan(StyleSpan(Typeface.BOLD), this.length, this.append(spanPolicy).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                .append(" ").append(getString(R.string.terms_sign_3))
        }
    }

    private fun setupGoods(memberCode: String?, goods: AccountGoods?) {
        binding.apply {
            // Shows "- WIB" when there are no goods or no end date, because the suffix is added in
            // every case.
            tvSubscriptionLifespan.text = "${goods?.subscribeEndedAt?.toHumanDateTimeString() ?:"-"} WIB"
            // A null member code is checked as an empty string, so the notes show only if
            // isSubscribed accepts that value.
            llSubscriptionNotes.visibility = if (preferences.isSubscribed(memberCode ?: "")) View.VISIBLE else View.GONE
        }
    }

    private fun setupViews() {
        val appName = getString(R.string.app_name)
        // A new sheet is created each time the view is set up, bound to the hosting activity.
        sheetRequireSignIn = SheetRequireSignIn(requireActivity())
        binding.apply {
            tvTitle.text = getString(R.string.premium_of, appName)
            tvDescribe.text = getString(R.string.premium_describe_of, appName)
            setupTerms(tvTerms)
            btnSubscribe.setOnClickListener { goSubscribe() }
            // The listener is always installed, but it forwards only when an onScroll callback was
            // supplied.
            nsMain.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
                onScroll?.invoke(view)
            })
        }
    }

    private fun goSubscribe() {
        // open custom tabs or open product activity
        val shopUrl = preferences.lastInitData?.appContents?.openShopUrl
        // Uses the host activity's account, not the fragment's accountData. A host that is not a
        // BaseActivity, or one without an account, leads to the sign-in sheet.
        val accountData = (activity as? BaseActivity)?.accountData
        accountData?.let {
            if (shopUrl.isNullOrEmpty()) { // open product activity
                requireContext().startActivity(Intent(requireContext(), ProductActivity::class.java))
            } else {
                // A fresh random id is made on each tap. The shop URL gets the uid, package_name
                // and external_id parameters in that order.
                val externalId = UUID.randomUUID().toString()
                val urlWithUid = shopUrl.toUri().addUriParameter("uid", it.code)
                val packageName = requireActivity().packageName
                val urlParams = urlWithUid
                    .addUriParameter("package_name", packageName)
                    .addUriParameter("external_id", externalId)
                // Opens through the injected CustomTabsIntent rather than an in-app web screen.
                customTabsIntent.launchUrl(requireContext(), urlParams)
            }
        } ?: kotlin.run {
            sheetRequireSignIn.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

}
