/*
 * Lets the signed-in user edit the profile form and send it. onCreate builds the views, fills the
 * form from the cached account and subscribes to the view model's update result, which controls
 * the loading dialog, the toasts and closing the screen. onAccountChange can fill the form later,
 * and isFilled limits filling to one time. A picked image goes through the cropper sheet into
 * pickedImage. save checks the display name, builds the request and passes it with that bitmap to
 * AccountViewModel.accountUpdate.
 */
package id.selsaro.plus.ui.component.account.update

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.data.api.account.update.AccountUpdateRequest
import id.selsaro.plus.data.local.account.AccountData
import id.selsaro.plus.data.state.ApiResult
import id.selsaro.plus.databinding.ActivityUpdateAccountBinding
import id.selsaro.plus.ui.component.account.AccountViewModel
import id.selsaro.plus.ui.sheet.SheetImageCropper
import id.selsaro.plus.utils.Extension.loadImage
import id.selsaro.plus.utils.Extension.makeToast
import id.selsaro.plus.utils.Extension.safeCollectFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Edits the signed-in account: display name, bio, gender, date of birth and profile image. Saving
 * sends one multipart update; on success the local account row is merged by the API call and the
 * screen closes.
 */
@AndroidEntryPoint
class UpdateAccountActivity : Hilt_UpdateAccountActivity() {

    private lateinit var binding: ActivityUpdateAccountBinding
    private val viewModel: AccountViewModel by viewModels()

    /**
     * The image picked and cropped in this session; null keeps the current profile image.
     */
    private var pickedImage: Bitmap? = null
    /**
     * Once true, fillAccount returns early, so only the first non-null account reaches the form.
     */
    private var isFilled = false

    private lateinit var sheetImageCropper: SheetImageCropper

    // A picked image opens in the cropper; its result becomes the new profile image.
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) sheetImageCropper.show(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        // The base class reads the account only once the screen is started, so this call usually
        // gets null and the form is filled from onAccountChange.
        fillAccount(getAccountData())

        safeCollectFlow(viewModel.updateResponse) { result ->
            when (result) {
                is ApiResult.Loading -> loading.show()
                is ApiResult.Error -> {
                    loading.dismiss()
                    makeToast(result.error.message)
                }
                is ApiResult.Success -> {
                    loading.dismiss()
                    makeToast(result.response.message)
                    // Only a response code of "OK" closes the screen; any other code shows its
                    // message and keeps the form open for another try.
                    if (result.response.code == "OK") {
                        finish()
                    }
                }
            }
        }
    }

    override fun onAccountChange(updatedAccountData: AccountData?) {
        super.onAccountChange(updatedAccountData)
        // The account row may arrive after onCreate; the form is filled once, so typing is kept.
        fillAccount(updatedAccountData)
    }

    private fun setupViews() = with(binding) {
        toolbar.setNavigationOnClickListener { finish() }
        // The cropper is created here, before any image can be picked, because the pickImage
        // callback reads this lateinit field.
        sheetImageCropper = SheetImageCropper(this@UpdateAccountActivity) { bitmap ->
            pickedImage = bitmap
            ivProfile.setImageBitmap(bitmap)
        }
        dropdownGender.setSimpleItems(resources.getStringArray(R.array.gender_options))
        cvProfile.setOnClickListener { pickImage.launch("image/*") }
        tvEditProfileImage.setOnClickListener { pickImage.launch("image/*") }
        edDateOfBirth.setOnClickListener {
            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.select_date_of_birth))
                .build()
            picker.addOnPositiveButtonClickListener { millis ->
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                format.timeZone = TimeZone.getTimeZone("UTC")
                edDateOfBirth.setText(format.format(Date(millis)))
            }
            picker.show(supportFragmentManager, "DatePicker")
        }
        btnSave.setOnClickListener { save() }
    }

    private fun fillAccount(account: AccountData?) = with(binding) {
        if (account == null || isFilled) return@with
        isFilled = true
        edDisplayName.setText(account.displayName)
        edBio.setText(account.profileBio)
        // Passing false turns off filtering, so setting the text does not open the dropdown's
        // suggestion list.
        dropdownGender.setText(account.gender, false)
        edDateOfBirth.setText(account.dateOfBirth)
        account.profileImage?.let { ivProfile.loadImage(it) }
    }

    private fun save() = with(binding) {
        // A blank or whitespace-only name sets the field error and stops here; a valid name clears
        // any earlier error.
        val displayName = edDisplayName.text?.toString().orEmpty().trim()
        edLayoutDisplayName.error = if (displayName.isEmpty()) getString(R.string.error_input_empty) else null
        if (displayName.isEmpty()) return@with

        // An empty gender or date is sent as null, while an empty bio is sent as an empty string;
        // username is always null from this screen.
        val request = AccountUpdateRequest(
            username = null,
            displayName = displayName,
            profileBio = edBio.text?.toString()?.trim(),
            gender = dropdownGender.text?.toString()?.takeIf { it.isNotEmpty() },
            dateOfBirth = edDateOfBirth.text?.toString()?.takeIf { it.isNotEmpty() },
        )
        viewModel.accountUpdate(this@UpdateAccountActivity, request, pickedImage)
    }
}
