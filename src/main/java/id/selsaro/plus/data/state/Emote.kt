/*
 * Defines seven reaction types, each with a string id, a display title, a drawable icon and a
 * color resource.
 */
package id.selsaro.plus.data.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import id.selsaro.plus.R

enum class Emote(val id: String, val title: String, @DrawableRes val resId: Int, @ColorRes val colorId: Int) {
    LIKE(id = "like", title = "Suka", R.drawable.react_like, R.color.blue_highlight),
    /**
     * LOVE and CARE share the red heart color, and HAHA, WOW and SAD share the warning text color,
     * so the color alone cannot identify a reaction.
     */
    LOVE(id = "love", title = "Super", R.drawable.react_love, R.color.red_heart),
    CARE(id = "care", title = "Peduli", R.drawable.react_care, R.color.red_heart),
    HAHA(id = "haha", title = "Haha", R.drawable.react_haha, R.color.text_warning),
    WOW(id = "wow", title = "Wow", R.drawable.react_wow, R.color.text_warning),
    SAD(id = "sad", title = "Sedih", R.drawable.react_sad, R.color.text_warning),
    ANGRY(id = "angry", title = "Marah", R.drawable.react_angry, R.color.red),
    ;
}
