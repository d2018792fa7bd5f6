/*
 * Returns the same Fragment given at construction on every invoke call.
 */
package id.selsaro.plus.ui.component.reply

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
