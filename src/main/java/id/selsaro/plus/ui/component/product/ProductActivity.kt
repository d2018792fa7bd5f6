/*
 * Inflates the view-binding layout in onCreate and sets it as the screen content before setupViews
 * runs; the product view model is created lazily from the activity's ViewModel store.
 */
package id.selsaro.plus.ui.component.product

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.databinding.ActivityProductBinding

@AndroidEntryPoint
class ProductActivity : Hilt_ProductActivity() {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityProductBinding
    private val viewModel: ProductViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {

    }


}
