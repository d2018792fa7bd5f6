/*
 * Hosts the download list as a standalone screen. It puts DownloadFragment, created in its true
 * mode, into fl_container under a fixed tag, then makes the tagged fragment visible. The toolbar's
 * navigation button closes the activity.
 */
package id.selsaro.plus.ui.component.download.offline

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import id.selsaro.plus.R
import id.selsaro.plus.databinding.ActivityDownloadOfflineBinding
import id.selsaro.plus.ui.base.BaseActivity
import id.selsaro.plus.ui.component.main.library.download.DownloadFragment

@AndroidEntryPoint
class DownloadOfflineActivity : BaseActivity() {

    companion object {
        /**
         * The same tag is used to add and to look up the fragment, so the two must stay equal.
         */
        const val FRAGMENT_TAG = "DownloadFragment"
    }

    private lateinit var binding: ActivityDownloadOfflineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadOfflineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupView()
    }

    private fun setupView() {
        val downloadFragment = DownloadFragment.newInstance(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Add Fragment
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            // Adding only when no tagged fragment exists stops a second copy from stacking on one
            // the fragment manager restored after recreation.
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, downloadFragment, FRAGMENT_TAG)
                .commit()
        }

        // Show Fragment
        supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let { fragment ->
            supportFragmentManager.beginTransaction().show(fragment).commit()
        }
    }
}
