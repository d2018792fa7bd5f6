/*
 * Maps each label style id to a pair of color resources, one for text and one for background.
 */
package id.selsaro.plus.data.state

import androidx.annotation.ColorRes
import id.selsaro.plus.R

/**
 * Each entry pairs a text_ color with the bg_*_light resource of the same name stem, so adding a
 * style needs both resources defined.
 */
enum class LabelColor(	val id: String, @ColorRes val color: Int, @ColorRes val backgroundColor: Int) {
    SUCCESS(id = "success", R.color.text_success, R.color.bg_success_light),
    DANGER(id = "danger", R.color.text_danger, R.color.bg_danger_light),
    WARNING(id = "warning", R.color.text_warning, R.color.bg_warning_light),
    INFO(id = "info", R.color.text_info, R.color.bg_info_light),
    XSMOOTH(id = "xsmooth", R.color.text_xsmooth, R.color.bg_xsmooth_light),
    XINSPIRE(id = "xinspire", R.color.text_xinspire, R.color.bg_xinspire_light),
    GRAY(id = "gray", R.color.text_gray, R.color.bg_gray_light),
}
