/*
 * Provisions a device's Wi-Fi by posting the SSID and password to its local HTTP config endpoint
 * again and again until it answers 200 or pairing stops. startPairing stores the parameters and
 * callback in shared holders. For TCP it also bumps a generation counter and queues an attempt on
 * one background thread. A failed attempt sleeps and queues the next one while its generation is
 * still current. Success is posted to the main thread, which checks the generation again before
 * calling pairSuccess and clearing state through stopPairing.
 */
package com.pelreren.jzzlib

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.pelreren.lib3.config.CommonLibConfig
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

const val PAIR_CODE_SUC = 0
/**
 * Sent through pairFailed, with an empty message, when startPairing is called while another
 * pairing is still active.
 */
const val PAIR_CODE_ERR_PAIRING = -1
object GMake {

    @Volatile
    private var pairing = false
    @Volatile
    private var tcpPairing = false
    /**
     * Incremented on every TCP start; attempts and posted results compare their captured value
     * with it, so work left from an earlier start is dropped.
     */
    @Volatile
    private var tcpGeneration = 0
    /**
     * Written by each attempt on the executor thread and read by reTryConnect to decide whether to
     * queue another attempt.
     */
    private var taskGeneration = 0

    /**
     * A single thread runs the attempts one after another, so at most one request is in flight.
     */
    private val executor :ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    private var pairParamHolder:PairParam ?=null
    private var pairCallBackHolder:PairCallBack ?=null

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }


    /**
     * For any type other than TCP, only the holders and the pairing flag are set, and no request
     * is sent.
     */
    fun startPairing(pairParam: PairParam ,pairCallBack:PairCallBack){
        if (!pairing){
            pairParamHolder = pairParam
            pairCallBackHolder = pairCallBack
            pairing = true
            when(pairParam.pairType){
                PairType.TCP -> {
                    tcpPairing = true
                    pairParamHolder = pairParam
                    pairCallBackHolder = pairCallBack
                    synchronized(this) { tcpGeneration++ }
                    connectTcp()
                }
                else->{}
            }
        }else{
            pairCallBack.pairFailed(PAIR_CODE_ERR_PAIRING,"")
        }
    }

    fun stopPairing (){
        if (pairing){
            if (tcpPairing){
                tcpPairing = false
                // Removes a pending success post from the main looper; an attempt still running
                // then sees tcpPairing false and neither reports nor retries.
                handler.removeCallbacksAndMessages(null)
            }

            pairParamHolder = null
            pairCallBackHolder = null
            pairing = false
        }
    }

    // Posts the Wi-Fi credentials to the device's local config endpoint; retries until pairing stops.
    private fun connectTcp(){
        // Captured before the task is queued, so the task and its posted result are checked
        // against the start that created them.
        val generation = tcpGeneration
        executor.execute {
            taskGeneration = generation
            var connection: HttpURLConnection? = null
            try {
                val jsonBody = JSONObject()
                jsonBody.put("DHCP",true)
                jsonBody.put("SSID",pairParamHolder?.ssid?:"")
                jsonBody.put("PASSWORD",pairParamHolder?.pwd?:"")
                val postData: ByteArray = jsonBody.toString().toByteArray(Charsets.UTF_8)
                // The device's AP address; the server setting points it at this machine's stand-in
                val base = CommonLibConfig.SERVER_SETTING?.let { it + "jzz/" } ?: "http://10.10.10.1:8000/"
                connection = URL(base + "config-write-uap").openConnection() as HttpURLConnection
                connection.connectTimeout = 4000
                connection.readTimeout = 4000
                connection.doOutput = true
                connection.doInput = true
                connection.useCaches = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("Charset", "UTF-8")
                connection.setRequestProperty("Content-Length", postData.size.toString())
                connection.setRequestProperty("Content-Type", "application/json")
                Log.e("touch","f gmake connectTcp start ")
                connection.connect()

                connection.outputStream.use { outputStream ->
                    outputStream.write(postData)
                    outputStream.flush()
                }

                // At most 4096 bytes of the reply are read, and a longer reply is cut off at that
                // size.
                val total = 1024*4
                val buff = ByteArray(total)
                var haveRead = 0
                val inputStream = connection.inputStream
                Log.e("touch","f gmake connect success ${connection.responseCode}")
                if (connection.responseCode == HttpURLConnection.HTTP_OK){
                    while (haveRead<total){
                        val cur = inputStream.read(buff, haveRead, total-haveRead)
                        if (cur == -1){
                            break
                        }
                        haveRead+=cur
                    }
                    handler.post {
                        // Checked again on the main thread, because stopPairing or a new start may
                        // have run between the read and this post.
                        if (tcpPairing && generation == tcpGeneration){
                            pairCallBackHolder?.pairSuccess(PAIR_CODE_SUC, String(buff, 0, haveRead, Charsets.UTF_8))
                            stopPairing()
                        }
                    }
                }else{
                    reTryConnect()
                }
            }catch (e:Exception){
                e.printStackTrace()
                reTryConnect()
            }finally {
                connection?.disconnect()
            }
        }
    }

    private fun reTryConnect(){
        try {
            // Runs on the executor thread, so the next attempt is delayed by about a second.
            Thread.sleep(1000)
        }catch (e:Exception){
            e.printStackTrace()
        }

        synchronized(this) {
            if (pairing&& tcpPairing && taskGeneration == tcpGeneration){
                connectTcp()
            }
        }
    }

}
