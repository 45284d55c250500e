/*
 * Base activity that gives subclasses a main-thread coroutine scope tied to the activity's life,
 * and a permission-request flow that explains itself in a dialog first. A typed helper records
 * which kind of permission is being asked for. Then requestManyPermissions either reports success
 * at once or shows a dialog whose text is built from the requested permissions. Confirming the
 * dialog launches the system request, whose answer arrives in onRequestPermissionsResult. Every
 * path ends in permissionGranted or permissionDeny, which call the matching open callback with the
 * stored request id and then reset the type to Many.
 */
package com.pelreren.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import com.pelreren.client3.SelletorApplication
import com.pelreren.lib3.view.dialog.SweetAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

abstract class BaseCoroutineActivity : BaseActivity(), CoroutineScope {

    /**
     * Assigned in onCreate and cancelled in onDestroy; reading coroutineContext before onCreate
     * throws, because the lateinit property is not yet set.
     */
    private lateinit var job: Job

    /**
     * Chooses which granted/denied callback pair permissionGranted and permissionDeny dispatch to;
     * Many is the default and the value restored after each outcome.
     */
    enum class PermissionRequestType {
        Many,
        Loc,
        RecordAudio,
        Storage,
        BlueTooth,
        Camera,
    }


    /**
     * Coroutines launched here run on the main thread. As children of a SupervisorJob, one failing
     * child does not cancel its siblings, and all are cancelled together when the job is
     * cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        // The job is assigned before super.onCreate so the scope is already usable by anything
        // that runs during the superclass's onCreate.
        job = SupervisorJob()
        super.onCreate(savedInstanceState)
    }

    fun requestManyPermissions(vararg permissions: String) {
        // Request id 0 is handed back to the callbacks for callers that do not need to tell
        // requests apart.
        requestManyPermissions(0, *permissions)
    }

    /**
     * Both fields are read only when the outcome is dispatched, so they must hold their values
     * from this call until the user answers the dialog or the system request.
     */
    private var permissionRequestId: Int = 0
    private var permissionRequestType = PermissionRequestType.Many
    fun requestManyPermissions(requestId: Int, vararg permissions: String) {
        // While a dialog is pending, a second request is dropped without any callback, so the
        // first request's id and type stay in effect.
        if (requestDialog != null) {
            return
        }

        this.permissionRequestId = requestId
        try {
            // Below Android 6.0 permissions are granted at install time, so the else branch
            // reports success without asking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val permissionStates = permissions.map { ActivityCompat.checkSelfPermission(this, it) }
                // The dialog is skipped only when every listed permission is already held; for an
                // empty list all() is true, so the request counts as granted.
                val isAllGranted = permissionStates.all { it == PackageManager.PERMISSION_GRANTED }
                if (isAllGranted) {
                    permissionGranted()
                } else {
                    // The text starts with a fixed six-character prefix and gains one label per
                    // permission family found. A length above 6 therefore means a label was
                    // already appended and a slash separator is needed; for camera plus location
                    // the reason gets two labels joined by one slash.
                    var reason = "需要申请您的"
                    var res = ""
                    var isStorage = false
                    var isCamera = false
                    var isLoc = false
                    var isBlueTooth = false
                    permissions.forEach {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE == it || Manifest.permission.READ_EXTERNAL_STORAGE == it) {
                            isStorage = true
                        }
                        if (Manifest.permission.CAMERA == it) {
                            isCamera = true
                        }
                        if (Manifest.permission.ACCESS_FINE_LOCATION == it) {
                            isLoc = true
                        }
                        if (Manifest.permission.INTERNET == it) {
                            isBlueTooth = true
                        }
                    }
                    if (isStorage) {
                        reason += "文件存储"
                        res += "相册"
                    }

                    if (isCamera) {
                        if (reason.length > 6) {
                            reason += "/"
                        }
                        if (res.isNotEmpty()) {
                            res += "/"
                        }
                        reason += "相机"
                        res += "拍照/扫描"
                    }
                    if (isLoc) {
                        if (reason.length > 6) {
                            reason += "/"
                        }
                        reason += "定位"
                        // When Bluetooth wording is also present, location adds no feature text of
                        // its own, and the Bluetooth feature text describes both.
                        if (!isBlueTooth) {
                            if (res.isNotEmpty()) {
                                res += "/"
                            }
                            res += "报事报修/社区选择"
                        }
                    }
                    if (isBlueTooth) {
                        if (reason.length > 6) {
                            reason += "/"
                        }
                        if (res.isNotEmpty()) {
                            res += "/"
                        }
                        reason += "蓝牙"
                        res += "蓝牙开门"
                    }
                    // No known permission matched: fall back to generic wording
                    if (reason.length == 6) {
                        reason = "需要申请您的相应"
                        res = "对应"
                    }
                    var content = reason + "权限，以便您可以正常使用" + res + "功能"

                    // The type is captured now because the buttons run later, after a dispatch or
                    // another helper call may have changed the field; each button puts it back
                    // before acting.
                    val requestType = permissionRequestType
                    requestDialog = SweetAlertDialog(this).apply {
                        setContentText(
                            "\"想家社区\"" + content + "。拒绝或取消授权不影响使用其他服务"
                        )
                    }
                    requestDialog?.setConfirmText("去授权")
                    requestDialog?.setCancelText("取消")
                    requestDialog?.setCancelClickListener { dialog: SweetAlertDialog ->
                        this.requestDialog = null
                        dialog.dismiss()
                        permissionRequestType = requestType
                        permissionDeny()
                    }
                    requestDialog?.setConfirmClickListener { dialog ->
                        this.requestDialog = null
                        dialog.dismiss()
                        permissionRequestType = requestType
                        ActivityCompat.requestPermissions(
                            this,
                            permissions,
                            CODE_REQUEST_PERMISSION
                        )
                    }
                    // Clearing the reference on any dismissal lets later requests through even
                    // when the dialog is closed without either button.
                    requestDialog?.setOnDismissListener {
                        this.requestDialog = null
                    }
                    // Showing is deferred by 100 ms on the main looper and skipped if the activity
                    // is finishing or destroyed by then, since a dialog needs a live window.
                    handler.postDelayed({
                        if (!isFinishing && !isDestroyed) {
                            requestDialog?.show()
                        }
                    }, 100)
                }
            } else {
                permissionGranted()
            }
        } catch (e: Exception) {
            // Any exception while checking permissions or building the dialog is only printed, so
            // no callback fires for that request.
            e.printStackTrace()
        }
    }

    /**
     * Non-null from the moment a dialog is built until it is answered or dismissed; it is the
     * guard that blocks overlapping requests.
     */
    private var requestDialog: SweetAlertDialog? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each typed helper sets the type before delegating, so the outcome reaches the
     * Camera-specific callbacks rather than the generic ones.
     */
    fun requestCameraPermission(requestId: Int = 0) {
        permissionRequestType = PermissionRequestType.Camera
        requestManyPermissions(requestId, Manifest.permission.CAMERA)
    }

    fun requestStoragePermission(requestId: Int = 0) {
        permissionRequestType = PermissionRequestType.Storage
        requestManyPermissions(
            requestId,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    fun requestLocPermission(requestId: Int = 0) {
        permissionRequestType = PermissionRequestType.Loc
        requestManyPermissions(
            requestId,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE
        )
    }

    fun requestBlueToothPermission(requestId: Int = 0) {
        permissionRequestType = PermissionRequestType.BlueTooth
        requestManyPermissions(
            requestId,
            * if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                SelletorApplication.PERMISSION_BLUE_TOOTH_ANDROID_12
            } else {
                SelletorApplication.PERMISSIONS_LOCATION
            }
        )
    }

    fun requestRecordAudioPermission(requestId: Int = 0) {
        permissionRequestType = PermissionRequestType.RecordAudio
        requestManyPermissions(
            requestId,
            Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Granted callbacks are empty hooks that subclasses override to continue their work.
     */
    open fun onRequestCameraGranted(requestId: Int) {

    }

    open fun onRequestStorageGranted(requestId: Int) {

    }

    open fun onRequestLocGranted(requestId: Int) {

    }

    open fun onRequestBlueToothGranted(requestId: Int) {

    }

    open fun onRequestRecordAudioGranted(requestId: Int) {

    }

    open fun onRequestPermissionsGranted(requestId: Int) {

    }

    /**
     * Deny callbacks show a toast by default; an override replaces the toast unless it calls
     * super.
     */
    open fun onRequestBlueToothDeny(requestId: Int) {
        showToast("请授予定位或附近设备权限，以使用蓝牙功能")
    }

    open fun onRequestLocDeny(requestId: Int) {
        showToast("请授予应用权限，以完善用户体验")
    }

    open fun onRequestPermissionsDeny(requestId: Int) {
        showToast("请授予应用权限，以完善用户体验")
    }

    open fun onRequestRecordAudioDeny(requestId: Int) {
        showToast("请授予应用权限，以完善用户体验")
    }

    open fun onRequestStorageDeny(requestId: Int) {
        showToast("请授予应用权限，以完善用户体验")
    }

    open fun onRequestCameraDeny(requestId: Int) {
        showToast("请授予应用摄像头权限，以完善用户体验")
    }

    /**
     * Reached either directly when nothing needs asking or after a fully granted system result.
     * The type resets to Many afterwards, so a later untyped request uses the generic callbacks.
     */
    private fun permissionGranted() {
        when (permissionRequestType) {
            PermissionRequestType.Many -> {
                onRequestPermissionsGranted(permissionRequestId)
            }
            PermissionRequestType.Loc -> {
                onRequestLocGranted(permissionRequestId)
            }
            PermissionRequestType.RecordAudio -> {
                onRequestRecordAudioGranted(permissionRequestId)
            }
            PermissionRequestType.Storage -> {
                onRequestStorageGranted(permissionRequestId)
            }
            PermissionRequestType.BlueTooth -> {
                onRequestBlueToothGranted(permissionRequestId)
            }
            PermissionRequestType.Camera -> {
                onRequestCameraGranted(permissionRequestId)
            }
        }
        resetPermissionRequestType()
    }

    private fun resetPermissionRequestType() {
        this.permissionRequestType = PermissionRequestType.Many
    }

    /**
     * Reached from the dialog's cancel button or from a system result that is not fully granted,
     * and likewise resets the type afterwards.
     */
    private fun permissionDeny() {
        when (permissionRequestType) {
            PermissionRequestType.Many -> {
                onRequestPermissionsDeny(permissionRequestId)
            }
            PermissionRequestType.Loc -> {
                onRequestLocDeny(permissionRequestId)
            }
            PermissionRequestType.RecordAudio -> {
                onRequestRecordAudioDeny(permissionRequestId)
            }
            PermissionRequestType.Storage -> {
                onRequestStorageDeny(permissionRequestId)
            }
            PermissionRequestType.BlueTooth -> {
                onRequestBlueToothDeny(permissionRequestId)
            }
            PermissionRequestType.Camera -> {
                onRequestCameraDeny(permissionRequestId)
            }
        }
        resetPermissionRequestType()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass call above.
        if (requestCode == CODE_REQUEST_PERMISSION) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as denied.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                permissionGranted()
            } else {
                permissionDeny()
            }
        }
    }

    companion object {
        /**
         * Links the system request launched by the confirm button to the check in
         * onRequestPermissionsResult.
         */
        private const val CODE_REQUEST_PERMISSION = 231
    }

    fun hideSoftInput() {
        val inputManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        val v = currentFocus
        // Nothing happens when no view has focus or the service is missing, because the window
        // token comes from the focused view.
        if (v != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job stops every coroutine still running in this scope.
        job.cancel()
    }
}
