/*
 * Shows one device's health readings as three BloodCommonFragment pages in a ViewPager, each built
 * from a type code and the device serial, with a radio group choosing the page. The Device comes
 * in as the "device" intent extra that start puts there, and the click handlers assume initData
 * has already stored it. The activity stays registered with EventBus from initData until
 * onDestroy, so a device-deleted message closes it. Non-managers get a toggle that marks the
 * device as common on the server, and the more button opens a bottom menu to edit the device or
 * open a statistics web page.
 */
package com.pelreren.iehp.smart.shkit.activity.home.bioland

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.activity.home.EditDeviceActivity
import com.pelreren.iehp.smart.shkit.adapter.CommonFragmentPagerAdapter
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.eventbus.RefreshDeviceEventMsg
import com.pelreren.iehp.smart.shkit.eventbus.device.HomeDeviceRefreshEvent
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity
import com.pelreren.iehp.smart.shkit.view.CommonDialogFragment
import com.pelreren.iehp.smart.shlib.bean.BaseBean
import com.pelreren.iehp.smart.shlib.bean.Device
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack
import com.pelreren.iehp.smart.shlib.constants.ConstantAPI
import com.pelreren.iehp.smart.shlib.service.DevicesService
import kotlinx.android.synthetic.main.activity_bioland.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 血压计
 *
 */
class BiolandActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {
    private var device: Device? = null

    override fun initData() {
        device = intent.getSerializableExtra("device") as Device
        // List order sets the page indices used in onCheckedChanged: blood pressure 0, heart rate
        // 1, blood sugar 2. These differ from the type codes passed in, where heart rate is 0 and
        // blood pressure is 1.
        val biolandFragments = listOf<Fragment>(
            BloodCommonFragment.newInstance(BLOOD_PRESSURE_TYPE, device!!.deviceSn),
            BloodCommonFragment.newInstance(HEART_RATE_TYPE, device!!.deviceSn),
            BloodCommonFragment.newInstance(BLOOD_SUGAR_TYPE, device!!.deviceSn)
        )
        val mPageAdapter = CommonFragmentPagerAdapter(supportFragmentManager, biolandFragments)
        viewPage.adapter = mPageAdapter
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // For non-managers the more button is hidden and the common toggle is shown. INVISIBLE
        // still keeps the button's space in the layout.
        if (!SHUIKitImpl.getInstance().isFamilyManager) {
            iv_more.visibility = View.INVISIBLE
            img_common_set.visibility = View.VISIBLE
            setCommonUi(device!!.commonStatus)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bioland
    }

    override fun initListener() {
        rg_health_tab.setOnCheckedChangeListener(this)
        iv_back.setOnClickListener { finish() }
        iv_more.setOnClickListener { onMoreClick() }
        img_common_set.setOnClickListener {
            // Flips the common state: (0 + 1) % 2 = 1 and (1 + 1) % 2 = 0.
            setCommonDevice((device!!.commonStatus + 1) % 2)
        }
    }

    private fun setCommonUi(commonState: Int) {
        img_common_set.setImageResource(if (commonState == 1) R.mipmap.ic_zlxz else R.mipmap.ic_zlwxz)
    }

    private fun setCommonDevice(commonState: Int) {
        DevicesService.getInstance().setCommonDevice(
            userInfo.currentFamilyId,
            device!!.deviceSn,
            commonState,
            device!!.agreementId,
            object: BaseCallBack() {
                override fun onSuccess(bean: BaseBean) {
                    // Local state changes only after the server succeeds. Then other screens are
                    // told to reload their device lists, and the icon is redrawn to match.
                    device!!.commonStatus = commonState
                    EventBus.getDefault().post(HomeDeviceRefreshEvent())
                    setCommonUi(commonState)
                    if (commonState == 1) {
                        showToastSuc("已推荐成功")
                    } else {
                        showToastSuc("已取消推荐")
                    }
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    showToast(msg)
                }

                // Server error messages are shown as toasts, and the state and icon stay as they
                // were.
                override fun onError(context: Context, bean: BaseBean) {
                    showToast(bean.msg)
                }
            })
    }

    private fun onMoreClick() {
        val fragment = CommonDialogFragment.newInstance(OPERATE_ITEMS)
        fragment.setWindowAnimations(R.style.popup_dialog)
        fragment.setGravity(Gravity.BOTTOM)
        fragment.setClickListener(object : CommonDialogFragment.onPopupClickListener {
            override fun onSelect(pos: Int) {
                // pos is the index into OPERATE_ITEMS: 0 opens device editing and 1 opens
                // statistics.
                if (pos == 0) {
                    EditDeviceActivity.start(
                        this@BiolandActivity,
                        1,
                        device!!.agreementId,
                        device!!.manufacturerId,
                        device!!.deviceType,
                        device!!.deviceId,
                        device!!.deviceSn,
                        false,
                        false
                    )
                } else if (pos == 1) {
                    // URL_BIOLAND is filled with the device serial first and the current family id
                    // second.
                    val url = String.format(
                        ConstantAPI.URL_BIOLAND,
                        device!!.deviceSn,
                        userInfo.currentFamilyId
                    )

                    SmartHomeH5Activity.actionStart(context, url)
                }
            }
        })
        fragment.show(supportFragmentManager, fragment.javaClass.name)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Sets each button's checked flag by hand so that only the one matching checkedId stays
        // checked.
        rg_blood_pressure.isChecked = checkedId == R.id.rg_blood_pressure
        rg_heart_rate.isChecked = checkedId == R.id.rg_heart_rate
        rg_blood_sugar.isChecked = checkedId == R.id.rg_blood_sugar
        when (checkedId) {
            R.id.rg_blood_pressure -> {
                // Passing false switches pages without the scroll animation.
                viewPage.setCurrentItem(0, false)
            }
            R.id.rg_heart_rate -> {
                viewPage.setCurrentItem(1, false)
            }
            R.id.rg_blood_sugar -> {
                viewPage.setCurrentItem(2, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteDeviceEvent(msg: RefreshDeviceEventMsg) {
        // Only deletion closes the screen, and other refresh messages are ignored. MAIN mode
        // delivers the event on the UI thread.
        if (msg.isDelete)
            finish()
    }

    override fun onDestroy() {
        // Unregistering here matches the registration in initData, so the bus keeps no reference
        // to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private val OPERATE_ITEMS = arrayOf("进入设备", "统计")
        /**
         * These type codes are sent to BloodCommonFragment and are not page positions.
         */
        const val BLOOD_PRESSURE_TYPE = 1
        const val HEART_RATE_TYPE = 0
        const val BLOOD_SUGAR_TYPE = 2

        @JvmStatic
        fun start(activity: Activity, device: Device?) {
            val intent = Intent(activity, BiolandActivity::class.java).apply {
                // Read back in initData with the same "device" key.
                putExtra("device", device)
            }
            activity.startActivity(intent)
        }
    }
}
