/*
 * Shows the catalogue screen. onCreate inflates the view-binding layout, makes its root the
 * content view and only then calls setupViews, so code placed there can use binding.
 */
package id.selsaro.plus.ui.component.content.catalogue

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import id.selsaro.plus.databinding.ActivityCatalogueBinding
import id.selsaro.plus.ui.base.BaseActivity

@AndroidEntryPoint
class CatalogueActivity : Hilt_CatalogueActivity() {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCatalogueBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCatalogueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {

    }
}
