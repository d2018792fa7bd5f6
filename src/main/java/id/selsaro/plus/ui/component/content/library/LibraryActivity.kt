/*
 * Shows the library screen. onCreate inflates the binding, sets its root as the content view and
 * then calls setupViews, which can rely on binding being assigned.
 */
package id.selsaro.plus.ui.component.content.library

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import id.selsaro.plus.databinding.ActivityLibraryBinding
import id.selsaro.plus.ui.base.BaseActivity

@AndroidEntryPoint
class LibraryActivity : Hilt_LibraryActivity() {

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLibraryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {

    }
}
