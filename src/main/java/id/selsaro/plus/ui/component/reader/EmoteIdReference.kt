/*
 * Property reference to Emote's id that reads the value by casting the receiver; a non-Emote
 * receiver throws ClassCastException.
 */
package id.selsaro.plus.ui.component.reader

import id.selsaro.plus.data.state.Emote

import kotlin.jvm.internal.PropertyReference1Impl

internal object EmoteIdReference : PropertyReference1Impl(
    Emote::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): String?{
        return (receiver as Emote).id
    }
}
