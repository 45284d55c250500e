/*
 * Runs the target action for a push or message-centre payload, given as a JSON string, inside a
 * short-lived background service. getServiceIntent packs the JSON and a ServiceType into the start
 * intent, and onStartCommand reads both back. When an activity is in front, it parses the JSON
 * into a ServiceJumpBean and passes it to ServiceContext.jump. Otherwise it opens MainActivity and
 * carries the JSON along under the same extra key. processFunctionJump can later read that key
 * from an activity intent and restart this service with the payload marked as PUSH.
 */
package com.pelreren.client3.push

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.MainActivity
import com.pelreren.client3.service.model.ServiceJumpBean
import com.pelreren.client3.service.strategy.ServiceContext
import com.pelreren.lib3.util.GsonUtil

/**
功能跳转后台服务
 */
class CommonFunctionJumpService : Service() {


    companion object {

        private const val KEY_DATA_JSON = "KEY_COMMON_JUMP_DATA_JSON"
        private const val KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE"

        /**
         * 获取服务启动哦intent
         *
         * @param serviceJson   需要传递的数据
         * @param serviceType   服务 type
         */
        @JvmStatic
        fun getServiceIntent(context: Context, serviceJson: String?, serviceType: ServiceType): Intent {
            val intent = Intent(context, CommonFunctionJumpService::class.java)
            // A null JSON is stored as an empty string, so onStartCommand never reads a null
            // payload.
            intent.putExtra(KEY_DATA_JSON, serviceJson ?: "")
            intent.putExtra(KEY_SERVICE_TYPE, serviceType)
            return intent
        }

        /**
         * 处理功能跳转
         */
        @JvmStatic
        fun processFunctionJump(context: Context, intent: Intent?) {
            if (null != intent) {
                var json = intent.getStringExtra(KEY_DATA_JSON) ?: ""
                if (json.length > 0) {
                    context.startService(getServiceIntent(context, json, ServiceType.PUSH))
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            if (intent != null) {
                val context = SelletorApplication.Instance().getCurrentActivity()
                val json = intent.getStringExtra(KEY_DATA_JSON) ?: ""
                // The bean needs a live activity as its context, so the jump only runs when one is
                // in front. Otherwise MainActivity is started in a fresh task and receives the raw
                // JSON.
                if (null != context) {
                    val bean = GsonUtil.jsonToObj(json, ServiceJumpBean::class.java)
                    bean.context = context
                    // Only PUSH sets fromPush. MSG_CENTER or a missing extra leaves it false.
                    bean.fromPush = intent.getSerializableExtra(KEY_SERVICE_TYPE) == ServiceType.PUSH
                    var serviceContext = ServiceContext()
                    serviceContext.jump(bean)
                } else {
                    val serviceIntent = Intent(this, MainActivity::class.java)
                    serviceIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    serviceIntent.putExtra(KEY_DATA_JSON, json)
                    startActivity(serviceIntent)
                }
            }
        } catch (e: Exception) {
            // Any failure, including a parse error, is only printed. The finally block still stops
            // the service, so each start handles one command and ends.
            e.printStackTrace()
        } finally {
            stopSelf()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 服务类型
     */
    enum class ServiceType {
        PUSH, MSG_CENTER,
    }
}
