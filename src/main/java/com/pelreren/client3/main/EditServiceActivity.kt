/*
 * Lets the user choose and order services in a main area and a grid of the remaining services,
 * then saves the layout to the server. start passes both lists to the activity, initView reads
 * them back from the intent, and two adapters show them. Clicks move a service between the lists,
 * and two drag callbacks reorder each list in place. topList, allList, hasThreeTopFunction and
 * isChanges are shared by the adapters, the callbacks and the save code, and updateAddSub must
 * follow any change to topList's size. Saving only works with three or more main services, and on
 * success both lists go back to the caller as the result.
 */
package com.pelreren.client3.main

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.Callback
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.CustomServiceAdapter
import com.pelreren.client3.main.model.MainConfig
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.lib3.http.NewHttpListener
import com.pelreren.lib3.model.BaseParamtersModel
import com.pelreren.lib3.model.BaseResultModel
import com.pelreren.lib3.util.DialogUtil
import com.pelreren.lib3.util.DialogUtil.OnShowDialogListener
import com.pelreren.lib3.util.MainEvent
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import java.util.ArrayList

class EditServiceActivity : BaseCoroutineActivity() {

    /**
     * Grey for the save text while fewer than three main services are chosen; colorEnable is used
     * once there are three.
     */
    private val colorDisable by lazy { Color.parseColor("#C7CCD4") }
    private val colorEnable by lazy { ContextCompat.getColor(this, R.color.cl_2D6BEB) }

    /**
     * True when topList holds three or more entries. Only updateAddSub recomputes it, so any code
     * that changes topList's size must call updateAddSub before the flag is read again.
     */
    internal var hasThreeTopFunction = false
    /**
     * Every add, remove or finished drag sets this. showTheDialog asks for confirmation before
     * leaving only when it is true.
     */
    internal var isChanges = false
    /**
     * initView replaces both lists with the ones from the intent. The lazy adapters must be first
     * touched after that, or they are built over these empty lists.
     */
    internal var topList: MutableList<NewHomePageResult.SpreadServiceBean> = ArrayList()
    internal var allList: MutableList<NewHomePageResult.PropertyServiceBean> = ArrayList()
    private val tvMenu: TextView by lazy { findViewById<TextView>(R.id.tv_menu) }

    /**
     * With topFromPosition, this tracks a drag in the main area. The first onMove of a drag
     * records where it started, and clearView applies the move to topList and resets both. A value
     * of -1 means no move is pending.
     */
    private var isTopFirstMove = true
    private var topFromPosition = -1

    /**
     * The same drag bookkeeping as above, for the common service grid and allList.
     */
    private var isCommonFirstMove = true
    private var commonFromPosition = -1

    /**
     * Shows topList with delete marks; the click listener passes the tapped position and item to
     * removeTopFunction.
     */
    val dynamicAdapter: CustomServiceAdapter by lazy {
        val topServiceClickListener =
                CustomServiceAdapter.TopServiceClickListener { pos, item -> removeTopFunction(pos, item) }
        CustomServiceAdapter(this, topList, null, topServiceClickListener).apply {
            showDelete = true
        }
    }
    /**
     * Grid of the remaining services. While the main area has room, each cell's edit icon moves
     * that service into topList; once the area is full, the icon shows a flag and a tap only shows
     * a toast.
     */
    private val listAdapter by lazy {
        object : ComAdapter<NewHomePageResult.PropertyServiceBean>(this, R.layout.item_service, allList) {
            override fun convert(holder: ComHolder, bean: NewHomePageResult.PropertyServiceBean) {
                holder.setText(R.id.tv_service_name, bean.limitFunctionName)
                // The icon comes from allList at the holder's position, not from bean.
                ImageLoader.with(mContext).url(StringUtil.checkUrlProfix(allList.get(holder.adapterPosition).iconUrl))
                        .placeholder(R.drawable.common_default_square).error(R.drawable.common_default_square)
                        .dontAnimate().into(holder.getView(R.id.iv_service_logo))
                holder.setVisiable(R.id.iv_edit, View.VISIBLE)
                if (hasThreeTopFunction) {
                    holder.setImageView(R.id.iv_edit, R.drawable.icon_top3_flag)
                } else {
                    holder.setImageView(R.id.iv_edit, R.drawable.index_ic_edit)
                }
                holder.setOnClickListener(R.id.iv_edit) {
                    if (!hasThreeTopFunction) {
                        isChanges = true
                        // Copies the fields into a main-area bean, mapping iconUrl to imageUrl and
                        // commendIconUrl to commendUrl; removeTopFunction does the reverse
                        // mapping.
                        val spreadServiceBean = NewHomePageResult.SpreadServiceBean()
                        spreadServiceBean.functionId = bean.functionId
                        spreadServiceBean.functionName = bean.functionName
                        spreadServiceBean.commendUrl = bean.commendIconUrl
                        spreadServiceBean.imageUrl = bean.iconUrl
                        spreadServiceBean.isPublic = bean.isPublic
                        spreadServiceBean.functionCode = bean.functionCode
                        spreadServiceBean.functionUrl = bean.functionUrl
                        //加入主功能区图标
                        topList.add(spreadServiceBean)
                        dynamicAdapter.notifyItemInserted(topList.size - 1)
                        //从常用功能列表中移除该项
                        allList.removeAt(holder.adapterPosition)
                        notifyItemMoved(holder.adapterPosition, holder.adapterPosition)

                        // Recomputes the full flag and rebinds every cell, so when this add fills
                        // the third slot, all edit icons switch to the flag.
                        updateAddSub()
                    } else {
                        showToast("您可以删除主功能区任何图标后再添加您想要的图标")
                    }
                }
            }
        }
    }

    /**
     * Moves a main-area service back to the front of allList, the reverse of the edit-icon click.
     * pos must be the item's current index in topList.
     */
    private fun removeTopFunction(pos: Int, item: NewHomePageResult.SpreadServiceBean) {
        isChanges = true
        //加入常用功能列表
        val bean = NewHomePageResult.PropertyServiceBean()
        bean.functionId = item.functionId
        bean.functionName = item.functionName
        bean.iconUrl = item.imageUrl
        bean.commendIconUrl = item.commendUrl
        bean.isPublic = item.isPublic
        bean.functionCode = item.functionCode
        bean.functionUrl = item.functionUrl
        // Inserting at index 0 puts the returned service first in the common grid.
        allList.add(0, bean)
        listAdapter.notifyItemInserted(0)
        //删除主功能区图标
        topList.removeAt(pos)
        dynamicAdapter.notifyDataSetChanged()

        // Shrinking topList below three turns the add icons back on and greys the save text again.
        updateAddSub()
    }

    override fun initData() {
    }

    override fun initView() {
        setContentView(R.layout.activity_edit_service)
        setTitle("自定义服务")
        val toolbar = findViewById<RelativeLayout>(R.id.rl_top_title)
        toolbar.visible()
        val headerText = findViewById<TextView>(R.id.list_title)
        headerText.visible()
        val tvTip = findViewById<TextView>(R.id.tv_tip)
        tvTip.visible()

        findViewById<View>(R.id.tv_cancel).setOnClickListener { showTheDialog() }


        // A missing or wrongly typed extra becomes an empty list rather than an error.
        topList = intent.getSerializableExtra("spreadServiceList") as? MutableList<NewHomePageResult.SpreadServiceBean>
                ?: ArrayList()
        allList = intent.getSerializableExtra("propertyServiceList")
                as? MutableList<NewHomePageResult.PropertyServiceBean> ?: ArrayList()
        // Entries without a functionId are dropped, so every common service sent on save has an
        // id.
        val iterator = allList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().functionId == null) {
                iterator.remove()
            }
        }

        // This call also creates listAdapter lazily; here that happens after allList has been
        // replaced.
        updateAddSub()

        tvMenu.text = "保存"
        // Taps do nothing until three main services are chosen, matching the grey and enabled
        // colors.
        tvMenu.setOnClickListener {
            if (hasThreeTopFunction) {
                saveCustomList()
            }
        }
        setTopListAdapter()
        setAllListAdapter()
    }

    /**
     * Refreshes the full flag, the save text color and the empty-slot markers. With two main
     * services only img_3 shows, with one img_2 and img_3 show, and with none all three show.
     */
    internal fun updateAddSub() {
        hasThreeTopFunction = topList.size >= 3
        findViewById<ImageView>(R.id.img_1).invisible()
        findViewById<ImageView>(R.id.img_2).invisible()
        findViewById<ImageView>(R.id.img_3).invisible()
        if (hasThreeTopFunction) {
            tvMenu.setTextColor(colorEnable)
        } else {
            tvMenu.setTextColor(colorDisable)
            if (topList.size == 2) {
                findViewById<ImageView>(R.id.img_3).visible()
            } else if (topList.size == 1) {
                findViewById<ImageView>(R.id.img_2).visible()
                findViewById<ImageView>(R.id.img_3).visible()
            } else {
                findViewById<ImageView>(R.id.img_1).visible()
                findViewById<ImageView>(R.id.img_2).visible()
                findViewById<ImageView>(R.id.img_3).visible()
            }
        }
        // Rebinding the whole common grid switches every edit icon between add and full.
        listAdapter.notifyDataSetChanged()
    }

    /** 保存自定义列表 */
    private fun saveCustomList() {
        // Builds one item per service in display order. Main services get sort 0 to n-1 with type
        // 02, and common services continue from n with type 01. For example, three main and two
        // common services give sorts 0, 1, 2 as 02, then 3, 4 as 01.
        showLoadingDialog()
        val commendItemList = ArrayList<CommendItem>()
        try {
            // After the first loop, count equals topList.size, the offset for the common sorts.
            var count = 0
            for (i in topList.indices) {
                val commendItem = CommendItem()
                commendItem.functionId = topList[i].functionId
                commendItem.sort = i
                commendItem.mainFunctionType = "02"
                commendItemList.add(commendItem)
                count++
            }
            for (i in allList.indices) {
                val commendItem = CommendItem()
                commendItem.functionId = allList[i].functionId
                commendItem.sort = i + count
                commendItem.mainFunctionType = "01"
                commendItemList.add(commendItem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val mainProjectCode = SelletorApplication.Instance().userInfo.mainProjectCode
        val commend = Commend(mainProjectCode, commendItemList)
        doPost(MainConfig.POST_SAVE_OR_UPDATE_FUNCTION_URL, commend, true, BaseResultModel::class.java,
                object : NewHttpListener<BaseResultModel>(BaseResultModel::class.java) {
                    // On success, the edited lists go back to the caller as the result, and a
                    // MainEvent asks listeners to refresh before the activity closes.
                    override fun onSucceed(result: BaseResultModel) {
                        hideLoadingDialog()
                        val intent = Intent()
                        intent.putExtra("spreadServiceList", topList as Serializable)
                        intent.putExtra("propertyServiceList", allList as Serializable)
                        setResult(Activity.RESULT_OK, intent)
                        showToast("保存成功")
                        EventBus.getDefault().post(MainEvent("RefreshQuickService"))
                        finish()
                    }

                    // On failure the screen stays open with the edits kept, and the server's desc
                    // is shown.
                    override fun onFailed(result: BaseResultModel) {
                        hideLoadingDialog()
                        showToast(result.desc)
                    }
                })
    }

    /**
     * Drag handler for the main-area grid. While dragging, only the adapter is told about moves;
     * topList is reordered once, when the drag ends.
     */
    val callback = object : Callback() {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder): Boolean {
            if (isTopFirstMove) {
                topFromPosition = viewHolder.adapterPosition
                isTopFirstMove = false
            }
            // Only the displayed order changes here; topList keeps its old order until clearView.
            dynamicAdapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {

        }

        // Dragging works in all four directions to suit a grid. The swipe flags are 0, so items
        // cannot be swiped away.
        override fun getMovementFlags(recyclerView: RecyclerView,
                                      viewHolder: RecyclerView.ViewHolder): Int {
            //驱动状态下 监听上下左右的移动
            // 屏蔽滑动删除
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // A 100 ms vibration marks any non-idle state, such as the start of a drag.
                val vibrator = getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(100)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        // Applies the whole drag as one remove and one insert. For example, dragging the first of
        // [A,B,C] to the last cell gives topFromPosition 0 and toPosition 2, and listSwap turns
        // the list into [B,C,A].
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            val toPosition = viewHolder.adapterPosition
            if (topFromPosition != -1) {
                isChanges = true
                isTopFirstMove = true
                listSwap(topList, topFromPosition, toPosition)
                topFromPosition = -1
                dynamicAdapter.setSelectIndex(-1)
                super.clearView(recyclerView, viewHolder)
            }
        }
    }

    /**
     * The same drag handling for the common grid; allList is reordered when the drag ends.
     */
    val commonServiceCb = object : Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView,
                                      viewHolder: RecyclerView.ViewHolder): Int {
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder): Boolean {
            if (isCommonFirstMove) {
                commonFromPosition = viewHolder.adapterPosition
                isCommonFirstMove = false
            }
            listAdapter.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {

        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                val vibrator = getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(100)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            val toPosition = viewHolder.adapterPosition
            if (commonFromPosition != -1) {
                isChanges = true
                isCommonFirstMove = true
                // Moves the dragged service from its start index to the drop index, as listSwap
                // does for topList.
                val bean = allList[commonFromPosition]
                allList.remove(bean)
                allList.add(toPosition, bean)
                commonFromPosition = -1
                super.clearView(recyclerView, viewHolder)
            }
        }
    }

    /** 动态交换list */
    private fun listSwap(list: MutableList<NewHomePageResult.SpreadServiceBean>,
                         frm: Int, to: Int) {
        // Removes by value and then reinserts, so later items shift down first and to is the
        // item's final index.
        val bean = list[frm]
        list.remove(bean)
        list.add(to, bean)
    }

    /** 设置主功能区列表的适配器 */
    private fun setTopListAdapter() {
        // Three columns for the main area.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = dynamicAdapter
        ItemTouchHelper(callback).attachToRecyclerView(findViewById(R.id.recyclerView))

        // The common grid's drag helper is attached here, before setAllListAdapter gives that grid
        // its adapter.
        ItemTouchHelper(commonServiceCb).attachToRecyclerView(findViewById(R.id.rv_custom_service))
    }

    private fun setAllListAdapter() {
        // Five columns for the common services.
        findViewById<RecyclerView>(R.id.rv_custom_service).layoutManager = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.rv_custom_service).adapter = listAdapter
    }

    /**
     * Request body for the save: the user's main project code and the ordered items from both
     * areas.
     */
    class Commend(private val projectCode: String, private val commendDtos: List<CommendItem>) : BaseParamtersModel()
    /**
     * One saved service: its id, its position across both lists combined and the area it belongs
     * to.
     */
    class CommendItem {
        var functionId: String? = null
        var sort: Int = 0
        var mainFunctionType = "01"    // 01：普通功能区 02：主功能区
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes through the same leave check as the cancel button.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showTheDialog()
            false
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Closes at once when nothing changed. Otherwise a dialog asks first; only confirming closes
     * the activity, and no result is set.
     */
    private fun showTheDialog() {
        if (isChanges)
            DialogUtil.showDialog(this@EditServiceActivity,
                    "离开本页将放弃您自定义的服务，确认离开？", getString(R.string.stay),
                    getString(R.string.sure_leave), object : OnShowDialogListener {
                override fun onConfirmClick() {
                    finish()
                }

                override fun onCancelClick() {}
            })
        else
            finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, spreadServiceList: List<NewHomePageResult.SpreadServiceBean>,
                  allServiceList: List<NewHomePageResult.PropertyServiceBean>) {
            // Both lists travel as Serializable extras, so their runtime types must be
            // serializable or the casts throw. The result comes back to context under request code
            // 10086.
            val intent = Intent(context, EditServiceActivity::class.java)
            intent.putExtra("spreadServiceList", spreadServiceList as Serializable)
            intent.putExtra("propertyServiceList", allServiceList as Serializable)
            context.startActivityForResult(intent, 10086)
        }
    }
}
