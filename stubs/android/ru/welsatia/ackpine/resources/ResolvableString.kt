// Stand-in for ru.welsatia.ackpine.resources.ResolvableString, from the package-installer library
// (not served here): a text that is resolved against a Context when shown.
package ru.welsatia.ackpine.resources

import android.content.Context
import androidx.annotation.StringRes

interface ResolvableString {

    fun resolve(context: Context): String

    companion object {
        /** A text that resolves to "". */
        @JvmStatic
        fun empty(): ResolvableString = Empty

        /** A text given as it is. */
        @JvmStatic
        fun raw(value: String): ResolvableString = Raw(value)

        /** A string resource, formatted with [args] when resolved. */
        @JvmStatic
        fun transientResource(@StringRes stringId: Int, vararg args: Any): ResolvableString =
            Resource(stringId, args)
    }

    private object Empty : ResolvableString {
        override fun resolve(context: Context) = ""
    }

    private class Raw(private val value: String) : ResolvableString {
        override fun resolve(context: Context) = value
    }

    private class Resource(private val stringId: Int, private val args: Array<out Any>) : ResolvableString {
        override fun resolve(context: Context): String = context.getString(stringId, *args)
    }
}
