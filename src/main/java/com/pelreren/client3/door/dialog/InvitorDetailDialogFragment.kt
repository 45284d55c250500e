/*
 * Shows one visitor invitation, passed in through the arguments, as a dialog with a code image,
 * titles and instructions. initData fills the text according to key type and status, builds the
 * styled invitation sentence, and shows either a QR code made from the pass code or an image
 * loaded from a URL. The save and share buttons capture the root layout as a bitmap, write it to
 * the gallery under a per-user file name, then show a toast or open the share dialog. mShareType
 * carries the chosen action from a click into the coroutine in goSave. mMiniProgramCode and
 * mQrPassCode are set in initData and decide the saved file name.
 */
package com.pelreren.client3.door.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseDialogFragment
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.door.model.VisitorListResult
import com.pelreren.client3.share.ShareToolsDialogFragment
import com.pelreren.client3.share.model.ShareInfo
import com.pelreren.lib3.util.BitmapUtil
import com.pelreren.lib3.util.DensityUtil
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.util.TimeUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.king.zxing.util.CodeUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class InvitorDetailDialogFragment : BaseDialogFragment() {
    /**
     * The block reads the model stored under KEY_DETAIL; the !! throws if the fragment was built
     * without that argument, so it must be created through newInstance. initData changes
     * plateNumber on this same object.
     */
    private val detail: VisitorListResult.VisitorModel by lazyUnLock {
        arguments?.getParcelable<VisitorListResult.VisitorModel>(KEY_DETAIL)!!
    }

    /**
     * Set only for bluetooth or WY key types in status "01", to imgUrl with slashes and dots
     * removed. A non-empty value makes getSaveFileName use the "mini_" name.
     */
    private var mMiniProgramCode: String? = null

    /**
     * Holds the pass code used both as the QR content and as the suffix of the "qrPass_" file
     * name.
     */
    internal var mQrPassCode: String? = null

    /**
     * 0 means save only; after saving, 1 shares to WeChat and 2 shares to QQ.
     */
    private var mShareType = 0

    private fun getMiniProgramFileName(): String {
        return "mini_" + SelletorApplication.Instance().userInfo.userId + "_" + mMiniProgramCode
    }

    private fun getPassIdFileName(): String {
        return "qrPass_" + SelletorApplication.Instance().userInfo.userId + "_" + mQrPassCode
    }

    /**
     * Example: with userId 42 and mMiniProgramCode "abc" this gives "mini_42_abc". When both codes
     * are null, string concatenation yields "qrPass_42_null".
     */
    internal fun getSaveFileName(): String {
        return if (!TextUtils.isEmpty(mMiniProgramCode)) getMiniProgramFileName() else getPassIdFileName()
    }

    override fun getLayoutResID(): Int {
        return R.layout.dialog_inviting_visitors_open_door
    }

    override fun initData() {
        // Plates longer than three characters get a space after the second character, e.g.
        // "AB12345" becomes "AB 12345".
        if (!detail.plateNumber.isNullOrEmpty() && detail.plateNumber.length > 3) {
            detail.plateNumber = detail.plateNumber.substring(0, 2) + " " + detail.plateNumber.substring(2)
        }

        // The car-number line starts hidden and is shown again only in the keyed branch when a
        // plate exists. tv_psd defaults to 44sp; the vehicle-only branch lowers it to 36sp.
        val tvTitle = requireView().findViewById<TextView>(R.id.tv_car_num)
        tvTitle.gone()
        val cet = requireView().findViewById<TextView>(R.id.tv_psd)
        cet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 44f)

        // An empty keyType marks a vehicle-only invitation, where tv_psd shows the plate instead
        // of a code.
        if (TextUtils.isEmpty(detail.keyType)) {
            requireView().findViewById<TextView>(R.id.tv_model_title1).text = "访客车辆"
            requireView().findViewById<TextView>(R.id.tv_model_title2).text = "仅限此车牌号入场，邀请日当日有效"
            requireView().findViewById<TextView>(R.id.connect_type).text = "此车牌在小区车辆入口，直接入场即可"
            val cet = requireView().findViewById<TextView>(R.id.tv_psd)
            cet.visible()
            requireView().findViewById<TextView>(R.id.tv_psd).text = detail.plateNumber
            requireView().findViewById<TextView>(R.id.tv_psd).setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
        } else {
            requireView().findViewById<TextView>(R.id.tv_model_title2).text = "本开门码仅限您本人使用，邀请日当日有效"
            // A keyType outside the four constants sets no title1 or instruction text, so the
            // layout's defaults remain.
            when (detail.keyType) {
                KEY_TYPE_QRCODE -> {
                    requireView().findViewById<TextView>(R.id.tv_model_title1).text = "访客通行码"
                    requireView().findViewById<TextView>(R.id.connect_type).text =
                        "请在门禁机扫描二维码，即可开门"
                }
                KEY_TYPE_BLUETOOTH -> {
                    requireView().findViewById<TextView>(R.id.tv_model_title1).text = "蓝牙开门码"
                    val sb = StringBuilder()
                    sb
                        .append("1.请先进入手机设置页，将蓝牙打开并保持开启状态\n")
                        .append("2.请在微信内长按识别图中小程序码进入“访客钥匙”\n")
                        .append("小程序开门")
                    requireView().findViewById<TextView>(R.id.connect_type).text = sb.toString()
                }
                KEY_TYPE_PASSWORD -> {
                    requireView().findViewById<TextView>(R.id.tv_model_title1).text = "访客密码"
                    val cet = requireView().findViewById<TextView>(R.id.tv_psd)
                    cet.visible()
                    requireView().findViewById<TextView>(R.id.tv_psd).text = detail.passCode
                    requireView().findViewById<TextView>(R.id.connect_type).text =
                        "请在门禁设备输入访客密码，即可开门"
                    requireView().findViewById<TextView>(R.id.tv_model_title2).text =
                        "本密码仅限您本人使用，邀请日当日有效"
                }
                KEY_TYPE_WY -> {
                    requireView().findViewById<TextView>(R.id.tv_model_title1).text = "访客通行码"
                    requireView().findViewById<TextView>(R.id.connect_type).text =
                        "请在门岗出示该码，物业同事\n扫码核对即可进入"
                }
            }

            if (!TextUtils.isEmpty(detail.plateNumber)) {
                val title = requireView().findViewById<TextView>(R.id.tv_car_num)
                title.visible()
                requireView().findViewById<TextView>(R.id.tv_car_num).text =
                    "访客车辆: " + detail.plateNumber
            }
        }

        val ownerName = SelletorApplication.Instance().getUserInfo().getUserName()
        val visitDate = TimeUtil.getTimeYMDData(detail.visitDate)
        var temp = ""
        // Names longer than three characters are cut to three plus "..."; shorter ones get a
        // trailing space. All span offsets below are measured from temp.length.
        temp = if (ownerName.length > 3) {
            ownerName.substring(0, 3) + "..."
        } else {
            "$ownerName "
        }
        // Layout of msg: temp, the four characters "邀请您于", a space, the date, a space, "\n做客\n",
        // then houseName. With temp length 4 and date length 10, the first highlight covers [4,8),
        // and the last two spans cover [19,24), which is the text between the date and houseName.
        // If houseName is null, concatenation appends "null", and the end offset becomes
        // msg.length.
        val msg = temp + "邀请您于 " + visitDate + " " + "\n" + "做客" + "\n" + detail.houseName
        requireView().findViewById<TextView>(R.id.introduce).setText(msg, TextView.BufferType.SPANNABLE)
        val msp = SpannableString(requireView().findViewById<TextView>(R.id.introduce).getText())
        msp.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.door_invite_highlight)),
            temp.length,
            temp.length + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msp.setSpan(
            AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 16f)),
            0,
            temp.length + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msp.setSpan(
            AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 16f)),
            temp.length + 4 + visitDate.length + 1,
            msg.length - if (detail.houseName == null) 0 else detail.houseName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        msp.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.door_invite_highlight)),
            temp.length + 4 + visitDate.length + 1,
            msg.length - if (detail.houseName == null) 0 else detail.houseName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.introduce).setText(msp)

        // Status "01" gets a live code. "02", "03" and "00" hide save and send, show share and dim
        // the car line. Any other status leaves the buttons as the layout sets them.
        when (detail.status) {
            "01"
            -> {
                if (!TextUtils.isEmpty(detail.keyType)) {
                    if (detail.keyType == KEY_TYPE_BLUETOOTH || detail.keyType == KEY_TYPE_WY) {
                        // imgUrl!! throws if a bluetooth or WY invitation arrives without an image
                        // URL.
                        mMiniProgramCode = formatUrl(detail.imgUrl)
                        showMiniProgramCode(detail?.imgUrl!!)
                    } else if (detail.keyType != KEY_TYPE_PASSWORD) {
                        requireView().findViewById<TextView>(R.id.send_qq_friend).visibility = View.VISIBLE
                        mQrPassCode = detail.passCode
                        showQrCode()
                    }
                }

            }
            "02", "03", "00"
            -> {
                requireView().findViewById<TextView>(R.id.send_wx_friend).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.send_qq_friend).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.btn_save).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.share).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_car_num).alpha = 0.3f
                // Vehicle-only and password invitations get the view_mark overlay and the pwd
                // drawables. Other key types get the pass drawables and still load their image if
                // a URL exists.
                if (TextUtils.isEmpty(detail.keyType) || detail.keyType == KEY_TYPE_PASSWORD) {
                    requireView().findViewById<View>(R.id.view_mark).visible()
                    if ("02" == detail.status) {
                        requireView().findViewById<ImageView>(R.id.iv_hasexpire)
                            .setImageResource(R.drawable.img_visitor_pwd_expired)
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_hasexpire)
                            .setImageResource(R.drawable.img_visitor_pwd_used)
                    }
                } else {
                    if ("02" == detail.status) {
                        requireView().findViewById<ImageView>(R.id.iv_hasexpire)
                            .setImageResource(R.drawable.ic_visitor_pass_expired)
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_hasexpire)
                            .setImageResource(R.drawable.ic_visitor_pass_used)
                    }
                    if (detail.imgUrl != null) {
                        showMiniProgramCode(detail.imgUrl)
                    }
                }
            }
        }

        // Posts the model on the default EventBus for whichever subscriber handles re-sharing,
        // then closes the dialog.
        requireView().findViewById<TextView>(R.id.share).setOnClickListener {
            EventBus.getDefault().post(detail)
            dismiss()
        }
        // QQ does not set mShareType here. getVisitorImgPath sets it to 2 only when the image
        // still has to be saved; otherwise it shares directly.
        requireView().findViewById<TextView>(R.id.send_qq_friend).setOnClickListener {
            getVisitorImgPath(false)
        }
        requireView().findViewById<TextView>(R.id.send_wx_friend).setOnClickListener {
            mShareType = 1
            getVisitorImgPath(true)
        }
        requireView().findViewById<TextView>(R.id.btn_save).setOnClickListener {
            mShareType = 0
            goSave()
        }
        requireView().findViewById<ImageView>(R.id.cha_btn).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The cast requires the host activity to be a BaseCoroutineActivity; any other host throws
     * ClassCastException. The QR bitmap, 150dp converted to pixels, is built on the IO dispatcher.
     */
    private fun showQrCode() {
        (requireActivity() as BaseCoroutineActivity).launch {
            val qrcodeBitmap = withContext(Dispatchers.IO) {
                CodeUtils.createQRCode(
                    mQrPassCode,
                    DensityUtil.dip2px(mContext, 150f)
                )

            }
            loadingDialog.closeDialog()
            requireView().findViewById<ImageView>(R.id.code_image).setImageBitmap(qrcodeBitmap)
        }
    }

    private fun showMiniProgramCode(qCodeUrl: String) {
        loadingDialog.closeDialog()
        ImageLoader.with(mContext)
            .url(StringUtil.checkUrlProfix(qCodeUrl))
            .into(requireView().findViewById<ImageView>(R.id.code_image))
    }

    /**
     * 分享到微信 到QQ
     */
    private fun getVisitorImgPath(isWxFriend: Boolean) {
        // If a file with this name already exists, it is shared as is, without capturing the
        // layout again.
        var visitorImgPath: String = BitmapUtil.getSavePath(requireContext(), getSaveFileName())
        val file = File(visitorImgPath)
        if (!file.exists()) {
            mShareType = if (isWxFriend) 1 else 2
            goSave()
        }else{
            toShare(isWxFriend, visitorImgPath)
        }
    }

    /**
     * Order: show the loading dialog, capture the layout, write the file on IO, wait 100 ms, close
     * the dialog, then toast or share. A null path from saveImageToGallery counts as failure in
     * both modes.
     */
    private fun goSave() {
        loadingDialog.showDialog()
        (requireActivity() as BaseCoroutineActivity).launch {
            // Called outside the IO block, so the view capture runs on the scope's own dispatcher;
            // only the gallery write moves to IO.
            val bitmap = generateBitmap()
            val path = withContext(Dispatchers.IO) {
                BitmapUtil.saveImageToGallery(mContext, bitmap, getSaveFileName())
            }
            delay(100)
            loadingDialog.closeDialog()
            if (mShareType == 0) {
                showToast(if (path == null) "图片保存失败" else "已保存到相册")
            } else {
                if (path == null) {
                    showToast("图片保存失败")
                    return@launch
                }
                // mShareType 1 shares to WeChat and 2 shares to QQ; mode 0 never reaches this
                // branch.
                toShare(mShareType == 1, path)
            }
        }
    }

    private fun toShare(isWxFriend: Boolean, visitorImgPath: String) {
        val share = ShareInfo(3, 0, mContext.resources.getString(R.string.door_visitor_share_title), visitorImgPath)
        if (isWxFriend) {
            // The two flags are exclusive: each share goes to one target only.
            share.setOnlyUseWeChatFriend(true)
        } else {
            share.setOnlyUseQQ(true)
        }
        ShareToolsDialogFragment.newInstance(share)
                .show(requireActivity().supportFragmentManager, "ShareToolsDialogFragment")
    }

    /**
     * 生成分享的图片
     */
    internal fun generateBitmap(): Bitmap {
        // The drawing cache is copied with createBitmap, so the returned bitmap remains valid
        // after the cache is disabled below.
        requireView().findViewById<LinearLayout>(R.id.root_layout).isDrawingCacheEnabled = true
        requireView().findViewById<LinearLayout>(R.id.root_layout).buildDrawingCache(true)
        val bitmap = Bitmap.createBitmap(requireView().findViewById<LinearLayout>(R.id.root_layout).drawingCache)
        requireView().findViewById<LinearLayout>(R.id.root_layout).isDrawingCacheEnabled = false
        return bitmap
    }

    private fun formatUrl(imgUrl: String): String {
        return if (!TextUtils.isEmpty(imgUrl)) {
            imgUrl.replace("/", "").replace(".", "")
        } else imgUrl
    }

    companion object {
        private const val KEY_DETAIL = "KEY_DETAIL"
        private const val KEY_TYPE_BLUETOOTH = "01"
        private const val KEY_TYPE_PASSWORD = "02"
        private const val KEY_TYPE_QRCODE = "00"
        private const val KEY_TYPE_WY = "03"

        /**
         * The only place that stores KEY_DETAIL, which the detail delegate requires.
         */
        fun newInstance(detail: VisitorListResult.VisitorModel): InvitorDetailDialogFragment {
            return InvitorDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_DETAIL, detail)
                }
            }
        }
    }
}
