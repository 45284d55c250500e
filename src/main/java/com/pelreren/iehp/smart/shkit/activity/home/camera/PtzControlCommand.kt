/*
 * Turns presses on four direction buttons into a queue of pan-tilt start and stop commands and
 * sends them one at a time to a camera through EZOpenSDK. A touch queues the command and, if no
 * run is active, sends message 1 to the handler. The handler posts the head of the queue, and that
 * command runs the network call on its own thread. When the call finishes, it sends message 1
 * again 500 ms later, so commands stay in touch order and at most one is in flight during this
 * loop.
 */
package com.pelreren.iehp.smart.shkit.activity.home.camera

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.bean.CameraInfoBean
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shlib.http.util.LogUtil
import com.videogo.exception.BaseException
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZOpenSDK
import java.util.LinkedList
import kotlin.jvm.JvmStatic

/**
 * Instances are made only through getInstance, and each owns its own queue, handler and run state.
 */
class PtzControlCommand private constructor(internal val activity: Activity, private val mPtzControlLy: LinearLayout,
                                            private val ptzLeftBtn: ImageButton, private val ptzTopBtn: ImageButton,
                                            private val ptzRightBtn: ImageButton, private val ptzBottomBtn: ImageButton,
                                            internal val cameraInfoBean: CameraInfoBean, private val shelterLayout: RelativeLayout){

    /**
     * Attempts made for the current command; reset to 0 when each command starts.
     */
    internal var execCount = 0
    /**
     * Result of the latest attempt; reset to false when each command starts.
     */
    internal var ptzResult = false
    /**
     * True while a dispatch run is active, so touches only add to the queue instead of starting a
     * second run.
     */
    private var initFirstStart = false
    /**
     * Pending commands in touch order; the touch listener appends and the handler removes from the
     * front.
     */
    private val linkedList = LinkedList<RunnableList>()


    // Each message runs the next queued PTZ command; an empty queue ends the run
    internal val mHandler = object : Handler() {
        // Posting runs the command on this handler's looper, but ptzOption moves the blocking SDK
        // call onto a new thread.
        override fun handleMessage(msg: Message) {
            if (!linkedList.isEmpty()) {
                this.post(linkedList.removeFirst())
            } else {
                LogUtil.e("队列执行完成!!!")
                // Clears the run flag so the next touch starts a new run.
                removeMessages(1)
                initFirstStart = false
            }
        }
    }

    /**
     * Shared by all four buttons; v.id chooses the direction and event.action chooses start or
     * stop.
     */
    private val mOnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // While the shelter layout is shown, a touch only shows a toast and queues nothing.
            if (shelterLayout.visibility == View.VISIBLE) {
                ToastUtils.showToast(activity, R.string.device_operation_unsupport)
                return true
            }
            // Other actions, such as ACTION_MOVE, queue nothing but can still start a run that
            // ends at once on the empty queue.
            when (event.action) {
                MotionEvent.ACTION_DOWN ->

                    when (v.id) {
                        R.id.ptzTopBtn -> {
                            mPtzControlLy.setBackgroundResource(R.drawable.control_up)
                            linkedList.addLast(RunnableList(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART))
                        }
                        R.id.ptzBottomBtn -> {
                            mPtzControlLy.setBackgroundResource(R.drawable.control_down)
                            linkedList.addLast(RunnableList(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART))
                        }
                        R.id.ptzLeftBtn -> {
                            mPtzControlLy.setBackgroundResource(R.drawable.control_left)
                            linkedList.addLast(RunnableList(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART))
                        }
                        R.id.ptzRightBtn -> {
                            mPtzControlLy.setBackgroundResource(R.drawable.control_right)
                            linkedList.addLast(RunnableList(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART))
                        }
                    }

                MotionEvent.ACTION_UP -> when (v.id) {
                    R.id.ptzTopBtn -> {
                        mPtzControlLy.setBackgroundResource(R.drawable.control_background)
                        linkedList.addLast(RunnableList(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP))
                    }
                    R.id.ptzBottomBtn -> {
                        mPtzControlLy.setBackgroundResource(R.drawable.control_background)
                        linkedList.addLast(RunnableList(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP))
                    }
                    R.id.ptzLeftBtn -> {
                        mPtzControlLy.setBackgroundResource(R.drawable.control_background)
                        linkedList.addLast(RunnableList(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP))
                    }
                    R.id.ptzRightBtn -> {
                        mPtzControlLy.setBackgroundResource(R.drawable.control_background)
                        linkedList.addLast(RunnableList(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP))
                    }
                }
            }
            // Example: a quick tap on top queues Up START then Up STOP, and the first message
            // starts Up START; STOP follows 500 ms after START finishes.
            if (!initFirstStart) {
                LogUtil.e("启动第一次执行动作")
                initFirstStart = true
                mHandler.sendEmptyMessage(1)
            }
            // Consumes every event, so the buttons' own touch handling does not run.
            return true
        }
    }

    /**
     * Call once after construction; until then touches do nothing.
     */
    fun init() {
        // The listeners are attached only after this call returns.
        SHUIKitImpl.getInstance().waitForEZInit()
        ptzTopBtn.setOnTouchListener(mOnTouchListener)
        ptzBottomBtn.setOnTouchListener(mOnTouchListener)
        ptzLeftBtn.setOnTouchListener(mOnTouchListener)
        ptzRightBtn.setOnTouchListener(mOnTouchListener)

    }

    /**
     * Sends one command with speed 1 and then schedules the next queue step.
     */
    private fun ptzOption(direction: EZConstants.EZPTZCommand, action: EZConstants.EZPTZAction) {
        Thread(Runnable {
            ptzResult = false
            execCount = 0
            try {
                // Retry the PTZ command up to three times until it succeeds
                while (!ptzResult && execCount < 3) {
                    // Blocking SDK call, which is why it runs off the handler's thread.
                    ptzResult = EZOpenSDK.getInstance().controlPTZ(cameraInfoBean.deviceSerial, cameraInfoBean.channelNo, direction, action, 1)
                    execCount++
                }
                // The loop exits only on success or after three attempts, so this branch logs the
                // outcome and schedules the next step.
                if (ptzResult || execCount == 3) {
                    if (action == EZConstants.EZPTZAction.EZPTZActionSTART) {
                        LogUtil.e(if (ptzResult) "开始执行成功" else "开始执行失败")
                    } else {
                        LogUtil.e(if (ptzResult) "结束执行成功" else "结束执行失败")
                    }
                    mHandler.sendEmptyMessageDelayed(1, 500)
                }
            } catch (e: BaseException) {
                val errorInfo = e.errorInfo
                // Each listed error code shows its own toast on the UI thread; other codes show
                // none.
                when (errorInfo!!.errorCode) {
                    160002 -> activity.runOnUiThread { ToastUtils.showToast(activity, R.string.ptz_auth_fail) }

                    160003 -> activity.runOnUiThread { ToastUtils.showToast(activity, R.string.ptz_unknown_error) }

                    160004 -> activity.runOnUiThread { ToastUtils.showToast(activity, R.string.ptz_operation_not_supported) }

                    160005 -> activity.runOnUiThread { ToastUtils.showToast(activity, R.string.ptz_operation_fail) }
                }
                LogUtil.e("执行失败, 到底了")
                // The run continues after a failure, so later queued commands, such as a stop, are
                // still sent.
                mHandler.sendEmptyMessageDelayed(1, 500)
            }
        }).start()
    }

    /**
     * One queued command; being inner, it reaches ptzOption and the shared run state.
     */
    private inner class RunnableList(private val direction: EZConstants.EZPTZCommand, private val action: EZConstants.EZPTZAction) : Runnable {

        override fun run() {
            ptzOption(direction, action)
        }
    }

    companion object {

        /**
         * Despite the name, each call builds a new instance, with the buttons passed in left, top,
         * right, bottom order.
         */
        @JvmStatic
        fun getInstance(activity: Activity, mPtzControlLy: LinearLayout,
                        ptzLeftBtn: ImageButton, ptzTopBtn: ImageButton,
                        ptzRightBtn: ImageButton, ptzBottomBtn: ImageButton,
                        cameraInfoBean: CameraInfoBean, shelterLayout: RelativeLayout): PtzControlCommand {
            return PtzControlCommand(activity, mPtzControlLy, ptzLeftBtn, ptzTopBtn, ptzRightBtn, ptzBottomBtn, cameraInfoBean, shelterLayout)
        }
    }
}
