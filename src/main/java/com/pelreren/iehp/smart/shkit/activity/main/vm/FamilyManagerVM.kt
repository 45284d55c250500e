/*
 * Drives the family-selection drawer inside a DrawerLayout. On construction it registers with
 * EventBus and loads a cached family list from a per-user file into familyList. It then binds a
 * RecyclerView adapter that marks the current family. Tapping a row posts FamilyChangeEvent only
 * when that family differs from the current one, then closes the drawer. A HomeDrawerOpenEvent
 * opens the drawer. updateFamilyList replaces the list contents in place, and destroy must be
 * called to unregister from EventBus.
 */
package com.pelreren.iehp.smart.shkit.activity.main.vm

import com.pelreren.iehp.smart.shkit.R
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrozo.iehp.pelreren.iehp.util.FileUtil
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.main.event.FamilyChangeEvent
import com.pelreren.iehp.smart.shkit.activity.main.event.HomeDrawerOpenEvent
import com.pelreren.iehp.smart.shkit.activity.main.view.IHomeDrawer
import com.pelreren.iehp.smart.shkit.activity.my.family.MyFamilyActivity
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter
import com.pelreren.iehp.smart.shkit.adapter.ComHolder
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil
import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyManagerVM(private val drawerLayout: DrawerLayout) : IHomeDrawer {
    private val rvFamily: RecyclerView by lazy {
        drawerLayout.findViewById<RecyclerView>(R.id.rv_family)
    }

    /**
     * Last current family id seen by the slide listener; starting at -1 forces a rebind on the
     * first slide.
     */
    private var curFamilyId = -1L

    private val adapter: ComAdapter<HomePageFamilyListBean.DataBean.ListBean> by lazy {
        // The adapter is given familyList itself, so rows change by clearing and refilling that
        // same list and then notifying.
        object : ComAdapter<HomePageFamilyListBean.DataBean.ListBean>(drawerLayout.context, R.layout.item_family, familyList) {
            override fun convert(holder: ComHolder, bean: HomePageFamilyListBean.DataBean.ListBean) {
                holder.setText(R.id.tv_name, bean.familyName)
                holder.itemView.setOnClickListener(clickListener)
                val imgChecked = holder.getView<ImageView>(R.id.img_checked)
                // The check icon compares each row with the app user's current family id at bind
                // time.
                imgChecked.setImageResource(if (bean.familyId == SHUIKitImpl.getInstance().appUserInfo.currentFamilyId) R.mipmap.renzhenghege else R.mipmap.nohege)
                holder.setText(R.id.tv_desc, mContext.getString(R.string.family_desc_format, bean.roomCount, bean.deviceCount, bean.memberCount))
                // The row bean is stored in the view tag so the shared clickListener can read it
                // back.
                holder.itemView.tag = bean
            }
        }
    }

    /**
     * The cache path is fixed from the user id when this object is created.
     */
    private val USER_FAMILY_LIST_FILE_PATH = ConstantUtil.USERDATAPATH + SHUIKitImpl.getInstance().appUserInfo.userId + "FamilyList";

    internal val familyList: MutableList<HomePageFamilyListBean.DataBean.ListBean> = mutableListOf()


    internal val clickListener: View.OnClickListener by lazy {
        View.OnClickListener { view ->
            val bean = view.tag as HomePageFamilyListBean.DataBean.ListBean
            // Re-selecting the current family posts nothing and only closes the drawer.
            if (bean.familyId != SHUIKitImpl.getInstance().appUserInfo.currentFamilyId) {
                EventBus.getDefault().post(FamilyChangeEvent(bean))
            }
            drawerLayout.closeDrawer(GravityCompat.START)
        }
    }


    init {
        EventBus.getDefault().register(this)
        val localFamilyList = FileUtil.readObject(USER_FAMILY_LIST_FILE_PATH)
        // Only a List read back from the file replaces familyList; any other result leaves it
        // empty. The elements are cast without a per-item check.
        if (localFamilyList is List<*>) {
            familyList.clear()
            familyList.addAll(localFamilyList as List<HomePageFamilyListBean.DataBean.ListBean>)
        }
        rvFamily.adapter = adapter

        drawerLayout.findViewById<TextView>(R.id.tv_family_manager).setOnClickListener {
            drawerLayout.context.startActivity(Intent(drawerLayout.context, MyFamilyActivity::class.java))
            drawerLayout.closeDrawer(GravityCompat.START)
        }

        drawerLayout.setDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            // The slide callback is the refresh hook: if the current family changed since the last
            // slide, all rows are rebound so the check icon moves.
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                if (curFamilyId != SHUIKitImpl.getInstance().appUserInfo.currentFamilyId) {
                    curFamilyId = SHUIKitImpl.getInstance().appUserInfo.currentFamilyId
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }
        })
    }

    fun destroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: HomeDrawerOpenEvent) {
        openDrawer()
    }


    override fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun updateFamilyList(newFamilyList: List<HomePageFamilyListBean.DataBean.ListBean>) {
        familyList.clear()
        familyList.addAll(newFamilyList)
        adapter.notifyDataSetChanged()
    }

    fun setEnable(enable: Boolean) {
        // Disabling locks the drawer closed, so it can't be swiped open.
        drawerLayout.setDrawerLockMode(if (enable) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

}
