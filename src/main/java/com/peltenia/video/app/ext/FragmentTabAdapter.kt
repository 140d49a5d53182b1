/*
 * Serves pages to a ViewPager2 from a fragments list, which must be assigned before the adapter is
 * asked for its count or a page.
 */
package com.peltenia.video.app.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    lateinit var fragments: ArrayList<Fragment>
}
