/*
 * Property reference to CommentType.id with JVM getter signature getId()I; get casts its receiver,
 * so any other receiver type throws.
 */
package id.selsaro.plus.ui.component.comment

import id.selsaro.plus.ui.component.comment.CommentFragment.Companion.CommentType
import kotlin.jvm.internal.PropertyReference1Impl

private object CommentTypeIdProperty : PropertyReference1Impl(
    CommentType::class.java, "id", "getId()I", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CommentType).id
    }
}
