/*
 * Hosts one comment screen. It reads a series id and an optional chapter id from the launch intent
 * and picks chapter or series comments. It encodes the ids as CommentParams JSON and hands that,
 * with a bottom spacing, to a CommentFragment held under FRAGMENT_TAG. Callers should build the
 * intent through createIntent so the extra keys match the ones read here.
 */
package id.selsaro.plus.ui.component.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.intuit.sdp.R
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.data.model.CommentParams
import id.selsaro.plus.databinding.ActivityCommentBinding
import id.selsaro.plus.ui.component.comment.CommentFragment.Companion.CommentType
import id.selsaro.plus.ui.component.comment.CommentFragment.Companion.Options
import id.selsaro.plus.utils.Extension
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@AndroidEntryPoint
class CommentActivity : Hilt_CommentActivity() {
    private lateinit var binding: ActivityCommentBinding

    /**
     * A missing extra becomes an empty string, so seriesId is never null.
     */
    private val seriesId by lazy {
        intent.getStringExtra("main.intent.extra.EXTRA_SERIES_ID").orEmpty()
    }

    /**
     * createIntent stores a null chapter id when none is given, and orEmpty turns that into an
     * empty string, which setupViews treats as series mode.
     */
    private val chapterId by lazy {
        intent.getStringExtra("main.intent.extra.EXTRA_CHAPTER_ID").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Example: createIntent(ctx, "s1") leaves chapterId empty, so the type is SERIES;
        // createIntent(ctx, "s1", "c9") gives CHAPTER.
        val type = CommentType.CHAPTER.takeIf { chapterId.isNotEmpty() } ?: CommentType.SERIES

        // Comments are keyed by the CommentParams JSON the fragment reads; series comments carry no chapter id
        val code = Json.encodeToString(CommentParams(seriesId, null, chapterId.ifEmpty { null }, null))

        // The spacing dimension comes from the sdp library's R, which is the R imported here, so
        // the container id below must use the app's fully qualified R.
        val options = Options(
            heads = code,
            extraBottomSpace = Extension.dimenToPx(binding.root, R.dimen._57sdp)
        )
        // Adding is skipped when the fragment manager already holds the tagged fragment, for
        // example after recreation, so a second copy is not stacked in the container.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            val fragment = CommentFragment.newInstance(type, options)
            supportFragmentManager.beginTransaction()
                .add(id.selsaro.plus.R.id.fl_container, fragment, FRAGMENT_TAG)
                .commit()
        }
        // Makes sure the tagged fragment, when the manager can find it, is not left hidden.
        supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            ?.let { supportFragmentManager.beginTransaction().show(it).commit() }
    }

    companion object {
        const val FRAGMENT_TAG = "CommentFragment"
        fun createIntent(context: Context, seriesId: String, chapterId: String? = null): Intent {
            return Intent(context, CommentActivity::class.java).apply {
                putExtra("main.intent.extra.EXTRA_SERIES_ID", seriesId)
                putExtra("main.intent.extra.EXTRA_CHAPTER_ID", chapterId)
            }
        }
    }
}
