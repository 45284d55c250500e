/*
 * Shows a bottom-anchored card for a keeper passed in arguments: avatar, name, a dial button, a
 * link to the keeper's page and a QR code image. initData binds the views and calls loadQrCode,
 * whose callbacks record progress in qrCodeLoadState. A long press on the QR code reads that state
 * in saveQrCode. It warns while loading, retries after a failure, and once loaded snapshots the
 * image view and writes it to the gallery on a background thread. show is overridden so the dialog
 * can be added even after state is saved.
 */
package com.pelreren.client3.main.adapter.home.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.pelreren.base.BaseDialogFragment
import com.pelreren.client3.R
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.myhousekeeper.NewMyHouseKeeperActivity
import com.pelreren.lib3.util.BitmapUtil
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.config.SingleConfig
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import kotlinx.android.synthetic.main.a_qr_code.view.*
import kotlin.concurrent.thread

class KeeperQrCodeDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        @JvmStatic
        fun newInstance(keeper: NewHomePageResult.Keeper): KeeperQrCodeDialog {
            val dialog = KeeperQrCodeDialog()
            val bundle = Bundle().apply {
                putParcelable(KEY_DATA, keeper)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    private val keeper by lazy {
        // Throws when the arguments lack the keeper, so the dialog must be built with newInstance.
        requireArguments().getParcelable<NewHomePageResult.Keeper>(KEY_DATA)!!
    }

    override fun getLayoutResID(): Int {
        return R.layout.a_qr_code
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setWindowAnimations(): Int {
        return R.style.BottomAnim
    }

    override fun initData() {
        ImageLoader.with(context)
            .url(StringUtil.checkUrlProfix(keeper.employeeAvatar))
            .placeholder(R.drawable.ac_default_keeper_avatar)
            .error(R.drawable.ac_default_keeper_avatar)
            .dontAnimate()
            .asCircle().into(mRootView.ivAvatar)

        mRootView.tvName.text = keeper.employeeName
        mRootView.vCard.setOnClickListener {

            // Opens the keeper's page for the grid and employee, then closes the card.
            NewMyHouseKeeperActivity.actionStart(
                context as Activity,
                keeper.gridCode,
                keeper.employeeId
            )

            dismissAllowingStateLoss()
        }

        mRootView.ivPhone.setOnClickListener {
            // With no mobile number the tap does nothing and the card stays open.
            if (!TextUtils.isEmpty(keeper.mobile)) {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL with a tel: URI opens the dialer pre-filled rather than placing the
                // call.
                intent.data = Uri.parse("tel:${keeper.mobile}")
                context?.startActivity(intent)
                dismissAllowingStateLoss()
            }
        }

        mRootView.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mRootView.img_qrcode.setOnLongClickListener {

            saveQrCode()

            // Returning true marks the long press as handled.
            return@setOnLongClickListener true
        }

        loadQrCode()

    }

    // 0 = loading, 1 = loaded, -1 = failed
    private var qrCodeLoadState = 0

    private fun loadQrCode() {
        // Reset before each request so that a retry after a failure reports loading until a
        // callback arrives.
        qrCodeLoadState = 0
        ImageLoader.with(context)
            .placeholder(R.drawable.ac_failed_place)
            .error(R.drawable.ac_failed_place)
            .url(StringUtil.checkUrlProfix(keeper.wechat))
            .asBitmap(object : SingleConfig.BitmapListener {
                override fun onSuccess(bitmap: Bitmap) {
                    qrCodeLoadState = 1
                    mRootView.img_qrcode.setImageBitmap(bitmap)
                }

                override fun onFail() {
                    qrCodeLoadState = -1
                }
            })

    }

    private fun saveQrCode() {
        when (qrCodeLoadState) {
            0 -> {
                showToast("二维码加载中，请稍后")
            }
            -1 -> {
                loadQrCode()
                showToast("重新下载二维码")
            }
            else -> {
                // Stops here if the fragment is no longer attached to a context.
                val appContext = context?.applicationContext ?: return
                // The snapshot is taken on the calling main thread before the worker starts, since
                // it reads the view.
                val bitmap = generateBitmap()
                thread {
                    BitmapUtil.saveImageToGallery(
                        appContext,
                        bitmap,
                        keeper.employeeName + "_" + System.currentTimeMillis()
                    )
                    // Returns to the UI thread for the toast; the safe call skips it if the root
                    // view is gone.
                    mRootView?.post {
                        showToast("保存成功")
                    }
                }
            }
        }
    }

    fun generateBitmap(): Bitmap {
        mRootView.img_qrcode.isDrawingCacheEnabled = true
        mRootView.img_qrcode.buildDrawingCache(true)
        // Copies the cache before it is disabled on the next line, which lets the view drop it.
        val bitmap = Bitmap.createBitmap(mRootView.img_qrcode.drawingCache)
        mRootView.img_qrcode.isDrawingCacheEnabled = false
        return bitmap
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().apply {
            add(this@KeeperQrCodeDialog, tag)
            // Unlike commit(), this does not throw when called after the host's state has been
            // saved.
            commitAllowingStateLoss()
        }
    }
}
