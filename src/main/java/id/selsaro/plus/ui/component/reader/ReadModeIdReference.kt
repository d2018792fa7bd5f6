/*
 * Property reference to ReadMode's id that reads the value by casting the receiver; a non-ReadMode
 * receiver throws ClassCastException.
 */
package id.selsaro.plus.ui.component.reader

import id.selsaro.plus.data.state.ReadMode

import kotlin.jvm.internal.PropertyReference1Impl

internal object ReadModeIdReference : PropertyReference1Impl(
    ReadMode::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): String?{
        return (receiver as ReadMode).id
    }
}
