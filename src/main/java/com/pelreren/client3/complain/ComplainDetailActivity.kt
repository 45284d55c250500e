/*
 * Shows the detail screen for one complaint. The complaint is loaded by the id passed in the
 * intent, and showView then fills the follow-up header, the detail card and a nested timeline of
 * deal orders. initView wires the buttons and an outer adapter over the shared list, and each
 * outer row builds its own inner adapter for that deal order's entries. resultBean holds the last
 * loaded result, and the evaluate, upgrade and submit actions read their ids from it, so it must
 * be loaded before they run. Each successful evaluation, upgrade or urge calls getComplainDetail
 * again, which cancels any running upgrade countdown and may start a new one.
 */
package com.pelreren.client3.complain

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.adapter.ComHolder
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.toOtherDateStr
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.complain.config.ComplainConfig
import com.pelreren.client3.complain.dialog.ComplainUrgDialog
import com.pelreren.client3.complain.dialog.DisposeProcessDialog
import com.pelreren.client3.complain.dialog.EvaluateDialog
import com.pelreren.client3.complain.dialog.UpdateComplainDialog
import com.pelreren.client3.complain.dialog.UrgSucListener
import com.pelreren.client3.complain.model.ComplainDetailParam
import com.pelreren.client3.complain.model.ComplainDetailResult
import com.pelreren.client3.complain.model.EvaluateParam
import com.pelreren.client3.complain.model.ProcessResult
import com.pelreren.client3.complain.view.ImageList
import com.pelreren.lib3.http.NewHttpListener
import com.pelreren.lib3.model.BaseResultModel
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.CircleImageView
import com.pelreren.lib3.view.RatingBarView
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Extends BaseCoroutineActivity, whose coroutine scope is used by the unqualified launch in
 * countDownUrg. The screen is built in initView and loaded in initData.
 */
class ComplainDetailActivity : BaseCoroutineActivity() {
    /**
     * Last successful detail result, set at the start of showView. toUpdate, toSubmit and the
     * tv_assess handler dereference it with !!, so they throw if they run before the first load
     * succeeds.
     */
    private var resultBean: ComplainDetailResult.ResultBean? = null
    /**
     * Read from the "complaintId" intent extra in initData and sent as the key in every request
     * this screen makes.
     */
    private var complaintId: String? = null
    /**
     * Backing list shared with the outer timeline adapter. The adapter holds this same instance,
     * so showView changes its contents in place and then notifies the adapter.
     */
    private val list = mutableListOf<ComplainDetailResult.ResultBean.DealOrderBean>()
    /**
     * Whether the detail card is expanded. showView sets it from whether any deal orders exist,
     * tv_open flips it, and resetDetail applies it to the views.
     */
    private var isopen: Boolean = false
    private var content: String? = null
    /**
     * Built once in getAdapter before initView attaches it to R.id.list. showView assumes it is
     * non-null.
     */
    private var adapter: ComAdapter<ComplainDetailResult.ResultBean.DealOrderBean>? = null
    /**
     * Coroutine job running the upgrade countdown. It is cancelled both before a new countdown
     * starts and at the start of every showView, so two countdowns never write to tv_urg_hint at
     * once.
     */
    private var countDownJob: Job? = null

    /**
     * Creates the adapter before attaching it to the RecyclerView, because the adapter field is
     * null until getAdapter runs.
     */
    override fun initView() {
        changeStatusBarTextImgColor(true)
        setContentView(R.layout.activity_complain_detail)
        setTitle("投诉详情")
        getAdapter()
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(this)

        // tv_urg_hint is both this urge button and the countdown label. countDownUrg disables it
        // and dims it to 0.6 alpha, so it only takes clicks in the enabled urge state set by
        // showView.
        findViewById<TextView>(R.id.tv_urg_hint).setOnClickListener {
            it.disableTemp()
            // A null complaintId is passed as an empty string. After a successful urge, the detail
            // is reloaded so the button state follows the server.
            ComplainUrgDialog.newInstance(complaintId
                    ?: "", object : UrgSucListener {
                override fun onUrgSuc() {
                    getComplainDetail()
                }
            }).show(supportFragmentManager, "f")
        }
        // These four views share one dispatcher, onViewClicked, which branches on the view id.
        findViewById<RelativeLayout>(R.id.rl_progress).setOnClickListener { onViewClicked(it) }
        findViewById<TextView>(R.id.tv_upgrade).setOnClickListener { onViewClicked(it) }
        findViewById<TextView>(R.id.tv_assess).setOnClickListener { onViewClicked(it) }
        findViewById<TextView>(R.id.tv_open).setOnClickListener { onViewClicked(it) }
    }

    /**
     * Each outer row is one deal order, and its rv_list gets a fresh inner adapter over that
     * order's entries every time the row is bound.
     */
    private fun getAdapter() {
        adapter = object : ComAdapter<ComplainDetailResult.ResultBean.DealOrderBean>(this, R.layout.item_timeline, list) {
            override fun convert(holder: ComHolder, bean: ComplainDetailResult.ResultBean.DealOrderBean) {
                var view: RecyclerView = holder.getView(R.id.rv_list) as RecyclerView
                // Rows whose deal order has no entries have their inner adapter cleared here.
                if (bean.list == null || bean.list.size == 0) {
                    view.adapter = null
                    return
                }
                view.layoutManager = LinearLayoutManager(this@ComplainDetailActivity)
                // A new LinearLayoutManager and adapter are made on each bind, so a recycled row
                // never shows the entries of an earlier deal order.
                view.adapter = object : ComAdapter<ComplainDetailResult.ResultBean.DealOrderBean.ListBean>(this@ComplainDetailActivity, R.layout.item_complain_duty, bean.list) {
                    override fun convert(holder: ComHolder, bean1: ComplainDetailResult.ResultBean.DealOrderBean.ListBean) {

                        //头像第一个显示 其他的全部隐藏
                        if (holder.adapterPosition == 0) {
                            holder.setVisiable(R.id.iv_head, View.VISIBLE)
                            holder.setVisiable(R.id.space, View.GONE)
                            // The picture comes from the outer deal order's dealPicture, not from
                            // the entry, so one avatar stands for the whole group of entries.
                            ImageLoader.with(this@ComplainDetailActivity).placeholder(R.drawable.icon_default_gray).error(R.drawable.icon_default_gray)
                                    .url(StringUtil.checkUrlProfix(bean.dealPicture))
                                    .into(holder.getView(R.id.iv_head) as View)
                        } else {
                            holder.setVisiable(R.id.iv_head, View.GONE)
                            holder.setVisiable(R.id.space, View.VISIBLE)
                        }

                        holder.setText(R.id.tv_create_time, bean1.createDate.toOtherDateStr())
                        holder.setText(R.id.tv_content, bean1.content)
                        val list_img = holder.getView(R.id.list_img) as ImageList
                        // Entries with an empty imgUrl hide their image strip. Otherwise the strip
                        // is initialised from that url string.
                        if (TextUtils.isEmpty(bean1.imgUrl)) {
                            list_img.visibility = View.GONE
                        } else {
                            list_img.visibility = View.VISIBLE
                            list_img.init(bean1.imgUrl, 4, false, true, 111, 21)
                        }
                    }


                }
            }

        }
    }


    /**
     * Reads the id before the first load because getComplainDetail puts it into the request.
     */
    override fun initData() {
        complaintId = intent.getStringExtra("complaintId")
        getComplainDetail()
    }

    /**
     * Posts the id to the detail endpoint and draws the screen from the result on success.
     */
    private fun getComplainDetail() {
        // This is the adapter's backing list. It is cleared and refilled in showView when a
        // reload succeeds, so repeated refreshes do not duplicate rows.
        var param = ComplainDetailParam()
        param.complaintId = complaintId
        doPost(ComplainConfig.POST_COMPLAIN_DETAIL, param, true, ComplainDetailResult::class.java, object : NewHttpListener<ComplainDetailResult>(ComplainDetailResult::class.java) {
            // On failure nothing is touched, so the screen keeps whatever the previous load drew.
            override fun onFailed(result: ComplainDetailResult) {

            }

            override fun onSucceed(result: ComplainDetailResult) {
                showView(result.result)

            }
        })

    }

    /**
     * Shows the urge hint as a disabled, dimmed label and restarts the countdown from time
     * seconds.
     */
    private fun countDownUrg(time: Long) {
        findViewById<TextView>(R.id.tv_urg_hint).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_urg_hint).isEnabled = false
        findViewById<TextView>(R.id.tv_urg_hint).alpha = 0.6f
        countDownJob?.cancel()
        countDownJob = launch {
            count(time)
        }
    }

    /**
     * Recursive countdown: each call draws one state, waits one second, then calls itself with one
     * second less. Zero or below reveals tv_upgrade and reloads the detail. More than one day
     * reveals tv_upgrade and stops without drawing a time.
     */
    private suspend fun count(time: Long) {
        var completeTime = time
        if (completeTime <= 0) {
            findViewById<TextView>(R.id.tv_urg_hint).visibility = View.GONE
            findViewById<TextView>(R.id.tv_upgrade).visibility = View.VISIBLE
            countDownJob?.cancel()
            getComplainDetail()
        } else if (completeTime > ONE_DAY_SECOND) {
            findViewById<TextView>(R.id.tv_urg_hint).visibility = View.GONE
            findViewById<TextView>(R.id.tv_upgrade).visibility = View.VISIBLE
            countDownJob?.cancel()
        } else {
            // Splits seconds into hh:mm:ss. For example, 3725 gives hour 1, minute 2 and second 5,
            // which are padded to "01:02:05". At exactly ONE_DAY_SECOND this branch is still taken
            // and shows "24:00:00".
            val hour = completeTime / 3600
            val minute = (completeTime % 3600) / 60
            val second = (completeTime % 3600) % 60

            val hourStr = if (hour < 10) "0$hour" else hour.toString()
            val minuteStr = if (minute < 10) "0$minute" else minute.toString()
            val secondStr = if (second < 10) "0$second" else second.toString()

            findViewById<TextView>(R.id.tv_urg_hint).text = "$hourStr:$minuteStr:$secondStr" + "后可升级投诉"
        }
        // The next tick only runs while countDownJob is active. Cancelling the job ends the chain
        // at this suspension point.
        delay(1000)
        count(completeTime - 1)
    }

    companion object {
        /**
         * Seconds in one day (86400). It caps the countdown, and it is the wait after urgDate
         * before the upgrade button is offered.
         */
        private const val ONE_DAY_SECOND = 24 * 60 * 60L
    }


    /**
     * Draws the whole screen from one detail result. The follow-up header is drawn only when
     * processList is present, and the detail card only when complaintOrder is present. The
     * timeline list is then rebuilt, and the expand state is applied last.
     */
    private fun showView(result: ComplainDetailResult.ResultBean) {
        countDownJob?.cancel()
        resultBean = result
        //跟进信息logo
        if (result.processList != null) {
            findViewById<TextView>(R.id.tv_process_content).text = result.processList.processContent
            findViewById<TextView>(R.id.tv_time).text = result.processList.dellDate.toOtherDateStr()
            // Statuses "01", "02" and "08" to "10" use fixed icons. Any other status loads the
            // handler's dealPicture into the same header image.
            if (result.processList.status == "01") {
                findViewById<CircleImageView>(R.id.iv_head).setImageResource(R.drawable.icon_register)
            } else if (result.processList.status == "02") {
                findViewById<CircleImageView>(R.id.iv_head).setImageResource(R.drawable.icon_visit)
            } else if (result.processList.status == "08" || result.processList.status == "09" || result.processList.status == "10") {
                findViewById<CircleImageView>(R.id.iv_head).setImageResource(R.drawable.icon_stop)
            } else {
                ImageLoader.with(this).placeholder(R.drawable.icon_default_gray).error(R.drawable.icon_default_gray)
                        .url(StringUtil.checkUrlProfix(result.processList.dealPicture))
                        .into(findViewById<CircleImageView>(R.id.iv_head))

            }
            //显示评价內容
            if (result.processList.status == "06" && result.processList.complaintEvaluate != null) {
                // With status "06" and an evaluation present, the rating is shown and
                // tv_process_content is overwritten with the evaluation text in place of
                // processContent.
                findViewById<RatingBarView>(R.id.rating).setMark(result.processList.complaintEvaluate.score.toFloat())
                findViewById<TextView>(R.id.tv_process_content).text = String.format("评价内容: %s", result.processList.complaintEvaluate.content)
                findViewById<RatingBarView>(R.id.rating).visibility = View.VISIBLE
            } else {
                findViewById<RatingBarView>(R.id.rating).visibility = View.GONE
            }

            //状态为 04 或 05 时显示评价区域
            if (result.processList.status == "04" || result.processList.status == "05") {
                findViewById<LinearLayout>(R.id.ll_assess).visibility = View.VISIBLE
                // The upgrade area shows only for status "04" with level below 4 and isOver "02".
                // Inside it, isUrging "00" offers the urge button, and any other value falls
                // through to the urgDate timing.
                if (result.processList.status == "04" && result.complaintOrder.level < 4 && result.complaintOrder.isOver == "02") {
                    findViewById<RelativeLayout>(R.id.rl_update).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_upgrade).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_urg_hint).visibility = View.GONE

                    if ("00" == result.complaintOrder.isUrging) {
                        findViewById<TextView>(R.id.tv_urg_hint).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_urg_hint).isEnabled = true
                        findViewById<TextView>(R.id.tv_urg_hint).alpha = 1f
                        findViewById<TextView>(R.id.tv_urg_hint).text = "催促处理"
                    } else {
                        var showUpgrade = false
                        if (result.complaintOrder.urgDate != null) {
                            // Seconds elapsed since urgDate. Below -10, meaning urgDate is more
                            // than ten seconds in the future, the upgrade area is hidden. At one
                            // day or more the upgrade button shows at once. Otherwise the
                            // countdown runs for the remaining seconds.
                            val time = (System.currentTimeMillis() - DateTimeUtil.getDate(result.complaintOrder.urgDate).time) / 1000
                            if (time < -10) {
                                findViewById<RelativeLayout>(R.id.rl_update).gone()
                            } else if (time >= ONE_DAY_SECOND) {
                                showUpgrade = true
                            } else {
                                // For example, 3600 elapsed seconds gives 86400 - 3600 = 82800
                                // seconds, shown as 23:00:00. With -5 elapsed, 86405 is capped by
                                // min to 86400.
                                countDownUrg(min(ONE_DAY_SECOND, ONE_DAY_SECOND - time))
                            }
                        } else {
                            // With no urgDate, there is nothing to wait for and the upgrade button
                            // is shown directly.
                            showUpgrade = true
                        }
                        if (showUpgrade) {
                            findViewById<TextView>(R.id.tv_upgrade).visibility = View.VISIBLE
                        }
                    }

                } else {
                    findViewById<RelativeLayout>(R.id.rl_update).visibility = View.GONE
                }
                // rl_result shows only for status "05" when the result carries a non-empty taskId.
                if (result.processList.status == "05" && !TextUtils.isEmpty(result.taskId)) {
                    findViewById<RelativeLayout>(R.id.rl_result).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_result).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_assess).visibility = View.GONE
            }
        }
        //详情信息
        if (result.complaintOrder != null) {
            findViewById<LinearLayout>(R.id.ll_detail).visibility = View.VISIBLE
            // The status label text comes from ComplainListActivity.getStatus for the same status
            // code.
            findViewById<TextView>(R.id.tv_status).text = ComplainListActivity.getStatus(result.complaintOrder.status)
            findViewById<TextView>(R.id.tv_content).text = result.complaintOrder.content
            if (TextUtils.isEmpty(result.complaintOrder.complaintFirstTypeName)) {
                findViewById<ConstraintLayout>(R.id.cl_duty).visibility = View.GONE
            } else {
                findViewById<ConstraintLayout>(R.id.cl_duty).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_type_name).text = result.complaintOrder.complaintFirstTypeName
            }

            content = result.complaintOrder.content
            findViewById<ImageList>(R.id.list_img).init(result.complaintOrder.imgUrl, 4, true, false, 56, 16)
            findViewById<TextView>(R.id.tv_create_time).text = String.format("创建于 %s", result.complaintOrder.createDate.toOtherDateStr())
            // getReply returns an empty label for unknown codes. tv_reply is hidden only when
            // replyType is empty, so a non-empty unknown code shows the prefix with no label.
            findViewById<TextView>(R.id.tv_reply).text = String.format("回复方式-%s", getReply(result.complaintOrder.replyType))
            findViewById<TextView>(R.id.tv_reply).visibility = if (!TextUtils.isEmpty(result.complaintOrder.replyType)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_detail).visibility = View.GONE
        }
        //处理信息
        list.clear()
        // With no deal orders the timeline is hidden and the card starts expanded. Otherwise it
        // starts collapsed. list was cleared just above, so a reload replaces rows instead of
        // appending them.
        if (result.dealOrder == null || result.dealOrder.size == 0) {
            adapter!!.notifyDataSetChanged()
            findViewById<LinearLayout>(R.id.ll_timeline).visibility = View.GONE
            isopen = true
        } else {
            findViewById<LinearLayout>(R.id.ll_timeline).visibility = View.VISIBLE
            list.addAll(result.dealOrder)
            adapter!!.notifyDataSetChanged()
            isopen = false
        }
        // Runs after isopen is set so that the toggle text, icon and collapsed views match this
        // load.
        resetDetail()
    }

    /**
     * The light-status-bar flag gives dark status bar text. The else branch clears every system UI
     * flag by assigning SYSTEM_UI_FLAG_VISIBLE.
     */
    fun changeStatusBarTextImgColor(isBlack: Boolean) {
        if (isBlack) {//黑色字体
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {//白色字体
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }


    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.rl_progress -> {
                showProcess()
            }
            R.id.tv_upgrade -> {
                // 升级投诉
                showSingleUpdate(0)
            }
            R.id.tv_assess -> {
                // Disables the button for 1500 ms so quick repeated taps cannot open several
                // evaluation dialogs.
                val assess = findViewById<View>(R.id.tv_assess)
                assess.isEnabled = false
                assess.postDelayed({
                    assess.isEnabled = true
                }, 1500)
                // The dialog receives whether the complaint level is below 4. Its evaluate
                // callback submits type "01" directly, while its update callback first opens the
                // upgrade-reason dialog through showUpdate.
                EvaluateDialog(if (resultBean!!.complaintOrder.level < 4) true else false).also {
                    it.setListener(object : EvaluateDialog.EvaluateInterface {
                        override fun evaluate(data: String, mark: Int, fragment: DialogFragment) {
                            toSubmit(data, mark, "01", "", fragment)
                        }

                        override fun update(data: String, mark: Int) {
                            showUpdate(0, data, mark)
                        }
                    })
                }.show(supportFragmentManager, "EvaluateDialog")

            }
            R.id.tv_open -> {
                // Only flips the local flag and redraws. Nothing is reloaded.
                isopen = !isopen
                resetDetail()

            }
        }


    }

    /**
     * Expanded shows the image strip, extra content and divider with unlimited content lines.
     * Collapsed hides them and ellipsizes the content after two lines.
     */
    private fun resetDetail() {
        findViewById<TextView>(R.id.tv_open).text = if (isopen) "收起" else "展开详情"
        val drawable = resources.getDrawable(if (isopen) R.drawable.icon_open else R.drawable.icon_close)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        findViewById<TextView>(R.id.tv_open).setCompoundDrawables(null, null, drawable, null)
        findViewById<ImageList>(R.id.list_img).visibility = if (isopen) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<LinearLayout>(R.id.ll_extra_content).visibility = if (isopen) View.VISIBLE else View.GONE
        findViewById<View>(R.id.view_line).visibility = if (isopen) {
            View.VISIBLE
        } else {
            View.GONE
        }
        findViewById<TextView>(R.id.tv_content).maxLines = if (isopen) {
            Integer.MAX_VALUE
        } else {
            2
        }
        findViewById<TextView>(R.id.tv_content).ellipsize = if (isopen) null else TextUtils.TruncateAt.END

    }

    /**
     * The dialog's confirm callback posts the reason through toUpdate. The dialog is passed along
     * so the request can dismiss it.
     */
    fun showSingleUpdate(type: Int) {
        UpdateComplainDialog(type).also {
            it.setListenner { data, fragment ->
                toUpdate(data, fragment)
            }
        }.show(supportFragmentManager, "UpdateComplainDialog")
    }

    /**
     * Needs resultBean for processInstanceId. The dialog is dismissed whether the request fails or
     * succeeds.
     */
    private fun toUpdate(data: String, fragment: DialogFragment) {
        var param = EvaluateParam()
        param.complaintId = complaintId
        param.processInstanceId = resultBean!!.complaintOrder.processInstanceId
        param.upgradeReason = data
        doPost(ComplainConfig.POST_SINGLE_UPDATE, param, true, BaseResultModel::class.java, object : NewHttpListener<BaseResultModel>(BaseResultModel::class.java) {
            override fun onFailed(result: BaseResultModel) {
                fragment.dismiss()

            }

            // After success the detail is reloaded and UpdateComplainDialog opens again with type
            // 1.
            override fun onSucceed(result: BaseResultModel) {
                fragment.dismiss()
                getComplainDetail()
                showSingleUpdate(1)
            }
        })

    }

    /**
     * Keeps the evaluation text and mark from the evaluate dialog and sends them together with the
     * reason as a type "02" submission.
     */
    fun showUpdate(type: Int, content: String, mark: Int) {
        UpdateComplainDialog(type).also {
            it.setListenner { data, dialogFragment ->
                toSubmit(content, mark, "02", data, dialogFragment)
            }
        }.show(supportFragmentManager, "UpdateComplainDialog")

    }

    /**
     * Disables the row for 1500 ms, then queries the handling process and lists it in a dialog.
     */
    private fun showProcess() {
        findViewById<View>(R.id.rl_progress).isEnabled = false
        findViewById<View>(R.id.rl_progress).postDelayed({
            findViewById<View>(R.id.rl_progress).isEnabled = true
        }, 1500)
        var param = ComplainDetailParam()
        param.complaintId = complaintId
        doPost(ComplainConfig.POST_QUERY_PROCESS, param, true, ProcessResult::class.java, object : NewHttpListener<ProcessResult>(ProcessResult::class.java) {
            override fun onSucceed(result: ProcessResult) {
                // A null result opens no dialog. A failed request does nothing.
                if (result.result == null) return
                DisposeProcessDialog.newInstance().also {
                    it.setList(result.result)
                }.show(supportFragmentManager, "DisposeProcessDialog")

            }

            override fun onFailed(result: ProcessResult) {
            }
        })
    }

    /**
     * Maps the reply code to its label. Null or any unlisted code gives an empty string.
     */
    private fun getReply(status: String?): String {
        return if ("01" == status) {
            "线上回复我"
        } else if ("02" == status) {
            "电话联系我"
        } else if ("03" == status) {
            "面谈"
        } else if ("04" == status) {
            "无需回复"
        } else {
            ""
        }

    }

    /**
     * Type "01" sends a plain evaluation. Any other type is sent as "02" and carries
     * upgradeReason. content is always sent as the evaluation content.
     */
    private fun toSubmit(content: String, mark: Int, type: String, upgradeReason: String, fragment: DialogFragment) {
        // Needs resultBean for taskId and processInstanceId, and the logged-in user's info from
        // the application instance.
        var param = EvaluateParam()
        param.complaintId = complaintId
        param.taskId = resultBean!!.taskId
        param.processInstanceId = resultBean!!.complaintOrder.processInstanceId
        // userId is parsed with toLong, so a non-numeric id throws here before any request is
        // sent.
        param.evaluteUserId = SelletorApplication.Instance().userInfo.userId.toLong()
        param.evaluteUserName = SelletorApplication.Instance().userInfo.userName
        param.score = mark
        param.evaluteContent = content
        if ("01" == type) {
            param.evaluateType = "01"
        } else {
            param.upgradeReason = upgradeReason
            param.evaluateType = "02"
        }
        doPost(ComplainConfig.POST_SUBMIT_EVALUATE, param, true, BaseResultModel::class.java, object : NewHttpListener<BaseResultModel>(BaseResultModel::class.java) {
            override fun onFailed(result: BaseResultModel) {
                fragment.dismiss()
            }

            // After a type "02" submission, UpdateComplainDialog opens again with type 1, and its
            // listener submits through toSubmit with empty content and a mark of 0.
            override fun onSucceed(result: BaseResultModel) {
                fragment.dismiss()
                getComplainDetail()
                if ("02" == type) {
                    showUpdate(1, "", 0)
                }
            }
        })
    }

    /**
     * Returns true unconditionally. What the base class does with this value is decided in
     * BaseCoroutineActivity.
     */
    override fun setStatusBarColorViaTitleBar(): Boolean {
        return true
    }

}
