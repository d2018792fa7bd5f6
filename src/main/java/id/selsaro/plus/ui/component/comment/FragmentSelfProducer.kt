/*
 * Returns the fragment it was built with, so the fragment serves as its own owner.
 */
package id.selsaro.plus.ui.component.comment

import androidx.fragment.app.Fragment

public class FragmentSelfProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
