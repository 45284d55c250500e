/*
 * Bottom-sheet dialog that lets the user pick a place on three levels (province, city, area) from
 * a tree of AreaModel nodes passed in through the fragment arguments. newInstance turns the
 * AreaProvinceModel list into nested AreaModel lists and stores it with any preselected nodes.
 * initView restores those selections, picks the starting level and fills the list. A row click
 * records the node for curAreaLevel, then either descends to its children or, at a leaf, reports
 * all three selections to areaInfoSelectListener and dismisses. Title clicks jump between levels
 * through getCurAreaList, which refuses a level whose parent is unset; province, city, area and
 * curAreaLevel are the state every step reads.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter
import com.pelreren.iehp.smart.shkit.adapter.ComHolder
import com.pelreren.iehp.smart.shkit.util.DisplayUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shlib.bean.AreaModel
import com.pelreren.iehp.smart.shlib.bean.AreaProvinceModel

class AreaInfoSelectDialogFragment : DialogFragment() {
    /**
     * Inflated once with no parent and returned by onCreateView, so layout attributes on the root
     * element are not applied from XML; the window size is set in onStart instead.
     */
    private val mRootView: View by lazy {
        layoutInflater.inflate(R.layout.layout_dialog_area_selecte, null)
    }

    /**
     * Top-level province nodes, each holding its cities in area and each city its areas; empty
     * when the argument is missing. getCurAreaList walks down from this root.
     */
    internal val areaInfo: ArrayList<AreaModel> by lazy {
        arguments?.getParcelableArrayList(KEY_AREA_INFO) ?: arrayListOf()
    }

    internal val color222222: Int by lazy {
        ContextCompat.getColor(context!!, R.color.color_222222)
    }

    internal val color2EB0FF: Int by lazy {
        ContextCompat.getColor(context!!, R.color.color_2eb0ff)
    }

    /**
     * Starts over areaInfo, and updateAreaList later swaps in the child list of the current level.
     * convert highlights the row whose id matches the selection stored for curAreaLevel, so a
     * preselected node only needs the same id as a tree row to be marked.
     */
    private val areaAdapter by lazy {
        object : ComAdapter<AreaModel>(context, R.layout.layout_item_dialog_area_info, areaInfo) {
            override fun convert(holder: ComHolder, bean: AreaModel) {
                val check = when (curAreaLevel) {
                    LEVEL_PROVINCE -> {
                        province != null && province!!.id == bean.id
                    }
                    LEVEL_CITY -> {
                        city != null && city!!.id == bean.id
                    }
                    LEVEL_AREA -> {
                        area != null && area!!.id == bean.id
                    }
                    else -> false
                }
                holder.setTextColor(R.id.tv_item_area_name, if (check) color2EB0FF else color222222)
                holder.setVisiable(R.id.view_line, if(check) View.VISIBLE else View.GONE)
                holder.setText(R.id.tv_item_area_name, bean.name)
                // The tag hands the row's model to areaClickListener, which reads it back with a
                // safe cast and ignores views without one.
                holder.itemView.tag = bean
                holder.itemView.setOnClickListener(areaClickListener)
            }
        }
    }

    /**
     * Choosing at a level clears every deeper selection. Example: province P and city C are
     * chosen, the user taps the province title and picks Q; city and area become null, the level
     * goes from 0 to 1 and Q's cities load.
     */
    internal val areaClickListener by lazy {
        View.OnClickListener { v ->
            val model = v.tag as? AreaModel
            if (model != null) {
                when (curAreaLevel) {
                    LEVEL_PROVINCE -> {
                        province = model
                        city = null
                        area = null
                    }
                    LEVEL_CITY -> {
                        city = model
                        area = null
                    }
                    LEVEL_AREA -> {
                        area = model
                    }
                }
                // A node with no children ends the pick; the last argument is the deepest non-null
                // selection, so a province with no cities reports (P, null, null, P).
                if (model.area == null || model.area.isEmpty()){
                    if(areaInfoSelectListener != null){
                        areaInfoSelectListener!!.onAreaInfoSelect(province, city, area, area?:city?:province!!)
                    }
                    dismiss()
                }else{
                    // The level advances before updateAreaList so that the title highlight moves
                    // to the next level's tab.
                    curAreaLevel++
                    updateAreaList(model.area)
                }
            }
        }
    }

    /**
     * Maps the tapped title to its level; if getCurAreaList returns null because a parent is
     * unset, the previous level is restored so the shown list and curAreaLevel stay in step.
     */
    private val areaTitleClickListener = View.OnClickListener { v ->
        val oldAreaLevel = curAreaLevel
        curAreaLevel =  when(v){
            requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_province)->LEVEL_PROVINCE
            requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_city)->LEVEL_CITY
            requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_area)->LEVEL_AREA
            else -> LEVEL_PROVINCE
        }
        val curAreaInfo = getCurAreaList()
        if(curAreaInfo!=null) {
            updateAreaList(curAreaInfo)
        }else{
            curAreaLevel = oldAreaLevel
        }
    }

    /**
     * Titles are refreshed before the data swap, and notifyDataSetChanged rebinds every row so the
     * highlighting follows the new level.
     */
    internal fun updateAreaList(areaInfo:List<AreaModel>){
        updateCurChoseTitle()
        areaAdapter.data = areaInfo
        areaAdapter.notifyDataSetChanged()
    }

    /**
     * 0, 1 or 2 as in the LEVEL_ constants; it picks both which list is shown and which of
     * province, city and area a row click writes.
     */
    internal var curAreaLevel = LEVEL_PROVINCE

    internal var province: AreaModel? = null
    internal var city: AreaModel? = null
    internal var area: AreaModel? = null

    /**
     * Resets all three titles to the default color and shows a fallback string for unset levels,
     * then marks only the current level's title.
     */
    private fun updateCurChoseTitle(){
        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_province).text =
                province?.name ?: getString(R.string.common_please_selecte)
        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_city).text =
                city?.name ?: getString(R.string.common_please_selecte)
        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_area).text =
                area?.name ?: getString(R.string.common_please_selecte)

        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_province)
                .setTextColor(color222222)
        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_city)
                .setTextColor(color222222)
        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_area)
                .setTextColor(color222222)

        when(curAreaLevel){
            LEVEL_PROVINCE-> updateTitleLine(requireView().findViewById(R.id.tv_dialog_select_area_title_province))
            LEVEL_CITY-> updateTitleLine(requireView().findViewById(R.id.tv_dialog_select_area_title_city))
            LEVEL_AREA-> updateTitleLine(requireView().findViewById(R.id.tv_dialog_select_area_title_area))
        }
    }

    /**
     * Moves the indicator line under the given title by constraining its start and end to that
     * view, then assigns the params back so the new constraints are applied.
     */
    private fun updateTitleLine(v: TextView){
        val lp = requireView().findViewById<View>(R.id.view_dialog_select_area_title_line)
                .layoutParams as ConstraintLayout.LayoutParams
        lp.startToStart = v.id
        lp.endToEnd = v.id
        requireView().findViewById<View>(R.id.view_dialog_select_area_title_line)
                .layoutParams = lp
        v.setTextColor(color2EB0FF)
    }

    // Returns the entries of the current level, or null when a parent level has not been chosen yet
    private fun getCurAreaList(toast:Boolean = true):List<AreaModel>?{
        // Lookups go by id: the province is found in areaInfo, then the city among its children.
        // If no id matches, the loop falls through to the final null.
        when(curAreaLevel){
            LEVEL_PROVINCE->{
               return areaInfo
            }
            LEVEL_CITY -> {
                if(province == null){
                    if(toast)
                        // The toast is shown only when toast is true; every caller here uses the
                        // default.
                        ToastUtils.showToast(context,"请先选择省份")
                    return null
                }
                for (m in areaInfo) {
                    if(m.id == province!!.id)
                        return m.area
                }
            }
            LEVEL_AREA -> {
                if(province == null){
                    if(toast)
                        ToastUtils.showToast(context,"请先选择省份")
                    return null
                }
                if(city == null){
                    if(toast)
                        ToastUtils.showToast(context,"请先选择市区")
                    return null
                }
                for (m in areaInfo) {
                    if(m.id == province!!.id){
                        for(c in m.area){
                            if(c.id == city!!.id)
                                return c.area
                        }
                    }
                }
            }
        }
        return null
    }

    private fun initView() {
        // Preselected nodes come from whatever the caller passed and need not be objects from
        // areaInfo; only their ids are compared later.
        province = arguments?.getParcelable(KEY_PROVINCE_ID)
        city = arguments?.getParcelable(KEY_CITY_ID)
        area = arguments?.getParcelable(KEY_AREA_ID)

        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_province).text =
                province?.name ?: getString(R.string.common_please_selecte)
        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_city).text =
                city?.name ?: getString(R.string.common_please_selecte)
        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_area).text =
                area?.name ?: getString(R.string.common_please_selecte)

        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_province)
                .setOnClickListener(areaTitleClickListener)
        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_city)
                .setOnClickListener(areaTitleClickListener)
        requireView().findViewById<TextView>(R.id.tv_dialog_select_area_title_area)
                .setOnClickListener(areaTitleClickListener)
        requireView().findViewById<ImageView>(R.id.iv_dialog_select_area_close)
                .setOnClickListener { dismiss() }

        // The deepest non-null selection sets the starting level. For example, province and city
        // set but no area gives level 1, which shows the chosen province's cities.
        if(province!=null)
            curAreaLevel = 0
        if(city!=null)
            curAreaLevel = 1
        if(area!=null)
            curAreaLevel = 2
        requireView().findViewById<RecyclerView>(R.id.rv_dialog_slet_area).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rv_dialog_slet_area).adapter = areaAdapter

        // When the list for that level cannot be resolved, the province list is shown and
        // curAreaLevel falls back to the province level.
        val curAreaInfo = getCurAreaList()
        if (curAreaInfo == null)
            curAreaLevel = LEVEL_PROVINCE
        updateAreaList(curAreaInfo?:areaInfo)

    }

    /**
     * Runs once the dialog window exists; docks it at the bottom with full screen width and a
     * fixed 400dp height, a transparent background and the AnimStyle animation.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            window.setBackgroundDrawable(null)
            val layoutParams = window.attributes
            window.setWindowAnimations(R.style.AnimStyle)
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            window.setBackgroundDrawableResource(R.color.transparent)
            val dm = DisplayMetrics()
            val m = window.windowManager
            m.defaultDisplay.getMetrics(dm)
            window.setLayout(dm.widthPixels, DisplayUtil.dip2px(activity, 400f))
        }
    }

    /**
     * The title bar has to be removed with requestWindowFeature before the content is set, which
     * is why it happens here and not in onStart.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (dialog != null) {
            dialog!!.setCancelable(true)
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && dialog != null) {
            dialog!!.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        return mRootView
    }

    /**
     * initView relies on requireView(), so it runs only after onCreateView has returned mRootView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }



    companion object {
        private const val KEY_PROVINCE_ID = "KEY_PROVINCE_ID"
        private const val KEY_CITY_ID = "KEY_CITY_ID"
        private const val KEY_AREA_ID = "KEY_AREA_ID"
        private const val KEY_AREA_INFO = "KEY_AREA_INFO"
        private const val LEVEL_PROVINCE = 0
        private const val LEVEL_CITY = 1
        private const val LEVEL_AREA = 2

        @JvmStatic
        fun newInstance(areaInfo: List<AreaProvinceModel>): AreaInfoSelectDialogFragment {
            return newInstance(areaInfo, null, null, null)
        }

        @JvmStatic
        fun newInstance(areaInfo: List<AreaProvinceModel>, province: AreaModel? = null, city: AreaModel? = null, area: AreaModel? = null): AreaInfoSelectDialogFragment {
            // Turns the three-level bean tree into one AreaModel type: provinceId/provinceName,
            // cityId/cityName and areaId/areaName become id/name at each depth, with children in
            // area. Leaf areas get no area list here, and the click handler treats null or empty
            // as a leaf.
            val areaList = ArrayList<AreaModel>().apply {
                for (m in areaInfo) {
                    this.add(AreaModel().apply {
                        this.id = m.provinceId
                        this.name = m.provinceName
                        this.area = ArrayList<AreaModel>().apply {
                            for (c in m.cities) {
                                this.add(AreaModel().also {
                                    it.id = c.cityId
                                    it.name = c.cityName
                                    it.area = ArrayList<AreaModel>().apply {
                                        for (a in c.areas) {
                                            this.add(AreaModel().also {
                                                it.id = a.areaId
                                                it.name = a.areaName
                                            })
                                        }
                                    }
                                })
                            }
                        }
                    })
                }
            }

            val fragment = AreaInfoSelectDialogFragment()
            val bundle = Bundle().apply {
                this.putParcelableArrayList(KEY_AREA_INFO, areaList)
                // Unset selections are left out of the bundle, so initView reads them back as
                // null.
                if (province != null) {
                    this.putParcelable(KEY_PROVINCE_ID, province)
                }
                if (city != null) {
                    this.putParcelable(KEY_CITY_ID, city)
                }
                if (area != null) {
                    this.putParcelable(KEY_AREA_ID, area)
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Receives the final pick; when it is null, a leaf click still dismisses the dialog.
     */
    var areaInfoSelectListener:AreaInfoSelectListener? = null
}
