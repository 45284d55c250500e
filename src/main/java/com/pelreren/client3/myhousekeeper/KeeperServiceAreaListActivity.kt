/*
 * Shows a read-only list of building names passed in through the launching intent. start() packs
 * the list under a private key. initView() then reads it lazily and hands it to a one-layout
 * adapter that writes each name into a single text view.
 */
package com.pelreren.client3.myhousekeeper

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import com.pelreren.base.BaseActivity
import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.client3.R

class KeeperServiceAreaListActivity : BaseActivity() {

    override fun initView() {
        setContentView(R.layout.activity_keeper_service_area_list)
        title = "服务区域"
        setBarBack()

        findViewById<RecyclerView>(R.id.mRcyList).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.mRcyList).adapter = adapter
        // The list is read from the intent on first access here, so the activity must be launched
        // through start() or with the same extra.
        adapter.setData(buildingNameList)
    }

    override fun initData() {
    }

    /**
     * getStringArrayListExtra gives null when the extra is absent.
     */
    private val buildingNameList by lazy {
        intent.getStringArrayListExtra(KEY_BUILDING_NAME_LIST)
    }

    companion object {
        private const val KEY_BUILDING_NAME_LIST = "KEY_BUILDING_NAME_LIST"

        @JvmStatic
        fun start(context: Context, buildingNameList: ArrayList<String>) {
            val intent = Intent(context, KeeperServiceAreaListActivity::class.java)
            intent.putStringArrayListExtra(KEY_BUILDING_NAME_LIST, buildingNameList)
            context.startActivity(intent)
        }
    }

    /**
     * Built on first use in initView, after the activity context exists.
     */
    private val adapter by lazy {
        object : ComAdapter<String>(this, R.layout.item_keeper_serve_area) {
            override fun convert(holder: ComHolder, bean: String) {
                holder.setText(R.id.mTxtBuilding, bean)
            }
        }
    }
}
