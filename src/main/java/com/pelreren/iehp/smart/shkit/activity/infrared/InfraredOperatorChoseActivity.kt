/*
 * Lets the user pick a region and then a TV box operator for an infrared device, then opens the
 * control-adding screen. initView wires the views and immediately asks for the area list. Area
 * data is fetched once and cached, then shown in a selection dialog that reports back through
 * onAreaInfoSelect. That callback stores the picked area id and loads operators into dataList.
 * Clearing the search field afterwards triggers the text watcher, which rebuilds filterList and
 * the empty/error panel in showSearchResult.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter
import com.pelreren.iehp.smart.shkit.adapter.ComHolder
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.view.ClearEditText
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shlib.bean.AreaInfoBean
import com.pelreren.iehp.smart.shlib.bean.AreaModel
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean
import com.pelreren.iehp.smart.shlib.bean.TvBoxOperatorsBean
import com.pelreren.iehp.smart.shlib.callback.InfraredBoxAreaInfoCallBack
import com.pelreren.iehp.smart.shlib.callback.TvBoxOperatorCallBack
import com.pelreren.iehp.smart.shlib.service.KKService

class InfraredOperatorChoseActivity : BaseActivity(), AreaInfoSelectListener {

    /**
     * The last picked levels are kept so the dialog can reopen with them preselected.
     */
    private var province: AreaModel? = null
    private var city: AreaModel? = null
    private var area: AreaModel? = null
    /**
     * Stays -1 until an area is chosen; onAreaInfoSelect sets it to the last level's id.
     */
    var finalAreaId = -1
    /**
     * Stays null until the area request succeeds, so failed requests are retried on the next tap
     * and later taps reuse this result.
     */
    private var areaInfo: AreaInfoBean? = null
    /**
     * Set once an area has been picked; showSearchResult uses it to choose between "pick an area"
     * and "retry operators".
     */
    private var areaIdGet = false
    private var curFilterKeyWord = ""

    // 运营商数据
    private val dataList = ArrayList<TvBoxOperatorsBean.BoxOperator>()
    /**
     * The adapter is built on this exact list instance, so it must be cleared and refilled in
     * place rather than reassigned.
     */
    val filterList = ArrayList<TvBoxOperatorsBean.BoxOperator>()

    companion object {
        private const val KEY_INFRARED_BEAN = "KEY_INFRARED_BEAN"

        @JvmStatic
        fun start(context: Context, infraredInfoBean: InfraredInfoBean) {
            val intent = Intent(context, InfraredOperatorChoseActivity::class.java)
            intent.putExtra(KEY_INFRARED_BEAN, infraredInfoBean)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the launching intent on first access, under the same key that start writes.
     */
    val infraredInfoBean: InfraredInfoBean by lazy {
        intent.getSerializableExtra(KEY_INFRARED_BEAN) as InfraredInfoBean
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_infrared_operator
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_area_info).text =
            getString(R.string.title_choose_infrare_area)
        findViewById<TitleBar>(R.id.titlebar).setTitle(R.string.title_choose_infrare_operator)
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.tv_left)
        findViewById<TitleBar>(R.id.titlebar).setRightText(getString(R.string.next))
        // The left id closes the screen; any other id, such as the right "next" text, opens
        // InfraredStudyActivity with the device bean, whether or not an operator was picked.
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object : TitleBar.onClickInterface {
            override fun Click(view: Int) {
                when (view) {
                    R.id.tv_left -> {
                        finish()
                    }
                    else -> {
                        val intent = Intent(
                            this@InfraredOperatorChoseActivity,
                            InfraredStudyActivity::class.java
                        )
                        intent.putExtra("infraredInfoBean", infraredInfoBean)
                        startActivity(intent)
                    }
                }
            }
        })

        findViewById<RecyclerView>(R.id.rv_content).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        findViewById<ClearEditText>(R.id.clear_ed_dev_info)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // This is also the refresh path after an operator request, because that request
                // ends by clearing this field.
                override fun afterTextChanged(s: Editable) {
                    curFilterKeyWord = s.toString()
                    showSearchResult()
                }
            })

        findViewById<TextView>(R.id.tv_area_info).setOnClickListener {
            getTuyaAreaInfo()
        }

        findViewById<TextView>(R.id.tv_selectTip).setOnClickListener {
            getTuyaAreaInfo()
        }

        // Shows the empty-state panel before any data exists; areaIdGet is false here, so it
        // prompts for an area.
        showSearchResult()

        getTuyaAreaInfo()
    }

    /**
     * Rebuilds filterList from dataList and sets the state panel. There are four cases: no data
     * yet and no area means pick an area; no data after an area means retry loading operators;
     * data but no match means suggest another area; otherwise the panel is hidden.
     */
    private fun showSearchResult() {
        filterList.clear()
        // An empty keyword keeps every item; otherwise the match is a case-insensitive substring,
        // so "abc" matches "ABC Cable".
        filterList.addAll(dataList.filter {
            curFilterKeyWord.isEmpty() || it.operatorName.contains(curFilterKeyWord, true)
        })
        adapter.notifyDataSetChanged()

        // Checked before filterList so a failed or empty load is not reported as "no match".
        if (dataList.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.cl_state).visibility = View.VISIBLE
            if (!areaIdGet) {
                findViewById<TextView>(R.id.tv_tip).text =
                    getString(R.string.title_choose_infrare_area)
                findViewById<TextView>(R.id.btn_tip).setOnClickListener {
                    getTuyaAreaInfo()
                }
            } else {
                findViewById<TextView>(R.id.tv_tip).text = "获取失败，点击重试"
                findViewById<TextView>(R.id.btn_tip).setOnClickListener {
                    getOperatorData()
                }
            }
        } else if (filterList.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.cl_state).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tip).text =
                "没有找到与 $curFilterKeyWord 相关的运营商，试试其他区域？"
            findViewById<TextView>(R.id.btn_tip).setOnClickListener {
                getTuyaAreaInfo()
            }
        } else {
            findViewById<ConstraintLayout>(R.id.cl_state).visibility = View.GONE
        }
    }

    /**
     * Opens the area dialog, fetching the area tree first if it is not cached. The loading dialog
     * is dismissed on every outcome.
     */
    private fun getTuyaAreaInfo() {
        if (areaInfo == null) {
            showLoadingDialog()
            KKService.getInstance().getBoxAreaInfo(infraredInfoBean.manufacturerId, infraredInfoBean.deviceSn, object :
                InfraredBoxAreaInfoCallBack() {
                override fun onSuccess(bean: AreaInfoBean) {
                    this@InfraredOperatorChoseActivity.areaInfo = bean
                    dismissLoadingDialog()
                    AreaInfoSelectDialogFragment
                        .newInstance(bean.data.provinces)
                        .also {
                            it.areaInfoSelectListener = this@InfraredOperatorChoseActivity
                        }
                        .show(supportFragmentManager, "")
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    dismissLoadingDialog()
                    showToastErr(msg)
                    // Refreshes the panel so its button again points back here for a retry.
                    showSearchResult()
                }

                override fun onError(context: Context, bean: AreaInfoBean) {
                    dismissLoadingDialog()
                    showToastErr(bean.msg)
                    showSearchResult()
                }
            })
        } else {
            // The cached tree is reused and the previous province, city and area are handed in to
            // restore the selection.
            AreaInfoSelectDialogFragment
                .newInstance(areaInfo!!.data.provinces, province, city, area)
                .also {
                    it.areaInfoSelectListener = this@InfraredOperatorChoseActivity
                }
                .show(supportFragmentManager, "")
        }
    }

    /**
     * Loads operators for finalAreaId, sent as a string, so -1 is sent if no area was picked.
     * Every outcome clears the search field, which refreshes the list through the text watcher.
     */
    private fun getOperatorData() {
        showLoadingDialog()
        KKService.getInstance().getTuyaBoxOperatorData(infraredInfoBean.manufacturerId, infraredInfoBean.deviceSn, finalAreaId.toString(), object :
            TvBoxOperatorCallBack() {
            override fun onSuccess(bean: TvBoxOperatorsBean) {
                dismissLoadingDialog()
                dataList.clear()
                dataList.addAll(bean.data)
                findViewById<ClearEditText>(R.id.clear_ed_dev_info).setText("")
            }

            override fun onFailure(errorCode: Int, msg: String) {
                dismissLoadingDialog()
                showToastErr(msg)
                // Emptying dataList while areaIdGet is true makes the panel offer "retry", wired
                // back to this method.
                dataList.clear()
                findViewById<ClearEditText>(R.id.clear_ed_dev_info).setText("")
            }

            override fun onError(context: Context, bean: TvBoxOperatorsBean) {
                dismissLoadingDialog()
                showToastErr(bean.msg)
                dataList.clear()
                findViewById<ClearEditText>(R.id.clear_ed_dev_info).setText("")
            }
        })
    }

    /**
     * Called by the area dialog with the chosen levels. The deepest chosen model supplies the id
     * used for the operator request.
     */
    override fun onAreaInfoSelect(
        province: AreaModel?,
        city: AreaModel?,
        area: AreaModel?,
        lastAreaModel: AreaModel
    ) {
        this.province = province
        this.city = city
        this.area = area
        finalAreaId = lastAreaModel.id
        areaIdGet = true
        // Null levels add nothing: province "A", no city and area "C" give "AC".
        findViewById<TextView>(R.id.tv_area_info).text =
            (province?.name ?: "") + (city?.name ?: "") + (area?.name ?: "")

        // An empty combined name falls back to the prompt text; otherwise it is formatted into the
        // selected-city message. This local name shadows the area field, which was already set
        // above.
        val area = findViewById<TextView>(R.id.tv_area_info).text.let {
            if (it.isNullOrEmpty()) getString(R.string.title_choose_infrare_area)
            else getString(R.string.tip_selected_city, it)
        }
        findViewById<TextView>(R.id.tv_area_info).text = area

        getOperatorData()
    }

    /**
     * Binds filterList rows, so it only shows operators that pass the current search.
     */
    private val adapter: ComAdapter<TvBoxOperatorsBean.BoxOperator> by lazy {
        object : ComAdapter<TvBoxOperatorsBean.BoxOperator>(
            this@InfraredOperatorChoseActivity,
            R.layout.adapter_infrared_choose_operor_item,
            filterList
        ) {
            override fun convert(
                holder: ComHolder,
                bean: TvBoxOperatorsBean.BoxOperator
            ) {
                holder.setText(R.id.tv_operator_name, bean.operatorName)
                // The tag carries the row's operator to the shared click listener, since one
                // listener instance serves every row.
                holder.itemView.tag = bean
                holder.itemView.setOnClickListener(itemClick)
            }
        }
    }
    val itemClick: View.OnClickListener by lazy {
        View.OnClickListener {
            val item = it.tag as TvBoxOperatorsBean.BoxOperator
            // finalAreaId is already set here, because rows exist only after an operator load that
            // followed an area selection.
            AddControlActivity.start(this@InfraredOperatorChoseActivity, infraredInfoBean, finalAreaId, item.operatorId)
        }
    }


}
