/*
 * Shows a legal menu whose two entries open WebActivity with a localized title and a URL. The URLs
 * come from the last init data kept in PreferencesManager, which is injected before onCreate runs.
 */
package id.selsaro.plus.ui.component.legal

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import id.selsaro.plus.R
import id.selsaro.plus.databinding.ActivityLegalBinding
import id.selsaro.plus.ui.base.BaseActivity
import id.selsaro.plus.ui.component.web.WebActivity
import id.selsaro.plus.utils.PreferencesManager

import javax.inject.Inject

@AndroidEntryPoint
class LegalActivity : Hilt_LegalActivity() {

    private lateinit var binding: ActivityLegalBinding

    @Inject
    lateinit var preferences: PreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLegalBinding.inflate(layoutInflater)
        setContentView(binding.root, true)
        setupViews()
    }

    private fun setupViews() {
        // The URLs are read once here, so later changes to the stored init data are not seen until
        // the activity is created again.
        val appContents = preferences.lastInitData?.appContents

        // A missing init data, app contents object or URL becomes an empty string instead of null.
        val termsOfUseUrl = appContents?.termsOfUseUrl.orEmpty()
        val privacyPolicyUrl = appContents?.privacyPolicyUrl.orEmpty()

        // Each listener captures the URL read above and starts a new WebActivity on every tap.
        binding.llMenuTermsOfUse.setOnClickListener {
            startActivity(
                WebActivity.createIntent(this, getString(R.string.terms_of_use), termsOfUseUrl)
            )
        }

        binding.llMenuPrivacyPolicy.setOnClickListener {
            startActivity(
                WebActivity.createIntent(this, getString(R.string.privacy_policy), privacyPolicyUrl)
            )
        }
    }
}
