/*
 * Collects a licence plate and binds it to the user's account. The plate is entered either slot by
 * slot through eight TextViews or as free text in etCarNum. Tapping a slot opens
 * CarNumLocChoseDialog with that slot's tag as index. The dialog calls back onChose or
 * onDeleteNum, and when it is dismissed setCarNumStr restyles the slots and rebuilds
 * curInputCarNum. isMainLand decides which input tvNext checks and addCar posts, and a successful
 * post closes the screen.
 */
package com.pelreren.client3.wannapark

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.client3.R
import com.pelreren.client3.constants.ConstantUrl
import com.pelreren.client3.wannapark.dialog.CarNumChoseListener
import com.pelreren.client3.wannapark.dialog.CarNumLocChoseDialog

import kotlinx.android.synthetic.main.activity_add_car.*
import kotlinx.coroutines.launch
import kotlin.math.max

class WannaParkAddCarActivity : BaseTransStatusBarActivity(), CarNumChoseListener {

    /**
     * Slots 0 to 6 hold the plate characters and slot 7 holds the optional new-energy character;
     * onChose and onDeleteNum use the index they receive directly on this array.
     */
    private val tvCarNumArrays by lazy {
        arrayOf<TextView>(
            tvCarNum01,
            tvCarNum02,
            tvCarNum03,
            tvCarNum04,
            tvCarNum05,
            tvCarNum06,
            tvCarNum07,
            tvCarNum08
        )
    }

    private val carNumClickListener by lazy {
        View.OnClickListener {
            it.setBackgroundResource(R.drawable.bg_car_new_num)
            val dialog = CarNumLocChoseDialog(
                this@WannaParkAddCarActivity,
                (it.tag as String).toInt(), this@WannaParkAddCarActivity
            )
            dialog.setOnDismissListener {
                setCarNumStr()
            }
            dialog.show()
        }
    }

    /**
     * Plate built from the slots, with "_" standing for each empty slot among 0 to 6; it stays
     * empty until setCarNumStr first runs.
     */
    private var curInputCarNum = ""
    private var isMainLand = true

    private fun setCarNumStr() {
        val carNumIter = tvCarNumArrays.iterator()
        var curPos = 0
        while (carNumIter.hasNext()) {
            val next = carNumIter.next()
            // Restores the idle look and clears any highlight: slots 0 and 1 become transparent,
            // slot 7 gets its new-energy style and the rest get the filled style.
            if (curPos <= 1) {
                next.setBackgroundResource(R.color.transparent)
            } else {
                if (curPos == 7) {
                    next.setBackgroundResource(R.drawable.bg_car_num_energe)
                } else {
                    next.setBackgroundResource(R.drawable.bg_car_has_num)
                }
            }
            curPos++
        }
        val sb = StringBuilder()
        // Only slots 0 to 6 are read here. For example, "粤", "B", empty, "2", "3", "4", "5" gives
        // "粤B_2345", which tvNext rejects.
        for (i in 0 until tvCarNumArrays.size - 1) {
            if (tvCarNumArrays[i].text.toString().isEmpty()) {
                //未选中的
                sb.append("_")

            } else {
                sb.append(tvCarNumArrays[i].text.toString())
            }
        }

        //能源
        if (tvCarNumArrays[7].text.toString().length == 1) {
            sb.append(tvCarNumArrays[7].text.toString())
        }

        curInputCarNum = sb.toString()


    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, WannaParkAddCarActivity::class.java))
        }
    }

    override fun layoutRes(): Int {
        return R.layout.activity_add_car
    }

    override fun initView() {

        setBarBack()
        setBarTitle("添加车辆")

        setViewMarginTop(tv_tip)

        tvNext.setOnClickListener {
            if (isMainLand) {
                // Any "_" means a slot among 0 to 6 is still empty.
                if (curInputCarNum.isEmpty() || curInputCarNum.contains("_")) {
                    showToast("请补全车牌号")
                    return@setOnClickListener
                }
            } else {
                if (etCarNum.text.toString().isEmpty()) {
                    showToast("请输入车牌号")
                    return@setOnClickListener
                }

            }
            addCar()
        }


        tvCarNumArrays.forEach {
            it.setOnClickListener(carNumClickListener)
        }

        tvCarType.setOnClickListener {
            isMainLand = !isMainLand
            if (isMainLand) {
                tvCarType.text = "港澳单牌"
                etCarNum.visibility = View.GONE
            } else {
                tvCarType.text = "常规单牌"
                etCarNum.visibility = View.VISIBLE
            }
        }

    }

    override fun onChose(str: String, index: Int) {
        tvCarNumArrays[index].text = str
        if (index == 7) {
            // Replaces the small red placeholder styling that onDeleteNum sets with normal-sized
            // white text.
            tvCarNumArrays[7].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            tvCarNumArrays[7].setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        tvCarNumArrays[index].setBackgroundResource(R.drawable.bg_car_has_num)
        setCarNumStr()
        // The highlight is applied after setCarNumStr because that call resets every slot's
        // background; the bound check skips highlighting past slot 7.
        if (index + 1 < tvCarNumArrays.size) {
            tvCarNumArrays[index + 1].setBackgroundResource(R.drawable.bg_car_new_num)
        }
    }

    override fun onDeleteNum(index: Int) {
        tvCarNumArrays[index].text = ""
        if (index <= 1) {
            tvCarNumArrays[index].setBackgroundResource(R.color.transparent)
        } else {
            tvCarNumArrays[index].setBackgroundResource(R.drawable.bg_car_has_num)

        }
        if (index == 7) {
            tvCarNumArrays[7].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            tvCarNumArrays[7].setTextColor(ContextCompat.getColor(this, R.color.red))
            tvCarNumArrays[7].text = "+\n新能源"
        }
        // Moves the highlight back one slot and stays on slot 0 when slot 0 is deleted.
        // curInputCarNum is not rebuilt here; the dialog's dismiss listener does that through
        // setCarNumStr.
        tvCarNumArrays[max(index - 1, 0)].setBackgroundResource(R.drawable.bg_car_new_num)
    }

    /**
     * Runs as a coroutine on the activity's scope; onFinish hides the loading dialog after both
     * success and failure.
     */
    private fun addCar() = launch {
        showLoadingDialog()
        val params = makeParams()
        params["plateNo"] = if (isMainLand) curInputCarNum else etCarNum.text.toString()
        httpPostLess(ConstantUrl.WannaPark.BIND_USER_CAR, params).obs {
            onSuccess {
                showToast("添加成功")
                finish()
            }
            onFailed { errMsg, _ ->
                showToast(errMsg)

            }
            onFinish {
                hideLoadingDialog()
            }
        }

    }

}
