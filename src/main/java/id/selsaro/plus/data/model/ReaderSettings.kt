/*
 * Holds the reader's preferences, stored as JSON through kotlinx.serialization under snake_case
 * keys and passed between Android components as a Parcelable. Modes are kept as raw id strings and
 * mapped to enums only when read, and brightness and auto-scroll pixel speeds are derived on each
 * access. writeToParcel and Creator must handle the fields in the same order.
 */
package id.selsaro.plus.data.model

import android.os.Parcel
import android.os.Parcelable
import id.selsaro.plus.data.state.AutoScrollMode
import id.selsaro.plus.data.state.ReadMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.abs

@Serializable
data class ReaderSettings(
    @SerialName("read_mode")
    var readMode: String = "lazy_load",
    @SerialName("auto_scroll_mode")
    var autoScrollMode: String = "scroll",
    @SerialName("is_full_screen")
    var isFullscreen: Boolean = true,
    @SerialName("keep_screen_on")
    var keepScreenOn: Boolean = false,
    @SerialName("use_brightness")
    var useBrightness: Boolean = false,
    @SerialName("use_night_shift")
    var useNightShift: Boolean = false,
    @SerialName("use_marathon")
    var useMarathon: Boolean = true,
    @SerialName("brightness")
    var brightness: Int = 50,
    @SerialName("auto_scroll_speed_1")
    var autoScrollSpeed1: Int = 24,
    @SerialName("auto_scroll_speed_2")
    var autoScrollSpeed2: Int = 68,
    @SerialName("swipe_scroll") var swipeScroll: Boolean = false
) : Parcelable {

    /**
     * Gives 0 whenever brightness is switched off, so a stored brightness of 80 with useBrightness
     * false yields 0.
     */
    val brightnessValue: Int get() = brightness.takeIf { useBrightness } ?: 0

    /**
     * An unknown or stale id falls back to LAZY_LOAD instead of failing.
     */
    fun getReadMode(): ReadMode = ReadMode.values().firstOrNull { it.id == readMode } ?: ReadMode.LAZY_LOAD

    /**
     * Any id that matches no AutoScrollMode yields INACTIVE.
     */
    fun getAutoScrollMode(): AutoScrollMode = AutoScrollMode.values().firstOrNull { it.id == autoScrollMode } ?: AutoScrollMode.INACTIVE

    /**
     * Linear map where 0 gives 8 and 100 gives 0.5, so the default 24 gives 8 - 1.8 = 6.2; abs
     * keeps values above about 106.7 positive.
     */
    val pixelAutoScrollSpeed1: Float get() = abs(8f - autoScrollSpeed1.toLong() / 100f * 7.5f)

    /**
     * Same formula, so the default 68 gives 8 - 5.1 = 2.9.
     */
    val pixelAutoScrollSpeed2: Float get() = abs(8f - autoScrollSpeed2.toLong() / 100f * 7.5f)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go in as 1 or 0, and the field order here must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(readMode)
            writeString(autoScrollMode)
            writeInt(if (isFullscreen) 1 else 0)
            writeInt(if (keepScreenOn) 1 else 0)
            writeInt(if (useBrightness) 1 else 0)
            writeInt(if (useNightShift) 1 else 0)
            writeInt(if (useMarathon) 1 else 0)
            writeInt(brightness)
            writeInt(autoScrollSpeed1)
            writeInt(autoScrollSpeed2)
            writeInt(if (swipeScroll) 1 else 0)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ReaderSettings> = Creator()
    }

    class Creator : Parcelable.Creator<ReaderSettings> {

        override fun createFromParcel(source: Parcel): ReaderSettings {
            // Reads back in the writer's order, and any nonzero int counts as true.
            return ReaderSettings(
                readMode = source.readString()!!,
                autoScrollMode = source.readString()!!,
                isFullscreen = source.readInt() != 0,
                keepScreenOn = source.readInt() != 0,
                useBrightness = source.readInt() != 0,
                useNightShift = source.readInt() != 0,
                useMarathon = source.readInt() != 0,
                brightness = source.readInt(),
                autoScrollSpeed1 = source.readInt(),
                autoScrollSpeed2 = source.readInt(),
                swipeScroll = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReaderSettings?> {
            return arrayOfNulls(size)
        }

    }

}
