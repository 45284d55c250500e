/*
 * Shows a paged list of one camera's collected alarms, fetched through EZOpenService, and lets the
 * user open an alarm's detail screen or delete an alarm from a swipe menu. initView wires the
 * title bar, adapter, swipe menu and the refresh and load-more listeners, and initData starts the
 * first fetch. getCollectAlarmList fills the shared ezAlarmInfos list and keeps the last item's
 * alarmTime as the cursor for the next page. Ids deleted successfully here collect in
 * deleteAlarmIdList and go back to the caller with RESULT_OK on either back path, or
 * RESULT_CANCELED if none were deleted. Results from the detail screen drop any alarms it reports
 * as un-collected.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.adapter.MyCollectionAdapter
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.base.RefreshInterface
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.AlertDialogUtil
import com.pelreren.iehp.smart.shkit.util.SerializableToList
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenu
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuCreator
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuItem
import com.pelreren.iehp.smart.shkit.view.swipeRecyclerView.SwipeMenuItemClickListener
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmDetailBean
import com.pelreren.iehp.smart.shlib.bean.IPCAlarmInfoVo
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.callback.GetAlarmListCallBack
import com.pelreren.iehp.smart.shlib.service.EZOpenService
import kotlinx.android.synthetic.main.activity_my_collection.*
import java.io.Serializable

class MyCollectionActivity : BaseActivity() {
    private var myCollectionAdapter: MyCollectionAdapter? = null
    /**
     * Backs the adapter and is passed whole to the detail screen; a pull-to-refresh clears it,
     * load-more and the first load append to it, and deletes shrink it.
     */
    internal val ezAlarmInfos: MutableList<IPCAlarmDetailBean> = ArrayList()
    /**
     * Only ids confirmed deleted by deleteAlarm are added; alarms removed because of a
     * detail-screen result are not recorded here.
     */
    private val deleteAlarmIdList: MutableList<String> = ArrayList()
    /**
     * Paging cursor, set from the last loaded item after each fetch that leaves the list
     * non-empty, and reset to 0 on refresh or retry.
     */
    private var alarmTime: Long = 0 //用于加载更多的话需要记录当前报警的时间
    /**
     * Falls back to 1 when the extra is absent, which selects "motiondetect" in
     * getCollectAlarmList.
     */
    private val alarmType: Int by lazy { intent.getIntExtra("alarmType", 1) }

    /**
     * The non-null cast fails at first access, in initView, if the extra is missing or of another
     * type.
     */
    private val cameraInfoBean: CameraInfoBean by lazy { intent.getSerializableExtra("cameraInfoBean") as CameraInfoBean }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_collection
    }

    override fun initView() {
        setSwipeBackEnable(false)
        titleBar.setVisiable(R.id.iv_back)
        titleBar.setTitle(R.string.common_my_collect)
        titleBar.setOnclick(object : TitleBar.onClickInterface {
            override fun Click(index: Int) {
                if (index == R.id.iv_back) {
                    // Same result logic as onBackPressed, so both back paths report deletions the
                    // same way.
                    if (deleteAlarmIdList.size > 0) {
                        val intent = Intent()
                        intent.putExtra("deleteAlarmIdList", deleteAlarmIdList as Serializable)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        })
        myCollectionAdapter = MyCollectionAdapter(
            this,
            R.layout.item_my_collection,
            ezAlarmInfos,
            cameraInfoBean,
            alarmType
        )
        rv_activity_my_collection.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        myCollectionAdapter?.setOnRecyclerViewItemListener(object : MyCollectionAdapter.OnRecyclerViewItemListener {
            override fun onItemClickListener(viewHolder: MyCollectionAdapter.ViewHolder, position: Int) {

                // Request code 1 is the one onActivityResult checks; the whole list and the tapped
                // position go to the detail screen.
                startActivityForResult(
                    Intent(
                        this@MyCollectionActivity, AlarmDetailActivity::class.java
                    ).apply{
                        putExtra("ezAlarmInfos", ezAlarmInfos as Serializable)
                        putExtra("cameraInfoBean", cameraInfoBean)
                        putExtra("alarmType", alarmType)
                        putExtra("position", position)
                    }, 1
                )

            }

            override fun onItemLongClickListener(holder: RecyclerView.ViewHolder, position: Int) {

            }
        })
        rv_activity_my_collection.setSwipeMenuCreator(swipeMenuCreator)
        rv_activity_my_collection.setSwipeMenuItemClickListener(mMenuItemClickListener)
        (rv_activity_my_collection.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        rv_activity_my_collection.adapter = myCollectionAdapter
        // Load-more is enabled again because an earlier empty page may have turned it off, and the
        // cursor goes back to 0 so the first page is fetched again.
        smart_activity_my_collection.setOnRefreshListener {
            smart_activity_my_collection.setEnableLoadMore(true)
            alarmTime = 0
            setIsNeedShowLoadingDialog(false)
            getCollectAlarmList(FINISH_REFERSH_TYPE, alarmTime)
        }
        // Continues from the alarmTime stored by the previous successful fetch.
        smart_activity_my_collection.setOnLoadMoreListener {
            setIsNeedShowLoadingDialog(false)
            getCollectAlarmList(FINISH_LOAD_TYPE, alarmTime)
        }
    }

    override fun initData() {
        // The initial load neither clears the list nor finishes any refresh animation.
        getCollectAlarmList(NO_REFERSH_TYPE, 0)
    }

    private fun getCollectAlarmList(type: Int, alarmtime: Long) {
        // 1 maps to motiondetect, 2 to pir (or intelligentDetection when deviceModel is 452), 3 to
        // calling and 4 to babycry; any other alarmType leaves the string empty.
        var ezvizAlarmType = ""
        when (alarmType) {
            1 -> ezvizAlarmType = "motiondetect"
            2 -> ezvizAlarmType =
                if (cameraInfoBean.deviceModel == 452) "intelligentDetection" else "pir"
            4 -> ezvizAlarmType = "babycry"
            3 -> ezvizAlarmType = "calling"
        }
        showLoadingDialog()
        EZOpenService.getInstance().getCollectAlarmList(
            cameraInfoBean.deviceSerial,
            alarmtime,
            MAX_PAGE_SIZE, ezvizAlarmType, object : GetAlarmListCallBack() {
                override fun onSuccess(bean: IPCAlarmInfoVo) {
                    dismissLoadingDialog()
                    // Only a refresh replaces the list; the initial load and load-more append to
                    // it.
                    if (type == FINISH_REFERSH_TYPE) {
                        ezAlarmInfos.clear()
                    }
                    // A null or empty page turns off load-more; a short, non-empty page leaves it
                    // on, so one more load-more runs and then returns empty.
                    if (bean.data != null && bean.data.size > 0) {
                        ezAlarmInfos.addAll(bean.data)
                    } else {
                        smart_activity_my_collection.setEnableLoadMore(false)
                    }
                    if (ezAlarmInfos.size > 0) {
                        setEmpty(false, 0, null)
                        // For example, after two pages of 20, the cursor becomes the alarmTime of
                        // item 40.
                        alarmTime = ezAlarmInfos[ezAlarmInfos.size - 1].alarmTime
                        smart_activity_my_collection.setVisibility(View.VISIBLE)
                        completeRefresh(type)
                    } else {
                        // Reached when the list is still empty after this response, such as a
                        // first load that returns no data.
                        setEmpty(true, 4, null)
                        completeRefresh(type)
                    }
                    myCollectionAdapter?.notifyDataSetChanged()
                }

                override fun onError(context: Context, bean: IPCAlarmInfoVo) {
                    dismissLoadingDialog()
                    loadFail(type)
                }

                // The loading dialog is closed through loadFail rather than here.
                override fun onFailure(errorCode: Int, msg: String) {
                    when (errorCode) {
                        29, 117 -> signOutView(msg)
                        100 -> ToastUtils.showToastLong(context, getString(R.string.network_not_ok))
                    }
                    loadFail(type)
                }
            })
    }

    private val swipeMenuCreator = object : SwipeMenuCreator {
        override fun onCreateMenu(leftMenu: SwipeMenu?, swipeRightMenu: SwipeMenu, position: Int) {
            val width = resources.getDimension(R.dimen.delete_button_width).toInt()
            val swipeDeleteMenu = SwipeMenuItem(this@MyCollectionActivity)
                .setBackgroundColor(
                    resources.getColor(R.color.red)
                )
                .setText(resources.getString(R.string.device_delete)) // 文字。
                .setTextColor(
                    resources.getColor(R.color.white)
                ) // 文字颜色。
                .setTextSize(resources.getDimension(R.dimen.textsize_52).toInt()) // 文字大小。
                .setWidth(width)
                .setHeight(-1)
            swipeRightMenu.addMenuItem(swipeDeleteMenu)
        }
    }

    /**
     * The menu closes first, and the alarm is deleted only after the user confirms in the dialog.
     */
    private val mMenuItemClickListener = SwipeMenuItemClickListener { menuBridge ->
        menuBridge.closeMenu()
        val position = menuBridge.position
        AlertDialogUtil.getInstance().showDeleteSecondButtonDialog(
            this@MyCollectionActivity,
            getString(R.string.my_collection_deletetips),
            object : AlertDialogUtil.DialogCallback {
                override fun callback() {
                    // The index is read when the user confirms, not when the swipe item is tapped.
                    val alarmId = ezAlarmInfos[position].alarmId
                    deleteAlarm(position, alarmId)
                }
            })
    }

    /**
     * Shows the empty state with a retry callback that does a full refresh from cursor 0, then
     * stops whichever spinner the failed request started.
     */
    private fun loadFail(type: Int) {
        dismissLoadingDialog()
        setEmpty(true, 0, object : RefreshInterface {
            override fun refresh() {
                smart_activity_my_collection.setEnableLoadMore(true)
                alarmTime = 0
                getCollectAlarmList(FINISH_REFERSH_TYPE, alarmTime)
            }
        })
        completeRefresh(type)
    }

    /**
     * deleteAlarm
     *
     * @param alarmId
     */
    internal fun deleteAlarm(position: Int, alarmId: String) {
        // The service takes a list of ids; this call sends only one.
        val delAlarmIdList: MutableList<String> = ArrayList()
        delAlarmIdList.add(alarmId)
        showLoadingDialog()
        EZOpenService.getInstance().deleteAlarm(delAlarmIdList, 0, object : BaseCallBack() {
            override fun onSuccess(bean: BaseBean) {
                dismissLoadingDialog()
                // The local list changes only after the server reports success; on error or
                // failure it is left as it was.
                ezAlarmInfos.removeAt(position)
                deleteAlarmIdList.add(alarmId)
                if (ezAlarmInfos.size > 0) {
                    myCollectionAdapter?.notifyDataSetChanged()
                } else {
                    // When the last alarm is removed, the refresh layout is hidden and the empty
                    // state is shown in its place.
                    smart_activity_my_collection.setVisibility(View.GONE)
                    setEmpty(true, 4, null)
                }
            }

            override fun onError(context: Context, bean: BaseBean) {
                dismissLoadingDialog()
                ToastUtils.showToast(this@MyCollectionActivity, bean.msg)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                when (errorCode) {
                    29, 117 -> signOutView(msg)
                    100 -> ToastUtils.showToastLong(context, getString(R.string.network_not_ok))
                }
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Finishes the refresh or load-more animation that matches the request type; NO_REFERSH_TYPE
     * does nothing, and the findViewById check skips the call when the layout is not found.
     */
    private fun completeRefresh(type: Int) {
        if (type == FINISH_REFERSH_TYPE) {
            if (findViewById<View?>(R.id.smart_activity_my_collection) != null) {
                smart_activity_my_collection.finishRefresh()
            }
        } else if (type == FINISH_LOAD_TYPE) {
            if (findViewById<View?>(R.id.smart_activity_my_collection) != null) {
                smart_activity_my_collection.finishLoadMore()
            }
        }
    }

    /**
     * Mirrors the title-bar back handler, so the caller gets the deleted ids whichever way the
     * user leaves the screen.
     */
    override fun onBackPressed() {
        if (deleteAlarmIdList.size > 0) {
            val intent = Intent()
            intent.putExtra("deleteAlarmIdList", deleteAlarmIdList as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results from the detail screen started on item click are handled, and only when it
        // returns RESULT_OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val unCollectionAlarmIdList = SerializableToList.castList(
                data,
                "unCollectionAlarmIdList",
                String::class.java
            )
            // Walking from the end means removeAt never shifts an index still to be visited; for
            // example, in [a,b,c], removing b at i=1 leaves a at i=0.
            for (i in ezAlarmInfos.indices.reversed()) {
                // A null or empty id list removes nothing.
                if (unCollectionAlarmIdList != null && unCollectionAlarmIdList.size > 0 && unCollectionAlarmIdList.contains(ezAlarmInfos[i].alarmId)) {
                    ezAlarmInfos.removeAt(i)
                    if (ezAlarmInfos.size > 0) {
                        myCollectionAdapter?.notifyDataSetChanged()

                    } else {
                        smart_activity_my_collection.setVisibility(View.GONE)
                        setEmpty(true, 4, null)
                    }
                }
            }
        }
        // The superclass still receives every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Used only for the first load from initData.
         */
        private const val NO_REFERSH_TYPE = 0
        private const val FINISH_REFERSH_TYPE = 1  //加载最新数据
        private const val FINISH_LOAD_TYPE = 2    //加载更多数据
        /**
         * Passed to the service as the page size for each request.
         */
        private const val MAX_PAGE_SIZE = 20      //每次分页加载的最大的个数
    }
}
