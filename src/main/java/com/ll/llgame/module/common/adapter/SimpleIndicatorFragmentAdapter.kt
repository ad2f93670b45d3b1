/*
 * Serves a fixed list of fragments to a ViewPager: the page count and each page come straight from
 * the list given to the constructor, and behavior goes to FragmentPagerAdapter.
 */
package com.ll.llgame.module.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SimpleIndicatorFragmentAdapter : FragmentPagerAdapter {
  private var fragments: ArrayList<Fragment>

  constructor(fm: FragmentManager,
      behavior: Int, fragments: ArrayList<Fragment>) : super(fm, behavior) {
    this.fragments = fragments
  }

  override fun getCount(): Int = this.fragments.size

  /**
   * FragmentPagerAdapter asks for a position only when no fragment is attached for it yet.
   */
  override fun getItem(position: Int): Fragment = this.fragments[position]
}
