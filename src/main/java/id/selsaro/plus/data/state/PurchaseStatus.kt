/*
 * Describes each order status with a string id, a display title, a user-facing message, a label
 * text color, a background color and an icon, so one value carries everything needed to show a
 * status.
 */
package id.selsaro.plus.data.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import id.selsaro.plus.R

/**
 * The color pairs follow the same text_/bg_*_light pattern as LabelColor: warning for processed,
 * success for completed, gray for canceled and danger for failed.
 */
enum class PurchaseStatus(
    val id: String,
    val title: String,
    val message: String,
    @ColorRes val labelColor: Int,
    @ColorRes val backgroundColor: Int,
    @DrawableRes val icon: Int
) {
    PROCESSED(
        id = "processed",
        title = "Diproses",
        message = "Pesananmu sedang diproses.",
        R.color.text_warning,
        R.color.bg_warning_light,
        R.drawable.ic_wallet
    ),
    COMPLETED(
        id = "completed",
        title = "Selesai",
        message = "Pesananmu sudah dikirim. Terima kasih.",
        R.color.text_success,
        R.color.bg_success_light,
        R.drawable.ic_check
    ),
    CANCELED(
        id = "canceled",
        title = "Dibatalkan",
        message = "Pesananmu telah dibatalkan.",
        R.color.text_gray,
        R.color.bg_gray_light,
        R.drawable.ic_xmark
    ),
    /**
     * FAILED shares the xmark icon with CANCELED, so only its danger colors, title and message set
     * the two apart.
     */
    FAILED(
        id = "failed",
        title = "Gagal",
        message = "Mohon hubungi kami untuk info lebih lanjut.",
        R.color.text_danger,
        R.color.bg_danger_light,
        R.drawable.ic_xmark
    ),
}
