/*
 * Lists the houses passed in through start and lets the user tick any of them, one by one or with
 * a select-all box, then submits the ticked ones for certification. The adapter and the select-all
 * box share state through each bean's isChecked flag and keep each other in step. The submit
 * request sends the ticked beans and the first bean's mobile. The result code then decides between
 * a dialog, a toast, or saving to user info and opening VerifyResultActivity. That result screen
 * always gets the first list entry's codes and names.
 */
package com.pelreren.client3.user.certification

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.R
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.user.house.MyHouseNewActivity
import com.pelreren.client3.user.login.GetAuthCustomerHouseResult
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.model.BaseResultModel
import com.pelreren.lib3.util.DeviceUtils
import com.pelreren.lib3.util.DialogUtil
import com.pelreren.lib3.view.dialog.SweetAlertDialog

/**
 * 选择房产认证（支持多房产选择）
 */
class SelectHousePropertyActivity : BaseCoroutineActivity() {
    /**
     * Sent to VerifyResultActivity as "intent_flag", and saveData runs only while it is 0. This
     * class sets it to 0.
     */
    private var intentFlag = 0;

    companion object {
        private const val KEY_HOUSE_LIST = "KEY_HOUSE_LIST"
        @JvmStatic
        fun start(context: Context, authHouseList: ArrayList<GetAuthCustomerHouseResult.AuthCustomerHouse>) {
            val intent = Intent(context, SelectHousePropertyActivity::class.java)
            intent.putExtra(KEY_HOUSE_LIST, authHouseList)
            context.startActivity(intent)
        }
    }

    /**
     * Read on first use. If the extra is missing, the cast to a non-null list fails, so the screen
     * must be opened through start.
     */
    private val propertyList:ArrayList<GetAuthCustomerHouseResult.AuthCustomerHouse> by lazyUnLock {
        intent.getSerializableExtra(KEY_HOUSE_LIST) as ArrayList<GetAuthCustomerHouseResult.AuthCustomerHouse>
    }

    private val propertyAdapter by lazy {
        object : ComAdapter<GetAuthCustomerHouseResult.AuthCustomerHouse>(this, R.layout.item_property_list, propertyList) {
            override fun convert(holder: ComHolder, bean: GetAuthCustomerHouseResult.AuthCustomerHouse) {
                holder.setText(R.id.tv_name, bean.customerName)
                holder.setText(R.id.tv_role_name, bean.relationTypeName)
                holder.setText(R.id.tv_property_info, bean.houseName)
                val ivCheck=holder.getView<ImageView>(R.id.iv_check)
                ivCheck.isSelected = bean.isChecked
                if(bean.isChecked) {
                    holder.setBackground(R.id.bg_select_property, R.drawable.item_bg_choose)
                } else {
                    holder.setBackground(R.id.bg_select_property, R.drawable.item_bg)
                }
                // Flips the bean in place, redraws every row and then syncs the select-all box.
                holder.itemView.setOnClickListener {
                    bean.isChecked = !bean.isChecked
                    notifyDataSetChanged()
                    isCheckedAll()
                }
            }
        }
    }

    /**
     * Counts ticked beans from the front and stops at the first unticked one, so the count equals
     * the size only when all are ticked. For example, [ticked, unticked, ticked] stops at 1 of 3,
     * so the box is cleared and reads "全选". An empty list leaves the box unchanged.
     */
    fun isCheckedAll() {
        if(propertyList!=null&&propertyList.size>0){
            var checkedCount = 0
            for(bean in propertyList){
                if (bean.isChecked) checkedCount++ else break
            }
            val ifAll = checkedCount == propertyList.size
            findViewById<CheckBox>(R.id.cb_all).text = if(ifAll) "反选" else "全选"
            findViewById<CheckBox>(R.id.cb_all).isChecked = ifAll
        }
    }

    /**
     * Sets every bean to the given state and relabels the box. An empty list just clears the box.
     * The adapter is refreshed afterwards so the rows match.
     */
    private fun checkedAllOrNone(isChecked: Boolean){
        if(propertyList.size>0){
            for (bean in propertyList) {
                bean.isChecked = isChecked
                findViewById<CheckBox>(R.id.cb_all).isChecked = isChecked
            }
            findViewById<CheckBox>(R.id.cb_all).text = if(isChecked)  "反选" else "全选"
        }else{
            findViewById<CheckBox>(R.id.cb_all).isChecked = false
        }
        propertyAdapter.notifyDataSetChanged()
    }

    override fun setStatusBarColorViaTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        setContentView(R.layout.individual_select_property_activity)

        (findViewById<ImageView>(R.id.iv_author).layoutParams as ConstraintLayout.LayoutParams).topMargin = DeviceUtils.getStatusBarHeight(this)

        findViewById<RecyclerView>(R.id.rv_properties).run {
            layoutManager = LinearLayoutManager(this@SelectHousePropertyActivity)
            adapter=propertyAdapter
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            this.finish()
        }

        findViewById<LinearLayout>(R.id.ll_add_community).setOnClickListener {
            SelectCommunityActivity.start(this)
            // This screen closes once community selection opens.
            this.finish()
        }

        if(propertyList!=null&&propertyList.size>0){
            // Shows the first entry's mobile, which is the same number sent with the submission.
            findViewById<TextView>(R.id.tv_phoneNum).text=propertyList[0].mobile
        }

        // A click listener rather than a checked-change listener, so the new state after the
        // user's tap is applied to all beans. The isChecked changes made in isCheckedAll do not
        // trigger it again.
        findViewById<CheckBox>(R.id.cb_all).setOnClickListener {
            checkedAllOrNone(findViewById<CheckBox>(R.id.cb_all).isChecked)
        }

        findViewById<TextView>(R.id.tv_begin_authentication).setOnClickListener{
            onSubmitClick()
        }
    }

    private fun onSubmitClick() {
        loadingDialog.showDialog()
        val authCustomerList=ArrayList<GetAuthCustomerHouseResult.AuthCustomerHouse>()
        for (bean in propertyList) {
            if(bean.isChecked)
                authCustomerList.add(bean)
        }
        // With nothing ticked, no request is sent, and the loading dialog opened above is closed
        // first.
        if(authCustomerList.isEmpty()){
            loadingDialog.closeDialog()
            showToast("请选择房产认证")
            return
        }
        val data = HashMap<String, Any>()
        data["authCustomerList"] = authCustomerList
        data["mobile"] = propertyList[0].mobile
        // On success the result goes to initVerifyInfoResult. On failure the server's text and
        // code are shown.
        HttpClient.post("app/ghome/auth/submitAppAuth.do", data, object : SimpleHttpListener<BaseResultModel>() {
            override fun onSucceed(result: BaseResultModel) {
                loadingDialog.closeDialog()
                initVerifyInfoResult(result)
            }
            override fun onFailed(result: BaseResultModel) {
                loadingDialog.closeDialog()
                showToast(result.desc, result.code)
            }
        })
    }

    private fun initVerifyInfoResult(result: BaseResultModel) {
        loadingDialog.closeDialog()
        // For -10010, the "查看认证" button calls onCancelClick. That returns to MyHouseNewActivity if
        // it is on the stack, and otherwise opens it and finishes this screen. The confirm button
        // does nothing here.
        if (result.code == -10010) {
            DialogUtil.showDialog(this@SelectHousePropertyActivity, result.desc, "查看认证","确定", object : DialogUtil.OnShowDialogListener {
                override fun onCancelClick() {
                    if(!SelletorApplication.Instance().popActivityUntil("MyHouseNewActivity")){
                        startActivity(Intent(this@SelectHousePropertyActivity, MyHouseNewActivity::class.java))
                        finish()
                    }
                }
                override fun onConfirmClick() {

                }
            })
            return
        }
        // Codes -98 through -1 only show a toast. Other negatives, such as -100, fall through to
        // the dialog below.
        if (result.code < 0 && result.code > -99) {
            showToast(result.desc)
            return
        }
        if (intentFlag == 0) {
            if (result.code < 0) {
                dialog(result.desc)
                return
            }
        } else {
            if (result.code < 0) {
                dialog(result.desc)
                return
            }
        }
        // Only non-negative codes get here. User info is updated before the result screen opens.
        if(intentFlag == 0) {
            saveData(result)
        }
        // Every location field comes from propertyList[0], whichever beans were ticked.
        val intent = Intent(this@SelectHousePropertyActivity, VerifyResultActivity::class.java)
        intent.putExtra("intent_flag", intentFlag)
        intent.putExtra("verifyResult", result.code)
        intent.putExtra("houseCode", propertyList[0].houseCode)
        intent.putExtra("projectCode", propertyList[0].projectCode)
        intent.putExtra("buildingCode", propertyList[0].buildingCode)
        intent.putExtra("houseName", propertyList[0].houseName)
        intent.putExtra("projectName", propertyList[0].projectName)
        intent.putExtra("buildingName", propertyList[0].buildingName)
        intent.putExtra("roleType", propertyList[0].relationType)
        startActivity(intent)
        finish()
    }

    /**
     * Always stores the first bean's project as the main project. Code 10001 also stores its
     * house, building and relation, with status "02". Code 10002 stores "01". Any other code, such
     * as 0, stores "03".
     */
    private fun saveData(result: BaseResultModel) {
        SelletorApplication.Instance().getUserInfo().mainProjectCode=propertyList[0].projectCode
        SelletorApplication.Instance().getUserInfo().mainProjectName=propertyList[0].projectName
        when(result.code) {
            10001 -> {
                SelletorApplication.Instance().getUserInfo().mainHouseCode=propertyList[0].houseCode
                SelletorApplication.Instance().getUserInfo().mainHouseName=propertyList[0].houseName
                SelletorApplication.Instance().getUserInfo().mainBuildingCode=propertyList[0].buildingCode
                SelletorApplication.Instance().getUserInfo().mainBuildingName=propertyList[0].buildingName
                SelletorApplication.Instance().getUserInfo().mainRelationType=propertyList[0].relationType
                SelletorApplication.Instance().getUserInfo().mainCheckStatus= "02"
            }
            10002->{
                SelletorApplication.Instance().getUserInfo().mainCheckStatus= "01"
            }
            else ->{
                SelletorApplication.Instance().getUserInfo().mainCheckStatus= "03"
            }
        }
    }


    /**
     * A one-button alert that cannot be dismissed by tapping outside it. The button just closes
     * it.
     */
    fun dialog(string: String?) {
        val dialog = SweetAlertDialog(this)
        dialog.setConfirmText(getString(R.string.i_known))
        dialog.setContentText(string)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setConfirmClickListener { obj: SweetAlertDialog -> obj.dismiss() }
        dialog.show()
    }

    /**
     * Left empty, because all setup happens in initView.
     */
    override fun initData() {
    }

}
