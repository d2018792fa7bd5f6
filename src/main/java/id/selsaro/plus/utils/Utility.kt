/*
 * Groups app-wide helpers: URL checks, timestamp formatting and parsing, clipboard copy,
 * night-mode switching, square-cropped bitmap scaling, and string encryption through SecurityUtil.
 * getDateTime and getTimeMilliSec share the pattern "yyyy-MM-dd HH:mm:ss" in the default locale,
 * so a string from one parses in the other. e and s pass SecurityUtil the same key and third
 * argument, so s can reverse e only while k() returns the same text.
 */
package id.selsaro.plus.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.util.Base64
import android.util.Patterns
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatDelegate
import id.selsaro.plus.data.state.AppTheme
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

object Utility {

   fun isUrlValid(url: String): Boolean {
      // Both checks must pass; URLUtil.isValidUrl also requires a recognised scheme prefix, which
      // Patterns.WEB_URL alone does not.
      return Patterns.WEB_URL.matcher(url).matches() && URLUtil.isValidUrl(url)
   }

   @JvmName("isUrlValidText")
   fun String.isUrlValid(): Boolean = isUrlValid(this)

   fun getDateTime(): String {
      val currentDate = Calendar.getInstance().time
      val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
      return dateFormat.format(currentDate)
   }

   fun copyText(context: Context, text: String) {
      val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val clip = ClipData.newPlainText("name", text)
      clipboard.setPrimaryClip(clip)
   }

   fun switchAppCompactTheme(appTheme: AppTheme) {
      val nightMode = if (!appTheme.isNightMode) {
         AppCompatDelegate.MODE_NIGHT_NO
      } else {
         AppCompatDelegate.MODE_NIGHT_YES
      }

      AppCompatDelegate.setDefaultNightMode(nightMode)
   }

   fun getTimeMilliSec(dateTimeString: String = getDateTime()): Long {
      val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
      return try {
         val date = dateFormat.parse(dateTimeString)
         // Unparseable input returns 0L here or in the catch instead of throwing, so callers
         // cannot tell it from the epoch.
         date?.time ?: 0L
      } catch (e: Exception) {
         e.printStackTrace()
         0L
      }
   }

   fun e(plainText: String) = SecurityUtil().encrypt(plainText, "org.kom" + k() + "s", 179.toString())

   fun s(plainText: String) = SecurityUtil().decrypt(plainText, "org.kom" + k() + "s", 179.toString())

   // Builds the middle part of the key passed to SecurityUtil
   private fun k(): String {
      var k = ""

      // The middle part is built only when the decoded text has more than one character; otherwise
      // k stays empty.
      if (String(Base64.decode("cXlHang1aDdCcw==", Base64.DEFAULT)).length > 1) {
         try {
            // If the decoded text is shorter than six characters, substring throws and the catch
            // leaves k empty.
            val k1 = String(Base64.decode("cXlHang1aDdCcw==", Base64.DEFAULT)).substring(0, 6)
            val k2 = "V48Tkh".replace("8", "6")
            // Takes from index 6 up to, but not including, the last character.
            val k3 = String(Base64.decode("cXlHang1aDdCcw==", Base64.DEFAULT)).substring(6, String(
               Base64.decode("cXlHang1aDdCcw==", Base64.DEFAULT)).length - 1)
            k = "$k1$k2$k3"
         } catch (e: Exception) {
            // Do nothing
         }
      }

      return "iku.$k"
   }

   fun scaleDownBitmap(realImage: Bitmap, maxImageSize: Float, filter: Boolean): Bitmap? {
      try {
         // Crops a centred square whose side is the shorter dimension, so a 400x300 image becomes
         // 300x300.
         val thumb = ThumbnailUtils.extractThumbnail(realImage, realImage.width.coerceAtMost(realImage.height), realImage.width.coerceAtMost(realImage.height))

         // The thumb is square, so the ratio is maxImageSize over its side: 150 over 300 gives 0.5
         // and a 150x150 result, while a larger maxImageSize scales up.
         val ratio1 = (maxImageSize / thumb.width).coerceAtMost(maxImageSize / thumb.height)
         val width1 = (ratio1 * thumb.width).roundToInt()
         val height1 = (ratio1 * thumb.height).roundToInt()

         return Bitmap.createScaledBitmap(thumb, width1, height1, filter)
      } catch (e: Exception) {
         return null
      }
   }

}
