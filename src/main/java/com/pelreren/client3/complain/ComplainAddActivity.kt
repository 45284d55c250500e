/*
 * Runs the complaint form: on load it fetches the reply types, shown as selectable tags with the
 * first one preselected, and the complaint categories, which feed a bottom popup menu. Tapping
 * send first asks the server how many complaints are in progress, may confirm with the user, then
 * checks that text was entered and starts the picture upload. When the upload finishes,
 * toSubmitContent posts the text, the uploaded image string, the chosen reply type and category,
 * and the user's main house and project. The server's result code picks between opening the result
 * screen, showing a dialog, or showing a toast.
 */
package com.pelreren.client3.complain

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelreren.base.BaseMiniProgramActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.picadd.PicAddView
import com.pelreren.client3.R
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.complain.config.ComplainConfig
import com.pelreren.client3.complain.dialog.EditComplainDialog
import com.pelreren.client3.complain.model.AddComplainResult
import com.pelreren.client3.complain.model.ComplainTypeResult
import com.pelreren.client3.complain.model.ReplyTypeResult
import com.pelreren.client3.report.ReportResultActivity
import com.pelreren.client3.util.PopupWindowUtils
import com.pelreren.lib3.config.SystemConfig
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.model.BaseResultModel
import com.pelreren.lib3.model.UploadImgResult
import com.pelreren.lib3.util.DialogUtil
import com.pelreren.lib3.util.ToastUtil
import com.pelreren.lib3.view.NoScrollGridView
import com.pelreren.lib3.view.flowlayout.FlowLayout
import com.pelreren.lib3.view.flowlayout.TagAdapter
import com.pelreren.lib3.view.flowlayout.TagFlowLayout

class ComplainAddActivity : BaseMiniProgramActivity(), PicAddView.PicAddListener
{
    private val popUtil = PopupWindowUtils()
    private var picAddView: PicAddView? = null
    // Category code picked from the popup; it stays null until a pick is made, is sent as
    // complaintFirstType, and is checked by onBackPressed.
    private var typeCode: String? = null
    private var isSubmitting = false
    // Index into types of the selected reply-type tag; initTag resets it to 0 to match the tag it
    // preselects.
    private var pos = 0
    // Last tag view tapped, kept so that a tap on a different tag can clear its selected state.
    private var selectView: View? = null
    private var dialog: EditComplainDialog? = null
    // Categories from the server; while null or empty, a tap on the selector reloads them instead
    // of opening the menu.
    var complainTypes: ArrayList<ComplainTypeResult.ResultBean>? = null
    var types: List<ReplyTypeResult.ResultBean> = ArrayList()
    // -1 means no category has been chosen; it is passed to the popup as the highlighted row.
    private var curTypeIndex: Int = -1

    // Number of complaints the server reports as still in progress for this user.
    private data class ComplainingAmountModel(val count: Int)

    override fun getLayoutResID(): Int = R.layout.activity_complain_create
    // Wires the views; the history button shows only when the application's complaint function
    // flag is on.
    override fun initView()
    {
        setTitle("我要投诉")
        findViewById<TextView>(R.id.tv_title_right).apply {
            text = "历史记录"
            visibility = if (SelletorApplication.Instance().isComplaintFunction) View.VISIBLE else View.GONE
            setOnClickListener {
                startActivity(Intent(this@ComplainAddActivity,ComplainListActivity::class.java))
            }
        }
        picAddView = PicAddView(this, findViewById<NoScrollGridView>(R.id.gv_complain_create_pic))
        picAddView!!.setUploadListener(this)
        findViewById<TextView>(R.id.tv_complain_send).setOnClickListener {
            it.disableTemp()
            checkComplainingAmount()
        }

        findViewById<ConstraintLayout>(R.id.cl_select_box).setOnClickListener {
            it.disableTemp()
            // If the categories have not loaded, this tap only starts a new request, so the user
            // must tap again once it returns to see the menu.
            if (complainTypes.isNullOrEmpty()) {
                initComplainType()
            } else {
                val types = mutableListOf<String>()
                complainTypes?.forEach { types.add(it.typeName) }
                PopupWindowUtils.showBottomFunctionMenuList(this,
                    types.toTypedArray(), curTypeIndex) {
                    index->
                        curTypeIndex = index
                        findViewById<TextView>(R.id.tv_sign_menu_name).text = complainTypes?.get(curTypeIndex)?.typeName ?: ""
                        typeCode = complainTypes?.get(curTypeIndex)?.typeCode
                }
            }
        }

        val contentEdit = findViewById<EditText>(R.id.et_complain_create_content)
        contentEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val holder = findViewById<ConstraintLayout>(R.id.cl_hint_holder)
                // The hint overlay is visible only while the field is empty, e.g. deleting the
                // last character shows it again.
                holder.visibility = if (TextUtils.isEmpty(contentEdit.text)) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    // Both requests start together; only the reply-type request shows and hides the loading
    // dialog.
    override fun initData()
    {
        initReplyType()
        initComplainType()
    }

    private fun initComplainType() {
        val getParams = HashMap<String, Any?>()
        HttpClient.post(
            ComplainConfig.POST_COMPLAIN_TYPE,
            getParams,
            object : SimpleHttpListener<ComplainTypeResult>() {
                override fun onSucceed(result: ComplainTypeResult?) {
                    // A null result leaves complainTypes null, and a failure is ignored, so the
                    // selector retries on its next tap.
                    complainTypes = result?.result
                }

                override fun onFailed(result: ComplainTypeResult?) {}
            })
    }

    private fun initReplyType()
    {
        showLoadingDialog()
        val getParams = HashMap<String, Any?>()
        HttpClient.post(ComplainConfig.POST_REPLY_TYPE, getParams, object : SimpleHttpListener<ReplyTypeResult>() {
            override fun onSucceed(result: ReplyTypeResult?) {
                hideLoadingDialog()
                // A missing or empty list skips initTag, which leaves types empty; toSubmitContent
                // then requests the types again instead of posting.
                if (result?.result != null && result.result.size != 0) {
                    initTag(result.result)
                }
            }

            override fun onFailed(result: ReplyTypeResult?) {
                hideLoadingDialog()
            }
        })
    }

    // Builds one TextView per reply type in the flow layout and stores the list in types so that
    // pos can index it.
    private fun initTag(result: List<ReplyTypeResult.ResultBean>) {
        val tagLayout = findViewById<LinearLayout>(R.id.ll_tag_types)
        tagLayout.visibility = View.VISIBLE
        types = result
        val mInflater = LayoutInflater.from(this)
        val adapter: TagAdapter<ReplyTypeResult.ResultBean> = object : TagAdapter<ReplyTypeResult.ResultBean>(result) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                service: ReplyTypeResult.ResultBean
            ): View {
                val tv = mInflater!!.inflate(
                    R.layout.item_tag_layout, findViewById<TagFlowLayout>(R.id.tfl_complain_tag), false
                ) as TextView
                tv.text = service.name
                return tv
            }
        }
        val tagLayout1 = findViewById<TagFlowLayout>(R.id.tfl_complain_tag)
        tagLayout1.setAdapter(adapter)
        // The first tag is preselected and pos is reset, so replyType defaults to the first type
        // if the user never taps a tag.
        adapter.setSelectedList(0)
        pos = 0
        // Tapping the tag already at pos keeps it selected; tapping another tag selects it and
        // clears the view stored from the previous tap.
        findViewById<TagFlowLayout>(R.id.tfl_complain_tag).setOnTagClickListener { view, position, parent ->
            if (pos == position) {
                view.isSelected = true
            } else {
                view.isSelected = true
                selectView?.isSelected = false
            }
            selectView = view
            pos = position
            false
        }
    }

    // PicAddView calls this after startUpload succeeds; the loading dialog opened in submitContent
    // is closed here before posting.
    override fun onUploadCompleted(obj: UploadImgResult?) {
        loadingDialog.closeDialog()
        //获取服务器上传给的图片路径
        toSubmitContent(obj?.uploadStr)
    }

    // Final step of sending; it needs types loaded, and it reads the content field again at this
    // point, so edits made during the upload are included.
    private fun toSubmitContent(mUploadImgStr: String?) {
        if (types.isNullOrEmpty()) {
            initReplyType()
            return
        }
        val contentEdit = findViewById<EditText>(R.id.et_complain_create_content)
        val content = contentEdit.text.toString()
        val map = mutableMapOf<String, Any?>()
        map["content"] = content
        map["imgUrl"] = mUploadImgStr
        // pos comes from initTag or the tag click handler, both of which use this same list.
        map["replyType"] = types[pos].codeX
        map["houseCode"] = SelletorApplication.Instance().userInfo.mainHouseCode
        map["houseName"] = SelletorApplication.Instance().userInfo.mainHouseName
        map["projectCode"] = SelletorApplication.Instance().userInfo.mainProjectCode
        map["projectName"] = SelletorApplication.Instance().userInfo.mainProjectName
        map["complaintFirstType"] = typeCode

        showLoadingDialog()
        HttpClient.post(
            ComplainConfig.POST_CREATE_COMPLAIN,
            map,
            object : SimpleHttpListener<AddComplainResult>() {
                override fun onSucceed(result: AddComplainResult?) {
                    hideLoadingDialog()
                    // 10000 is success, -30001 and -30002 are the two refusal cases handled by
                    // dialogs, and any other code shows the server's desc.
                    when (result?.code) {
                        10000 -> {
                            val intent = Intent(this@ComplainAddActivity, ReportResultActivity::class.java)
                            intent.putExtra("result", 1)
                            // The complaint id returned by the server is passed on, and finish()
                            // removes the form so Back does not return to it.
                            intent.putExtra("reportId", result?.result)
                            intent.putExtra("iscomplain", true)
                            startActivity(intent)
                            finish()
                        }
                        -30001 -> {
                            //有进行中的投诉
                            DialogUtil.showDialog(this@ComplainAddActivity, getString(R.string.tag_prompt), getString(R.string.you_have_ongoing_complaint), object : DialogUtil.OnShowDialogListener {
                                override fun onConfirmClick() {}
                                override fun onCancelClick() {}
                            })
                        }
                        -30002 -> {
                            DialogUtil.showDialog(this@ComplainAddActivity, getString(R.string.your_servce_density_exceeded_the_limit_of_complaints), getString(R.string.cancel), getString(R.string.call), object : DialogUtil.OnShowDialogListener {
                                override fun onConfirmClick() {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still has to place the call.
                                    val data = Uri.parse("tel:555-0100")
                                    val intent = Intent(Intent.ACTION_DIAL, data)
                                    startActivity(intent)
                                }
                                override fun onCancelClick() {}
                            })
                        }
                        else -> showToast(result?.desc)
                    }
                }

                override fun onFailed(result: AddComplainResult?)
                {
                    hideLoadingDialog()
                    showToast(result?.desc)
                }
            })
    }

    //上传反馈失败回调
    override fun onUploadFail(obj: BaseResultModel)
    {
        //关闭加载对话框
        loadingDialog.closeDialog()
        //显示失败信息
        showToast(obj.desc, obj.code)
        isSubmitting = false
    }

    // Only the content text is checked here; the loading dialog stays open until onUploadCompleted
    // or onUploadFail closes it.
    fun submitContent()
    {
        val content = findViewById<EditText>(R.id.et_complain_create_content)
        if (TextUtils.isEmpty(content.text))
        {
            ToastUtil.showToastToCenter(this, "请输入投诉内容")
            return
        }
        loadingDialog.showDialog()
        picAddView!!.startUpload(SystemConfig.COMPLAIN)
        isSubmitting = true
    }

    // First step after send: the server's count of in-progress complaints decides whether the user
    // is asked before submitting.
    private fun checkComplainingAmount() {
        showLoadingDialog()
        val map = mutableMapOf<String, Any?>()
        HttpClient.post(
            ComplainConfig.POST_CHECK_COMPLAINING_AMOUNT,
            map,
            object : SimpleHttpListener<BaseResult<ComplainingAmountModel>>() {
                override fun onSucceed(result: BaseResult<ComplainingAmountModel>?) {
                    hideLoadingDialog()
                    if (result != null && result.code == 10000) {
                        // For example, a count of 2 or more shows the dialog, while 0 or 1 goes
                        // straight to submitContent.
                        if (result.result.count >= 2) {
                            DialogUtil.showDialog(
                                this@ComplainAddActivity,
                                "您有 ${result.result.count} 个进行中的投诉，确认继续提交投诉？",
                                "继续投诉",
                                "查看我的投诉",
                                object : DialogUtil.OnShowDialogListener {
                                    // The confirm button opens the complaint list, and only the
                                    // cancel button goes on to submit.
                                    override fun onConfirmClick() {
                                        startActivity(Intent(this@ComplainAddActivity, ComplainListActivity::class.java))
                                    }
                                    override fun onCancelClick() {
                                        submitContent()
                                    }
                                }
                            )
                        } else {
                            submitContent()
                        }
                    } else {
                        // A non-10000 code or a null result stops the flow here, and the fallback
                        // text is used when desc is missing.
                        showToast(result?.desc ?: "请求失败，请稍后重试")
                    }
                }

                override fun onFailed(result: BaseResult<ComplainingAmountModel>?) {
                    hideLoadingDialog()
                    showToast(result?.desc ?: "请求失败，请稍后重试")
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request PICADD_TAG with non-null data goes to the edit dialog. Every other result
        // goes to the picture view, including PICADD_TAG without data.
        if (requestCode == EditComplainDialog.PICADD_TAG && data != null)
        {
            dialog?.let{
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
        else
        {
            picAddView!!.onActivityResult(requestCode, resultCode, data)
            // After images are added or removed, the grid turns INVISIBLE when none remain, which
            // keeps its space in the layout.
            findViewById<NoScrollGridView>(R.id.gv_complain_create_pic).apply {
                visibility = if (picAddView!!.imageList.size == 0) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun onBackPressed() {
        // The user leaves without a prompt only when no category is chosen and the text is empty;
        // picked images alone do not trigger the confirmation dialog.
        if (typeCode == null && TextUtils.isEmpty(findViewById<EditText>(R.id.et_complain_create_content).getText())) super.onBackPressed() else DialogUtil.showDialog(this, "离开本页将放弃所填内容，确认离开？", getString(R.string.cancel), getString(R.string.confirm), object : DialogUtil.OnShowDialogListener {
            override fun onCancelClick() {}
            override fun onConfirmClick() {
                finish()
            }
        })
    }
}
