/*
 * Supplies ViewPager2 with fragments kept in the order they were added, returning the same stored
 * instance for each position. addFragment sends no change notification to the adapter.
 */
package id.selsaro.plus.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val arrayList = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment){
        arrayList.add(fragment)
    }

    override fun getItemCount(): Int {
        return arrayList.count()
    }

    override fun createFragment(position: Int): Fragment {
        return arrayList[position]
    }
}
