/*
 * Adds, edits or deletes one vehicle plate record for a parking lot. The mode comes from the
 * passed-in model: an empty plate means add mode, and any other plate means edit mode, which
 * prefills the form and shows the delete button. The eight plate cells are filled one character at
 * a time through the CarNumLocChoseDialog callbacks onChose and onDeleteNum. setCarNumStr rebuilds
 * curInputCarNum from the cells, and setSubmitBtnEnable dims or undims the commit button. An edit
 * posts a DELETE for the old plate and then an EDIT for the new one to the same endpoint, and
 * oldPlateDeleted records that the first step has succeeded.
 */
package com.pelreren.client3.mycar

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.containsSpecialStr
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.httpPostLess
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.util.AndroidBug5497Workaround
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.mycar.model.MyCarInfoModel
import com.pelreren.client3.util.PopupWindowUtils
import com.pelreren.client3.wannapark.dialog.CarNumChoseListener
import com.pelreren.client3.wannapark.dialog.CarNumLocChoseDialog
import com.pelreren.lib3.util.DialogUtil
import kotlinx.coroutines.launch

/**
 * 添加车辆
 */

class MyCarAddActivity : BaseCoroutineActivity(), CarNumChoseListener {

    //车辆颜色集合
    private val carColorList = mutableListOf("未知", "蓝色", "黄色", "黑色", "绿色", "白色","黄绿色")
    /**
     * Index-aligned with carColorList, so the value sent as "color" sits at the same index as the
     * shown name. For example, index 1 "蓝色" sends 1 and index 2 "黄色" sends 4.
     */
    private val plateColorValueList = arrayOf(-1, 1, 4, 3, 5, 2,6)

    /**
     * Index into both carColorList and plateColorValueList. It starts at 1 (蓝色), and in edit mode
     * it is replaced by the position of carInfo.color in plateColorValueList.
     */
    private var colorIndex = 1
    private var curInputCarNum: String = ""//输入的车牌号
    /**
     * Display name of the chosen plate color. Only setCarColor writes it, and both
     * setSubmitBtnEnable and commit require it to be non-empty.
     */
    private var portColor: String = ""//输入的车牌颜色
    /**
     * Set once the DELETE half of an edit succeeds, so a later confirm goes straight to
     * addCar("EDIT") instead of deleting the old plate again.
     */
    private var oldPlateDeleted = false//编辑时旧车牌是否已删除

    private val parkName by lazyUnLock { intent.getStringExtra(KEY_PARK_NAME).orEmpty() }
    private val parkCode by lazyUnLock { intent.getStringExtra(KEY_PARK_ID).orEmpty() }
    private val userId by lazyUnLock { intent.getStringExtra(KEY_USER_ID).orEmpty() }
    private val userName by lazyUnLock { intent.getStringExtra(KEY_USER_NAME).orEmpty() }
    /**
     * Cast of the serialized extra; start always puts a MyCarInfoModel under KEY_MODEL.
     */
    val carInfo by lazyUnLock { intent.getSerializableExtra(KEY_MODEL) as MyCarInfoModel }

    /**
     * Cell i shows plate character i. Cells 0 and 1 use the number style, and cell 7 is the
     * optional new-energy cell that shows a hint while empty.
     */
    private val tvCarNumArrays by lazy {
        arrayOf(
            findViewById<TextView>(R.id.tv_car_num0),
            findViewById<TextView>(R.id.tv_car_num1),
            findViewById<TextView>(R.id.tv_car_num2),
            findViewById<TextView>(R.id.tv_car_num3),
            findViewById<TextView>(R.id.tv_car_num4),
            findViewById<TextView>(R.id.tv_car_num5),
            findViewById<TextView>(R.id.tv_car_num6),
            findViewById<TextView>(R.id.tv_car_num7)
        )
    }


    /**
     * setContentView must run before setViewAndData, because that method and the lazy
     * tvCarNumArrays both call findViewById.
     */
    override fun initView() {
        setContentView(R.layout.activity_my_car_add)
        AndroidBug5497Workaround.assistActivity(this)
        setViewAndData()
        tvCarNumArrays.forEach {
            it.setOnClickListener(carNumClickListener)
        }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            commit()
        }
        findViewById<TextView>(R.id.tv_my_car_color).setOnClickListener {
            // The popup preselects the current colorIndex; its callback stores the chosen index
            // and refreshes the label and portColor together.
            PopupWindowUtils.showBottomFunctionMenuList(
                this,
                carColorList.toTypedArray(),
                colorIndex
            ) {
                colorIndex = it
                setCarColor()
            }
        }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            DialogUtil.showDialog(
                this, "确认删除${carInfo.plate}",
                "删除车辆后将失去车位使用权",
                "取消", "确定",
                object : DialogUtil.OnShowDialogListener {
                    override fun onConfirmClick() {
                        deleteCar()
                    }

                    override fun onCancelClick() {

                    }
                })
        }
    }

    private fun setViewAndData() {
        // An empty or null plate in the model selects add mode. The park name then comes from the
        // intent instead of the model.
        if (carInfo.plate.isNullOrEmpty()) {
            title = "添加车辆"
            findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_picker).visibility = View.GONE
            findViewById<TextView>(R.id.tv_park_name).text = parkName
        } else {
            title = "编辑车辆"
            findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layout_picker).visibility = View.VISIBLE

            // The plate is copied into curInputCarNum before the cells are filled, so the commit
            // check sees a complete number without going through setCarNumStr.
            curInputCarNum = carInfo.plate
            setCarNumToInput()

            colorIndex = plateColorValueList.indexOf(carInfo.color)

            findViewById<TextView>(R.id.tv_park_name).text = carInfo.parkName
            findViewById<EditText>(R.id.et_my_car_brand).setText(carInfo.carBrand)
            findViewById<EditText>(R.id.et_my_car_style).setText(carInfo.carModel)
            findViewById<EditText>(R.id.et_my_car_owner_car_color).setText(carInfo.carColor)
            findViewById<TextView>(R.id.tv_owner_name).text = userName
            findViewById<TextView>(R.id.tv_owner_phone).text =
                SelletorApplication.Instance().userInfo.mobile
        }

        // setCarColor runs first so that portColor is filled before setSubmitBtnEnable checks it.
        setCarColor()
        setSubmitBtnEnable()
    }

    private fun setCarColor() {
        findViewById<TextView>(R.id.tv_my_car_color).text = carColorList[colorIndex]
        portColor = carColorList[colorIndex]
    }

    /**
     * 按钮可点击显示
     */
    private fun setSubmitBtnEnable() {
        // setCarNumStr writes "_" for each empty cell among the first seven, so any "_" means the
        // plate is incomplete.
        if (curInputCarNum.isEmpty() || curInputCarNum.contains("_")) {
            findViewById<TextView>(R.id.tv_commit).alpha = 0.6f
            return
        }
        if (portColor.isEmpty()) {
            findViewById<TextView>(R.id.tv_commit).alpha = 0.6f
            return
        }
        findViewById<TextView>(R.id.tv_commit).alpha = 1f
    }

    /**
     * 提交 添加车辆
     */
    private fun commit() {
        // An alpha of 0.6, set by setSubmitBtnEnable, serves as the disabled flag, so a dimmed
        // button ignores taps without a toast.
        if (findViewById<TextView>(R.id.tv_commit).alpha == 0.6f) {
            return
        }

        if (curInputCarNum.isEmpty() || curInputCarNum.contains("_")) {
            this.showToast("请补全车牌号")
            return
        }
        if (portColor.isEmpty()) {
            this.showToast("请选择车牌颜色")
            return
        }

        if (containsSpecialStr(findViewById<EditText>(R.id.et_my_car_brand).text.toString())) {
            this.showToast("车辆品牌不支持特殊字符")
            return
        }
        if (containsSpecialStr(findViewById<EditText>(R.id.et_my_car_style).text.toString())) {
            this.showToast("车辆型号不支持特殊字符")
            return
        }
        if (containsSpecialStr(findViewById<EditText>(R.id.et_my_car_owner_car_color).text.toString())) {
            this.showToast("车辆颜色不支持特殊字符")
            return
        }
        findViewById<TextView>(R.id.tv_commit).disableTemp()

        DialogUtil.showDialog(
            this, "确认保存${curInputCarNum}",
            "保存车辆将享用车位使用权",
            "取消", "确定",
            object : DialogUtil.OnShowDialogListener {
                override fun onConfirmClick() {
                    // Add mode sends ADD. An edit whose old plate is already gone sends EDIT
                    // directly. Otherwise the old plate is deleted first, with isDeleteToAdd true,
                    // and the EDIT is chained on that success.
                    if (carInfo.plate.isNullOrEmpty()) {
                        addCar()
                    } else if (oldPlateDeleted) {
                        addCar("EDIT")
                    } else {
                        deleteCar(true)
                    }
                }

                override fun onCancelClick() {

                }
            })
    }

    /**
     * 添加车辆
     * @param action ADD添加 EDIT编辑
     */
    fun addCar(action: String = "ADD") {
        launch {
            showLoadingDialog()

            // parkCode and userID prefer the model's values and fall back to the intent extras
            // only when those are null. The color code is looked up by colorIndex.
            var map = makeParams().putValue("action", action)
                .putValue("color", plateColorValueList[colorIndex])
                .putValue("isBind", "1")
                .putValue("plate", curInputCarNum)
                .putValue("parkCode", carInfo.parkCode ?: parkCode)
                .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
                .putValue("userID", carInfo.userID ?: userId)

            // The brand, model and body-color fields are sent only when they are non-empty, so
            // blank inputs leave those keys out of the request.
            if (findViewById<EditText>(R.id.et_my_car_brand).text.toString().isNotEmpty()) {
                map.putValue("carBrand", findViewById<EditText>(R.id.et_my_car_brand).text.toString())
            }
            if (findViewById<EditText>(R.id.et_my_car_style).text.toString().isNotEmpty()) {
                map.putValue("carModel", findViewById<EditText>(R.id.et_my_car_style).text.toString())
            }
            if (findViewById<EditText>(R.id.et_my_car_owner_car_color).text.toString()
                    .isNotEmpty()
            ) {
                map.putValue(
                    "carColor",
                    findViewById<EditText>(R.id.et_my_car_owner_car_color).text.toString()
                )
            }

            val deferredAddCar =
                httpPostLess("app/ghome/parking/operateUserPlate.do", map)

            // The success text depends on the mode: an edit names the old plate carInfo.plate, not
            // the new one. onFinish hides the loading dialog that was shown above.
            deferredAddCar.obs {
                onSuccess {
                    if (carInfo.plate.isNullOrEmpty()) {
                        showToast("${curInputCarNum} 添加成功")
                    } else {
                        showToast("${carInfo.plate} 保存成功")
                    }
                    finish()
                }
                onFailed { errorMsg, result ->
                    this@MyCarAddActivity.showToast(errorMsg)
                }
                onFinish {
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * 设置车牌选中状态
     */
    override fun onChose(str: String, index: Int) {
        // index is the cell position. Filling cell 7 switches it from the small grey hint style to
        // 18dp white text.
        tvCarNumArrays[index].text = str
        if (index == 7) {
            tvCarNumArrays[7].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            tvCarNumArrays[7].setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        tvCarNumArrays[index].setBackgroundResource(R.drawable.shape_digit_selected)

        // setCarNumStr resets every cell background, so the next cell must be highlighted after
        // it, not before.
        setCarNumStr()

        val nextIndex = index + 1
        if (nextIndex < tvCarNumArrays.size) {
            tvCarNumArrays[nextIndex].setBackgroundResource(R.drawable.shape_digit_number_selected)
        }
    }

    /**
     * 删除选中状态
     */
    override fun onDeleteNum(index: Int) {
        // Cells 0 and 1 go back to the number style and the rest to the plain style. A cleared
        // cell 7 restores its "+\n新能源" hint.
        tvCarNumArrays[index].text = ""
        if (index <= 1) {
            tvCarNumArrays[index].setBackgroundResource(R.drawable.shape_digit_number)
        } else {
            tvCarNumArrays[index].setBackgroundResource(R.drawable.shape_digit_selected)
        }
        if (index == 7) {
            tvCarNumArrays[7].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            tvCarNumArrays[7].setTextColor(ContextCompat.getColor(this, R.color.text_color_1))
            tvCarNumArrays[7].text = "+\n新能源"
        }
        // The highlight moves back one cell, clamped at 0, so clearing cell 0 highlights cell 0
        // itself.
        val currentNum = (index - 1).coerceAtLeast(0)
        tvCarNumArrays[currentNum].setBackgroundResource(R.drawable.shape_digit_number_selected)
    }

    private val carNumClickListener by lazy {
        View.OnClickListener {
            it.setBackgroundResource(R.drawable.shape_digit_number_selected)
            // Each cell's tag is parsed as its index for the dialog. When the dialog closes,
            // setCarNumStr rebuilds the plate and clears the highlight.
            CarNumLocChoseDialog(this, (it.tag as String).toInt(), this).apply {
                setOnDismissListener { setCarNumStr() }
                show()
            }
        }
    }

    private fun setCarNumStr() {
        tvCarNumArrays.forEachIndexed { index, textView ->
            if (index <= 1) {
                textView.setBackgroundResource(R.drawable.shape_digit_number)
            } else if (index == 7) {
                textView.setBackgroundResource(R.drawable.shape_dark_color_bg)
            } else {
                textView.setBackgroundResource(R.drawable.shape_digit_selected)
            }
        }
        val sb = StringBuilder()
        // Only the first seven cells are required. For example, cells 京, A, 1, 2, 3, empty, 5 give
        // "京A123_5", which keeps commit dimmed.
        for (i in 0 until 7) {
            if (tvCarNumArrays[i].text.toString().isEmpty()) {
                sb.append("_")
            } else {
                sb.append(tvCarNumArrays[i].text.toString())
            }
        }
        // Cell 7 is appended only when it holds exactly one character, so its multi-character hint
        // text is never added to the plate.
        if (tvCarNumArrays[7].text.toString().length == 1) {
            sb.append(tvCarNumArrays[7].text.toString())
        }
        curInputCarNum = sb.toString()
        setSubmitBtnEnable()
    }

    /**
     * 如果是编辑 要把车牌号显示在输入框内
     */
    private fun setCarNumToInput() {
        // Only the cell text is set here, not the cell styles. Characters beyond the eighth are
        // dropped.
        curInputCarNum.toCharArray().forEachIndexed { index, c ->
            if (index < tvCarNumArrays.size) {
                tvCarNumArrays[index].text = "$c"
            }
        }
    }

    /**
     * 删除我的车辆
     * @param isDeleteToAdd 是否删除后再重新添加车辆
     */
    private fun deleteCar(isDeleteToAdd:Boolean = false) {
        launch {
            showLoadingDialog()

            // The DELETE uses only the model's plate, parkCode and userID, with no fallback to the
            // intent, and sends isBind "0".
            var map = makeParams().putValue("action", "DELETE")
                .putValue("plate", carInfo.plate)
                .putValue("parkCode", carInfo.parkCode)
                .putValue("isBind", "0")
                .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
                .putValue("userID", carInfo.userID)

            val deferredAddCar =
                httpPostLess("app/ghome/parking/operateUserPlate.do", map)

            deferredAddCar.obs {
                onSuccess {
                    // In the edit chain, the flag is set before addCar so that a failed EDIT can
                    // be retried without a second DELETE.
                    if (isDeleteToAdd){
                        oldPlateDeleted = true
                        addCar("EDIT")
                    }else{
                        showToast("${carInfo.plate} 删除成功")
                        finish()
                    }
                }
                onFailed { errorMsg, result ->
                    this@MyCarAddActivity.showToast(errorMsg)
                }
                onFinish {
                    hideLoadingDialog()
                }
            }
        }
    }

    override fun initData() {
    }

    companion object {
        private const val KEY_PARK_NAME = "KEY_PARK_NAME"
        private const val KEY_PARK_ID =   "KEY_PARK_ID"
        private const val KEY_USER_ID =   "KEY_USER_ID"
        private const val KEY_USER_NAME = "KEY_USER_NAME"
        private const val KEY_MODEL =     "KEY_MODEL"
        /**
         * Null arguments become empty strings. A carInfo with an empty plate opens the screen in
         * add mode.
         */
        @JvmStatic
        fun start(
            context: Context,
            parkName: String? = "",
            parkId: String? = "",
            userId: String? = "",
            userName: String? = "",
            carInfo: MyCarInfoModel
        ) {
            val intent = Intent(context,MyCarAddActivity::class.java)
            intent.putExtra(KEY_PARK_NAME, parkName.orEmpty())
            intent.putExtra(KEY_PARK_ID,   parkId.orEmpty())
            intent.putExtra(KEY_USER_ID,   userId.orEmpty())
            intent.putExtra(KEY_USER_NAME, userName.orEmpty())
            intent.putExtra(KEY_MODEL,     carInfo)
            context.startActivity(intent)
        }
    }

}
