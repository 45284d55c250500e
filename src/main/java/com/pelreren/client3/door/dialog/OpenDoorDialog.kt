/*
 * A bottom-anchored dialog shows the progress and outcome of a door-open attempt, with an ad
 * banner beneath. Create it with newInstance(isOneKey), register a callback with setLister, then
 * show it. The host then drives the display by calling successFunction, failFunction or
 * reloadFunction. Each of these falls back to posting itself to the main-thread handler when the
 * root view is missing. Ads are drawn first from the application-wide cache, then redrawn after a
 * network refresh that stores channel "03" entries back into that cache.
 */
package com.pelreren.client3.door.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.BaseDialogFragment
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.util.WXLaunchProgram
import com.pelreren.client3.main.model.MainConfig
import com.pelreren.client3.main.model.home.UserAdModel
import com.pelreren.client3.main.view.banner.SimpleBannerView
import com.pelreren.client3.newcommunity.CommunityActivity
import com.pelreren.client3.service.model.ServiceJumpBean
import com.pelreren.client3.service.strategy.ServiceContext
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.DialogUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import kotlin.random.Random
import kotlinx.coroutines.launch
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

class OpenDoorDialog : BaseDialogFragment() {

	/**
	 * Callbacks to the host. openDiglogDoorLister fires from the dismiss listener and from the
	 * close icon. openDoorAgan fires from the failure-state button.
	 */
	interface OpenDiglogDoorInterface {
		fun openDiglogDoorLister()

		fun openDoorAgan()//再次打开
	}

	private var openDiglogDoorInterface: OpenDiglogDoorInterface? = null
	/**
	 * successFunction picks one entry by index. Indices 0–3 show as a secondary tip under a fixed
	 * headline, while 4 and 5 replace the headline itself.
	 */
	private val sucTipArray = arrayListOf<String>(
			"您可去邻里圈分享您开心的每一天~",
			"最近有特价楼盘可以逛逛奥",
			"感谢您使用安居APP/小程序！",
			"您有任何问题都可以随时联系小管家！",
			"已完成开门，祝您生活愉快~",
			"开门完成啦，星河持续为您提供优质服务~"
	)


	/**
	 * 跳转 使用
	 */
	internal val serviceContext: ServiceContext =
			ServiceContext()

	override fun getLayoutResID(): Int {
		return R.layout.dialog_open_door
	}

	override fun setCanceledOnTouchOutside(): Boolean {
		return false
	}

	/**
	 * The opening state and cached ads are shown at once, so the dialog has content before the ad
	 * request returns.
	 */
	override fun initData() {
		setDismissListener {
			openDiglogDoorInterface?.openDiglogDoorLister()
		}

		// The listener is called directly, then the dialog is dismissed without regard to saved
		// state.
		mRootView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
			openDiglogDoorInterface?.openDiglogDoorLister()
			dismissAllowingStateLoss()
		}
		setOpeningUI()
		setAd()

		(requireActivity() as BaseCoroutineActivity).launch {
			val result = httpPost<List<UserAdModel>>(MainConfig.GET_USER_AD_INFO)
			result.obs {
				onSuccess {
					val userAdList = arrayListOf<UserAdModel>()
					for (index in 0 until it.result.size) {
						// Only channel "03" ads are kept. If none match, an empty list is cached
						// and setAd falls back to the default image.
						if ("03" == it.result[index].taskChannel) {
							userAdList.add(it.result[index])
						}
					}
					// The filtered list replaces the shared cache before redrawing, so later
					// dialogs also start from it.
					SelletorApplication.Instance().cacheOpenDoorAd(userAdList)
					setAd()
				}
			}
		}
	}

	/**
	 * The cache is read once into a local. Both banner listeners capture that snapshot, so a later
	 * cache update only takes effect when setAd runs again.
	 */
	internal fun setAd() {
		val openDoorAdCache = SelletorApplication.Instance().openDoorAdCache
		if (openDoorAdCache.isNullOrEmpty()) {
			mRootView.findViewById<ImageView>(R.id.img_tip).visible()
			ImageLoader.with(context)
					.url("https://static.example/app/opendoor_ad_default.png")
					.into(mRootView.findViewById<ImageView>(R.id.img_tip))
		} else {
			val imgUrlList = arrayListOf<String>()
			for (item in openDoorAdCache) {
				imgUrlList.add(item.imageUrl)
			}
			mRootView.findViewById<SimpleBannerView>(R.id.simpleBannerView).setBanner(imgUrlList)
		}
		mRootView.findViewById<SimpleBannerView>(R.id.simpleBannerView).itemViewInitListener = object : SimpleBannerView.ItemViewInitListener {
			override fun onItemViewInit(v: View, position: Int) {
				ClickEventHelper.putFilter(v, "source", "QUICK_OPEN_AD")
				if (openDoorAdCache.isNullOrEmpty()) {
				} else {
					// The position is wrapped by the list size, e.g. position 5 with 3 ads maps to
					// ad 2.
					ClickEventHelper.putParam(v, "pId", openDoorAdCache[position % openDoorAdCache.size].taskId)
				}
			}
		}

		mRootView.findViewById<SimpleBannerView>(R.id.simpleBannerView).bannerClickListener = object : SimpleBannerView.BannerClickListener {
			override fun onBannerClick(pos: Int) {
				if (!openDoorAdCache.isNullOrEmpty()) {
					val userAdModel = openDoorAdCache[pos]
					// Only isJump "01" navigates. jumpType "00" sends jumpUrl as functionUrl, and
					// any other type sends jumpAppid as appId.
					if ("01" == userAdModel.isJump) {
						serviceContext.jump(ServiceJumpBean(context, "", userAdModel.jumpUrl, "", "", "", "").apply {
							if ("00" == userAdModel.jumpType) {
								this.functionUrl = userAdModel.jumpUrl
							} else {
								this.appId = userAdModel.jumpAppid
							}
						})
					}
				}
			}
		}
		mRootView.findViewById<SimpleBannerView>(R.id.simpleBannerView).startAutoPlay()
	}

	override fun setGravity(): Int {
		return Gravity.BOTTOM
	}

	override fun setWindowAnimations(): Int {
		return R.style.BottomDialogAnim // 自定义dialog从哪边出现
	}

	/**
	 * This resets to the in-progress state by hiding the retry and action views and restoring the
	 * opening icon. The title comes from the KEY_IS_ONE_KEY argument, so the dialog needs
	 * arguments from newInstance(isOneKey).
	 */
	private fun setOpeningUI() {
		if (mRootView != null) {
			mRootView.findViewById<LottieAnimationView>(R.id.img_opening).visible()
			mRootView.findViewById<LottieAnimationView>(R.id.img_opening).playAnimation()
			mRootView.findViewById<ImageView>(R.id.imgopeningTop).setImageResource(R.drawable.icon_openning_door_top_open_sign)
			mRootView.findViewById<TextView>(R.id.tv_reopen).gone()
			mRootView.findViewById<TextView>(R.id.tv_scu_action).gone()
			mRootView.findViewById<ImageView>(R.id.img_action).gone()
			if (requireArguments().getBoolean(KEY_IS_ONE_KEY)) {
				mRootView.findViewById<TextView>(R.id.textTitle).text = "一键开门"
			} else {
				mRootView.findViewById<TextView>(R.id.textTitle).text = "蓝牙开门"
			}

			mRootView.findViewById<TextView>(R.id.textTipOper).text = "正在开门中，请稍等…"
		} else {
			// 视图尚未创建时，延后到主线程再执行
			handle?.post {
				setOpeningUI()
			}
		}
	}

	/**
	 * This is shared by all three state methods for deferred retries, and cleared in onDestroy.
	 */
	private var handle: Handler? = Handler(Looper.getMainLooper())

	fun setLister(openDiglogDoorInterface: OpenDiglogDoorInterface?) {
		this.openDiglogDoorInterface = openDiglogDoorInterface
	}


	/**
	 * The spinner and retry button are hidden, then a random tip decides the text and whether an
	 * action button appears.
	 */
	fun successFunction() {
		if (mRootView != null) {
			mRootView.findViewById<LottieAnimationView>(R.id.img_opening).gone()
			mRootView.findViewById<ImageView>(R.id.imgopeningTop).setImageResource(R.drawable.icon_openning_door_top_open_suc_sign)
			mRootView.findViewById<TextView>(R.id.tv_reopen).gone()

			mRootView.findViewById<ImageView>(R.id.img_action).gone()
			mRootView.findViewById<TextView>(R.id.tv_scu_action).gone()
			// The upper bound is exclusive, so the result is 0 to 5, one per tip entry.
			val randomNumber = Random(System.currentTimeMillis()).nextInt(0, sucTipArray.size)
			// e.g. 2 sets the fixed headline and shows tip 2 below it. 5 puts tip 5 in the
			// headline and hides the secondary line.
			if (randomNumber < 4) {
				mRootView.findViewById<TextView>(R.id.textTipOper).text = "开门完成啦"
				mRootView.findViewById<TextView>(R.id.tv_suc_tip).visible()
				mRootView.findViewById<TextView>(R.id.tv_suc_tip).text = sucTipArray[randomNumber]
			} else {
				mRootView.findViewById<TextView>(R.id.textTipOper).text = sucTipArray[randomNumber]
				mRootView.findViewById<TextView>(R.id.tv_suc_tip).gone()
			}
			// Only 0 and 1 bring back the action button, and every other value leaves it hidden.
			when (randomNumber) {
				0 -> {
					mRootView.findViewById<TextView>(R.id.tv_scu_action).visible()
					mRootView.findViewById<ImageView>(R.id.img_action).visible()
					mRootView.findViewById<TextView>(R.id.tv_scu_action).text = "去邻里圈转转"
					mRootView.findViewById<TextView>(R.id.tv_scu_action).setOnClickListener {
						dismissAllowingStateLoss()
						CommunityActivity.actionStart(it.context, CommunityActivity.CommunityType.NEIGHBOUR)
					}
				}
				1 -> {
					mRootView.findViewById<TextView>(R.id.tv_scu_action).visible()
					mRootView.findViewById<ImageView>(R.id.img_action).visible()
					mRootView.findViewById<TextView>(R.id.tv_scu_action).text = "星河线上售楼处"
					mRootView.findViewById<TextView>(R.id.tv_scu_action).setOnClickListener {
						// A confirmation dialog comes before the mini program launches. The dialog
						// is dismissed only on confirm, and cancel does nothing.
						DialogUtil.showDialog(context, "提示", "是否跳转至第三方微信小程序", "取消", "确定", object : DialogUtil.OnShowDialogListener {
							override fun onConfirmClick() {
								WXLaunchProgram.instence(context).startWXMiniProgram("YOUR_MINI_PROGRAM_ID", "pages/index/index", WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE)
								dismissAllowingStateLoss()
							}

							override fun onCancelClick() {
							}

						})

					}
				}
			}
		} else {
			handle?.post {
				successFunction()
			}
		}
	}

	/**
	 * desc becomes the headline. toSmartKey changes only the button label, and either way a tap
	 * calls openDoorAgan and leaves handling to the host.
	 */
	fun failFunction(toSmartKey: Boolean, desc: String) {
		if (mRootView != null) {
			mRootView.findViewById<LottieAnimationView>(R.id.img_opening).gone()
			mRootView.findViewById<ImageView>(R.id.imgopeningTop).setImageResource(R.drawable.icon_openning_door_top_open_fail_sign)
			mRootView.findViewById<TextView>(R.id.textTipOper).text = desc
			mRootView.findViewById<TextView>(R.id.tv_reopen).visible()
			if (toSmartKey) {
				mRootView.findViewById<TextView>(R.id.tv_reopen).text = "去我的钥匙"
			} else {
				mRootView.findViewById<TextView>(R.id.tv_reopen).text = "再次开门"
			}

			mRootView.findViewById<TextView>(R.id.tv_scu_action).gone()
			mRootView.findViewById<ImageView>(R.id.img_action).gone()
			mRootView.findViewById<TextView>(R.id.tv_reopen).setOnClickListener {
				openDiglogDoorInterface?.openDoorAgan()
			}
		} else {
			handle?.post {
				failFunction(toSmartKey, desc)
			}
		}
	}

	fun reloadFunction() {
		setOpeningUI()
	}

	/**
	 * commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after the
	 * activity has saved its state.
	 */
	override fun show(manager: FragmentManager, tag: String?) {
		val ft = manager.beginTransaction()
		ft.add(this, tag)
		ft.commitAllowingStateLoss()
	}

	companion object {
		private const val KEY_IS_ONE_KEY = "KEY_IS_ONE_KEY"
		fun newInstance(): OpenDoorDialog {
			return OpenDoorDialog()
		}

		/**
		 * The flag is stored in the fragment arguments so it survives recreation. setOpeningUI
		 * reads it back through requireArguments.
		 */
		fun newInstance(isOneKey: Boolean): OpenDoorDialog {


			return newInstance().apply {
				this.arguments = Bundle().apply {
					putBoolean(KEY_IS_ONE_KEY, isOneKey)
				}
			}
		}
	}

	/**
	 * Pending retries are removed and the handler is nulled, so no queued state update touches
	 * views after destruction.
	 */
	override fun onDestroy() {
		super.onDestroy()
		handle?.removeCallbacksAndMessages(null)
		handle = null
	}
}
