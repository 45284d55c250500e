/*
 * Builds a fragment for each of the four coupon pages. Pages 0 and 1 receive fixed type strings,
 * page 2 gets ServiceCouponFragment, and any other position gets ShopCouponListFragment.
 */
package com.pelreren.client3.user.coupon

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CouponPagerAdapter(activity: CouponActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> return PrepayCouponFragment.newInstance(
                "01,03",
            )
            1 -> return PrizeCouponFragment.newInstance("02")
            2 -> return ServiceCouponFragment.newInstance()
            else -> return ShopCouponListFragment()
        }
    }

    override fun getItemCount(): Int {
        return 4
    }
}
