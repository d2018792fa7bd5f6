/*
 * Opens a download selection screen for a series and, optionally, a chapter. createIntent stores
 * both ids as string extras, and the lazy properties read them back under the same keys. onCreate
 * inflates the layout and makes the toolbar's navigation button close the screen.
 */
package id.selsaro.plus.ui.component.download.selection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.databinding.ActivitySelectionDownloadBinding

@AndroidEntryPoint
class SelectionDownloadActivity : Hilt_SelectionDownloadActivity() {
    companion object {
        fun createIntent(
            context: Context,
            seriesId: String,
            chapterId: String? = null
        ): Intent {
            return Intent(context, SelectionDownloadActivity::class.java).apply {
                putExtra("main.intent.extra.EXTRA_SERIES_ID", seriesId)
                // A null chapterId is still put, so it reads back as null and becomes an empty
                // string below.
                putExtra("main.intent.extra.EXTRA_CHAPTER_ID", chapterId)
            }
        }
    }

    private lateinit var binding: ActivitySelectionDownloadBinding

    /**
     * Read on first access; a missing extra yields an empty string.
     */
    private val seriesId: String by lazy {
        intent.getStringExtra("main.intent.extra.EXTRA_SERIES_ID").orEmpty()
    }

    private val chapterId: String by lazy {
        intent.getStringExtra("main.intent.extra.EXTRA_CHAPTER_ID").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectionDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
