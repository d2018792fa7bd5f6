/*
 * Hosts the collection screen: onCreate inflates the layout through view binding, then setupViews
 * makes the toolbar's navigation button close the activity.
 */
package id.selsaro.plus.ui.component.collection

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.databinding.ActivityCollectionBinding

@AndroidEntryPoint
class CollectionActivity : Hilt_CollectionActivity() {
    private lateinit var binding: ActivityCollectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before setupViews, which reads binding.toolbar; reading a lateinit property
        // before assignment throws.
        binding = ActivityCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    private fun setupViews() {

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }
}
