/*
 * Lets the user pick one of the car's parking spaces to renew. The list passed in through start is
 * copied, and each item gets its day count until expiry, measured from the current time. The list
 * is then sorted before the adapter shows it. Tapping a row's renew button opens the renewal
 * screen for that space unless it has no start time. Any child screen returning RESULT_OK closes
 * this one too.
 */
package com.pelreren.client3.wannapark

import com.pelreren.client3.R
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.client3.wannapark.model.WannaParkCarModel
import com.pelreren.client3.wannapark.model.WannaParkSpaceInfoModel
import com.pelreren.lib3.util.DateTimeUtil
import java.util.Date

class WannaParkChoseParkNoActivity : BaseTransStatusBarActivity() {

    companion object {
        private const val KEY_CAR_INFO = "KEY_CAR_INFO"
        private const val KEY_DATA = "KEY_DATA"
        private const val KEY_RESULT = "KEY_RESULT"

        private const val SOURCE_FORMAT = "yyyy-MM-dd HH:mm:ss"
        private const val OBJECT_FORMAT = "yyyy-MM-dd"

        fun start(activity: Activity,
                  model: WannaParkCarModel,
                  parkNos: ArrayList<WannaParkSpaceInfoModel>,
                  requestCode: Int) {
            val intent = Intent(activity, WannaParkChoseParkNoActivity::class.java)
            intent.putExtra(KEY_CAR_INFO, model)
            intent.putParcelableArrayListExtra(KEY_DATA, parkNos)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Reads the picked space from a result intent and throws if the KEY_RESULT extra is
         * absent.
         */
        fun getResult(data: Intent): WannaParkSpaceInfoModel {
            return data.getParcelableExtra(KEY_RESULT)!!
        }
    }

    /**
     * Throws on first access if the extra is missing or is not a WannaParkCarModel.
     */
    private val carInfo by lazy {
        (intent.getParcelableExtra<Parcelable>(KEY_CAR_INFO) as? WannaParkCarModel)!!
    }

    /**
     * Built lazily when the adapter is first created in initView, and it writes lastDay onto the
     * same objects the intent returned.
     */
    private val dataList by lazy {
        mutableListOf<WannaParkSpaceInfoModel>().apply {
            val parcelableList = intent.getParcelableArrayListExtra<WannaParkSpaceInfoModel>(KEY_DATA)!!
            addAll(parcelableList)
            val currentDate = Date()
            forEach { item ->
                item.lastDay = if (item.validEndTime == null) {
                    // A space with no end time gets 20, which is above the adapter's 14-day
                    // threshold, so it is drawn without the expiry highlight.
                    20
                } else {
                    val expiredDate = DateTimeUtil.parseDate(item.validEndTime)
                    DateTimeUtil.differentDays(currentDate, expiredDate)
                }
            }
            // The order comes from the model's own natural ordering.
            sort()
        }
    }

    private val adapter by lazy {
        ParkNoAdapter(dataList).apply {
            setOnItemChildClickListener { _, _, position ->
                data[position]?.let {
                    // A space without a start time cannot be renewed, so a toast is shown instead
                    // of the renewal screen.
                    if (it.validStartTime.isNullOrEmpty()) {
                        showToast("该车位无法延期缴费，请选择其他车位")
                        return@let
                    }
                    WannaParkCardRenewActivity.start(this@WannaParkChoseParkNoActivity, carInfo, it)
                }
            }
        }
    }

    override fun initView() {
        setBarTitle("选择车位")
        setBarBack()
        setViewMarginTop(findViewById<RecyclerView>(R.id.rv))
        findViewById<RecyclerView>(R.id.rv).adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK closes this screen whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun layoutRes(): Int {
        return R.layout.activity_wannapark_chose_park_no
    }
}
