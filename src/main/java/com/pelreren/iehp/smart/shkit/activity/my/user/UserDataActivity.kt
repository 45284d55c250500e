/*
 * Shows and edits the user's profile (avatar, nickname, gender, birthday, phone, linked account),
 * keeping the inherited userInfo object and the views in step. On start, setUserInfo fills the
 * views from the cached userInfo. queryUserInfo then refreshes userInfo from the server and
 * redraws. Gender and birthday edits go straight to saveUserInfo. An avatar edit runs through the
 * picker, then onActivityResult, getFidBean, uploadImg and finally saveUserInfo, with the loading
 * dialog shown while these requests run. EventBus is registered in initData and unregistered in
 * onDestroy, so the activity can receive profile-change events between those two calls.
 */
package com.pelreren.iehp.smart.shkit.activity.my.user

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

import com.android.pelreren.iehp.imageloader.loader.ImageLoader
import com.bigkoo.pickerview.picker.picker.DatePicker
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.base.ImageItem
import com.pelreren.iehp.smart.shkit.bean.UserDataUpdate
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shkit.view.CircleImageView
import com.pelreren.iehp.smart.shkit.view.CommonDialogFragment
import com.pelreren.iehp.smart.shkit.view.TitleBar
import com.pelreren.iehp.smart.shkit.view.imageComponent.ImagePicker
import com.pelreren.iehp.smart.shkit.view.imageComponent.ui.ImageGridActivity
import com.pelreren.iehp.smart.shkit.view.imageComponent.view.CropImageView
import com.pelreren.iehp.smart.shlib.bean.AppUserInfoBean
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.bean.FileFidBean
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack
import com.pelreren.iehp.smart.shlib.callback.QueryUserInfoCallBack
import com.pelreren.iehp.smart.shlib.service.CommonService
import com.pelreren.iehp.smart.shlib.service.UserService

import java.util.ArrayList
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserDataActivity : BaseActivity() {

    /**
     * Shared picker obtained in initData. It stays null until then, and its settings are rewritten
     * every time a photo option is chosen.
     */
    private var imagePicker:ImagePicker? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_user_data
    }

    override fun initView() {
        // The title bar is looked up by id for each call; only the back icon is handled, and it
        // closes the screen.
        findViewById<TitleBar>(R.id.titlebar).setVisiable(R.id.iv_back)
        findViewById<TitleBar>(R.id.titlebar).setTitle(getString(R.string.user_data_title))
        findViewById<TitleBar>(R.id.titlebar).setOnclick(object :TitleBar.onClickInterface{
            override fun Click(id: Int) {
               when(id){
                   R.id.iv_back->finish()
               }
            }
        })

        //修改头像
        findViewById<RelativeLayout>(R.id.rl_change_nick).setOnClickListener { showSelectPicDialogFragment() }
        //修改昵称
        findViewById<RelativeLayout>(R.id.rl_change_name).setOnClickListener { onChangeUsernameClicked() }
        //修改性别
        findViewById<RelativeLayout>(R.id.rl_sex).setOnClickListener { showSexDialogFragment() }
        //修改生日
        findViewById<RelativeLayout>(R.id.rl_birthday).setOnClickListener { showTimePicker() }
        //二维码
        findViewById<RelativeLayout>(R.id.rl_my_code).setOnClickListener { onMyCodeClicked() }

    }

    /**
     * setUserInfo runs first so cached values appear at once, before the asynchronous query
     * replaces them. The isRegistered check matters because EventBus throws if the same subscriber
     * is registered twice.
     */
    override fun initData() {
        setUserInfo()
        queryUserInfo()
        imagePicker = ImagePicker.getInstance()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Redraws every profile view from userInfo; it is called at start, after the query and after
     * each successful save. A sex value other than 1 or 2 leaves the gender label as it was. The
     * birthday is converted from the DateTimeUtil.YYYYMMDD pattern to YYYY_MM_DD for display, and
     * showTimePicker later parses that displayed text back.
     */
    private fun setUserInfo() {
        //显示头像
        ImageLoader.with(this).url(userInfo.picPath).error(R.mipmap.ic_member_default).into(findViewById<CircleImageView>(R.id.civ_user))
        //显示昵称
        findViewById<TextView>(R.id.tv_username).text = if (TextUtils.isEmpty(userInfo.nick)) getString(R.string.no_nick_name) else userInfo.nick
        //显示性别
        if (userInfo.sex == 1) {
            findViewById<TextView>(R.id.tv_user_sex).text = getString(R.string.sex_male)
        } else if (userInfo.sex == 2){
            findViewById<TextView>(R.id.tv_user_sex).text = getString(R.string.sex_female)
        }
        //显示生日
        findViewById<TextView>(R.id.tv_user_birthday).text = if(TextUtils.isEmpty(userInfo.birth)) "" else DateTimeUtil.formatOtherDate(userInfo.birth,DateTimeUtil.YYYYMMDD,DateTimeUtil.YYYY_MM_DD)
        //显示注册手机号
        findViewById<TextView>(R.id.tv_phone_number).text = userInfo.phone
        //显示绑定微信（取第一个匹配项）
        userInfo.thirdPartyUserList?.let { list ->
            for (item in list) {
                // Only the first entry with userType 1 is shown. If there is no such entry, or the
                // list is null, the label is left unchanged.
                if (item.userType == 1){
                    findViewById<TextView>(R.id.tv_weixin).text = item.userName
                    break
                }
            }
        }


    }

    /**
     * 请求用户信息
     */

    private fun queryUserInfo(){
        // The dialog shown here is dismissed by every callback path. A null bean or null data
        // leaves userInfo and the views at their cached values.
        showLoadingDialog()
        UserService.getInstance().queryUserInfo(object : QueryUserInfoCallBack(){
            override fun onSuccess(bean: AppUserInfoBean?) {
                dismissLoadingDialog()
                if (null != bean && null != bean.data){
                    // Only these six fields are copied; any other fields of userInfo keep their
                    // cached values.
                    userInfo.picPath = bean.data.picPath
                    userInfo.nick = bean.data.nick
                    userInfo.sex = bean.data.sex
                    userInfo.birth = bean.data.birth
                    userInfo.phone = bean.data.phone
                    userInfo.thirdPartyUserList = bean.data.thirdPartyUserList

                    setUserInfo()
                }
            }

            override fun onError(context: Context?, bean: AppUserInfoBean?) {
                dismissLoadingDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                // Codes 29 and 117 hand the server message to signOutView, 100 shows the timeout
                // toast, and any other code fails silently. The same mapping is repeated in each
                // request callback below.
                when(errorCode){
                    29,
                    117->{
                        signOutView(msg)
                    }
                    100->{
                        ToastUtils.showToastLong(this@UserDataActivity,getString(R.string.gsh_request_timeout))
                    }
                    else->{

                    }
                }
                dismissLoadingDialog()
            }
        })
    }
    /**
     * 点击修改昵称
     */
    private fun onChangeUsernameClicked() {
        start(ChangeNameActivity::class.java)
    }

    /**
     * Runs on the main thread. Only type 1 is handled, and it re-reads the nickname from userInfo,
     * so the label shows whatever userInfo holds when the event arrives. The type-2 event posted
     * by saveUserInfo is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(type: UserDataUpdate) {
        if (type.type == 1) {
            findViewById<TextView>(R.id.tv_username).text = if (TextUtils.isEmpty(userInfo.nick)) getString(R.string.no_nick_name) else userInfo.nick
        }
    }

    /**
     * 选择性别弹框
     */
    private fun showSexDialogFragment() {
        // Position 0 maps to sex 1 and position 1 to sex 2, matching how setUserInfo labels those
        // values.
        val commonDialogFragment = CommonDialogFragment.newInstance(arrayOf("男","女"))
        commonDialogFragment.setWindowAnimations(R.style.gsh_anim_bottom)
        commonDialogFragment.setGravity(Gravity.BOTTOM)
        commonDialogFragment.setClickListener(object :CommonDialogFragment.onPopupClickListener{
            override fun onSelect(position: Int) {
                if (position == 0){
                    saveUserInfo(sex = 1)
                }else if (position == 1){
                    saveUserInfo(sex = 2)
                }
            }
        })
        commonDialogFragment.show(supportFragmentManager, commonDialogFragment::class.java.name)
    }

    /**
     * 显示时间选择控件
     */
    private fun showTimePicker() {
        val pickerView = DatePicker(this)
        pickerView.setCanceledOnTouchOutside(true)
        pickerView.setUseWeight(true)
        pickerView.setPadding(30)
        pickerView.setTextSize(16)
        pickerView.setTopHeight(40)
        pickerView.setSubmitText("完成")
        pickerView.setSubmitTextSize(14)
        pickerView.setCancelTextSize(14)
        pickerView.setDividerVisible(false)
        // Selectable dates run from 1900-01-01 to today. Calendar.MONTH is zero-based, hence the
        // +1; for example, March is read as 2 and becomes 3.
        pickerView.setRangeStart(1900, 1, 1)
        val calendar = Calendar.getInstance()
        pickerView.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        // The range end has already been read from today's date, so moving the calendar to the
        // current birthday below changes only the initial selection. With an empty label the
        // picker opens on today.
        val source = findViewById<TextView>(R.id.tv_user_birthday).text.toString()
        if (!TextUtils.isEmpty(findViewById<TextView>(R.id.tv_user_birthday).text)) {
            calendar.time = DateTimeUtil.parseDate(source, DateTimeUtil.YYYY_MM_DD)
        }
        pickerView.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        pickerView.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener() {
            override fun onDatePicked(year: String, month: String, day: String) {
                // The three strings are concatenated with no separator, and the other saved fields
                // default to their current userInfo values.
                saveUserInfo(birth = year+month+day)

            }

            override fun onCancel() {

            }
        })
        pickerView.show()
    }

    /**
     * 点击了我的二维码
     */
    private fun onMyCodeClicked() {
        start(MyCodeActivity::class.java)
    }

    /**
     * 选择照片弹框
     */
    private fun showSelectPicDialogFragment() {
        val commonDialogFragment = CommonDialogFragment.newInstance(arrayOf(getString(R.string.take_photo),getString(R.string.select_from_album)))
        commonDialogFragment.setWindowAnimations(R.style.gsh_anim_bottom)
        commonDialogFragment.setGravity(Gravity.BOTTOM)
        commonDialogFragment.setClickListener(object :CommonDialogFragment.onPopupClickListener{
            override fun onSelect(position: Int) {
                // The singleton is configured before either screen is opened: single selection,
                // one image, rectangular crop. The crop size is 140dp converted to pixels,
                // truncated to Int, then doubled; at a density of 3.0 that gives 420 × 2 = 840 px
                // per side.
                imagePicker?.let{
                    it.isMultiMode = false
                    it.style = CropImageView.Style.RECTANGLE //裁剪框的形状
                    it.isShowCamera = false//是否显示拍照按钮
                    it.selectLimit = 1    //最多选择照片数量
                    val focusWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140f, resources.displayMetrics).toInt() * 2
                    val focusHeight =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140f, resources.displayMetrics).toInt() * 2
                    it.focusWidth = focusWidth         //裁剪框的宽度，单位像素
                    it.focusHeight = focusHeight         //裁剪框的高度，单位像素

                }
                // Both choices open the same grid screen with request code 100. Only the extra
                // differs, and the two options use different keys: "TAKE" or "IMAGES".
                when(position) {
                    0->{
                        val intent1 = Intent(this@UserDataActivity, ImageGridActivity::class.java)
                        intent1.putExtra("TAKE", true) // 是否是直接打开相机
                        startActivityForResult(intent1, 100)
                    }
                    1->{
                        val intent = Intent(this@UserDataActivity, ImageGridActivity::class.java)
                        intent.putExtra("IMAGES", true)
                        startActivityForResult(intent, 100)

                    }
                }
            }
        })
        commonDialogFragment.show(supportFragmentManager, commonDialogFragment::class.java.name)
    }


    /**
     * Holds the last picker result; only its first item is uploaded.
     */
    private var images:ArrayList<ImageItem>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Proceeds only for request code 100 with a non-null Intent. The dialog shown here stays
        // up until a getFidBean or uploadImg callback dismisses it.
        if (requestCode == 100 && data != null) {
            images = data.getParcelableArrayListExtra("extra_result_items")
            images?.let {
                showLoadingDialog()
                getFidBean(it[0].path)
            }
        }
    }

    /**
     * First stage of the avatar upload. Success passes the returned bean on to uploadImg without
     * dismissing the dialog; every error path dismisses it.
     */
    private fun getFidBean(strFile: String?) {
        CommonService.getInstance().getFileFid(null, strFile, object : FileFidCallBack() {
            override fun onError(context: Context?, msg: String?) {
                dismissLoadingDialog()
            }

            override fun onSuccess(bean: FileFidBean?) {
                uploadImg(bean)
            }

            override fun onError(context: Context?, e: Exception?) {
                dismissLoadingDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                when(errorCode){
                    29,
                    117->{
                        signOutView(msg)
                    }
                    100->{
                        ToastUtils.showToastLong(this@UserDataActivity.context,getString(R.string.gsh_request_timeout))
                    }
                    else->{

                    }
                }
                dismissLoadingDialog()
            }

        })
    }

    /**
     * Second stage: uploads the file described by the bean. On success the returned url is saved
     * with isSavePic set, so the avatar event is posted. Every failure path also shows the
     * upload-failed toast.
     */
    private fun uploadImg(bean: FileFidBean?) {
       showLoadingDialog()
        CommonService.getInstance().uploadImgFile(this, bean, object : FileFidCallBack() {
            override fun onSuccess(bean: FileFidBean?) {
                saveUserInfo(url = bean!!.url,isSavePic = true)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                when(errorCode){
                    29,
                    117->{
                        signOutView(msg)
                    }
                    100->{
                        ToastUtils.showToastLong(this@UserDataActivity.context,getString(R.string.gsh_request_timeout))
                    }
                    else->{

                    }
                }
                dismissLoadingDialog()
                ToastUtils.showToast(this@UserDataActivity.context, getString(R.string.upload_head_fail))
            }

            override fun onError(context: Context?, e: Exception?) {
               dismissLoadingDialog()
                ToastUtils.showToast(context, getString(R.string.upload_head_fail))
            }

            override fun onError(context: Context?, msg: String?) {
                dismissLoadingDialog()
                ToastUtils.showToast(context, getString(R.string.upload_head_fail))
            }
        })
    }

    /**
     * Defaults are read from userInfo at call time, so each caller names only the field it changes
     * and the rest are resent unchanged. For example, saveUserInfo(sex = 2) sends the current
     * picPath and birth. Nick and voiceStatus always come from userInfo.
     */
    private fun saveUserInfo(url: String = userInfo.picPath, sex: Int = userInfo.sex, birth: String = userInfo.birth,isSavePic:Boolean = false) {
        showLoadingDialog()
        UserService.getInstance().updateUserInfo(userInfo.nick, url, sex, birth, userInfo.voiceStatus, object :BaseCallBack(){
            override fun onSuccess(bean: BaseBean) {
                dismissLoadingDialog()
                // userInfo is written only after the server accepts the change, so a failed save
                // leaves both the cache and the views as they were.
                userInfo.picPath = url
                userInfo.sex = sex
                userInfo.birth = birth
                setUserInfo()
                if (isSavePic){
                    // Posted only for avatar saves; this activity's own handler ignores type 2.
                    EventBus.getDefault().post(UserDataUpdate(2))
                }
            }

            override fun onError(context: Context, bean: BaseBean) {
                dismissLoadingDialog()
                ToastUtils.showToastLong(context,bean.msg)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                when(errorCode){
                    29,
                    117->{
                        signOutView(msg)
                    }
                    100->{
                        ToastUtils.showToastLong(this@UserDataActivity.context,getString(R.string.gsh_request_timeout))
                    }
                    else->{

                    }
                }
                dismissLoadingDialog()
            }

        })

    }


    /**
     * Undoes the registration made in initData before the base class tears down.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()

    }
}
