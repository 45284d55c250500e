/*
 * Base class for the app's activities. onCreate registers the activity with SelletorApplication
 * and restores the session from the database when HttpUtil holds none. It then creates the loading
 * dialog, calls the subclass initView, sets up the status bar and calls initData. The class also
 * records page events and tags every intent it launches with this class name. It offers toast,
 * dialog, title-bar, overlay and keyboard helpers. doPost wraps the caller's listener so that
 * codes -10001 and -6 are handled here before the result is passed on.
 */
package com.pelreren.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.didiglobal.booster.instrument.ShadowToast
import com.gyf.barlibrary.ImmersionBar
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.user.model.UserVerifyUtil
import com.pelreren.client3.util.eventUtil.PageEventRecord
import com.pelreren.client3.util.eventUtil.PageType
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.NewHttpListener
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.http.rsa.HttpUtil
import com.pelreren.lib3.model.BaseParamtersModel
import com.pelreren.lib3.model.BaseResultModel
import com.pelreren.lib3.view.dialog.LoadingDialog
import com.pelreren.lib3.view.dialog.SweetAlertDialog
import okhttp3.ResponseBody
import retrofit2.Call
import java.lang.reflect.Type

/**
 * activity基类：加载框、提示、标题栏、统一的网络请求。
 * 子类在 initView 中设置布局，onCreate 依次调用 initView、initData。
 */
abstract class BaseActivity : AppCompatActivity(), PageEventRecord {

    /**
     * Created in onCreate. The show and hide helpers assume onCreate has run, while onDestroy and
     * setLoadingDialogState check isInitialized first.
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * JvmField exposes this as a plain field to Java subclasses; setTitle fills it.
     */
    @JvmField
    var tv_title: TextView? = null

    protected lateinit var mContext: Context

    protected var mImmersionBar: ImmersionBar? = null

    private var blackView: View? = null

    // 页面事件记录（PageEventHelper 读写）
    override var isFirstTime: Boolean = true
    override var createTime: Long = 0
    override var pageShowing: Boolean = false
    override var prePageEvent: String? = null
    /**
     * Uses the runtime class name, so each subclass reports its own name.
     */
    override val pageName: String
        get() = javaClass.name
    override val pageType: PageType
        get() = PageType.ACTIVITY
    override val dataIntent: Intent?
        get() = intent

    /**
     * 页面仍在跳转中：未结束且应用在前台
     */
    override var pageIsJumping: Boolean
        get() = !isFinishing && SelletorApplication.isAppShowing()
        set(value) {}

    /**
     * 跳转时带上来源页面的类名（PageEventHelper 用作上一页）
     */
    override fun startActivity(intent: Intent) {
        // The two startActivityForResult overloads below add the same extra, so all three launch
        // paths tag the intent.
        intent.putExtra("PARAM_CALL_ACT_CLS_NAME", javaClass.name)
        super.startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        intent.putExtra("PARAM_CALL_ACT_CLS_NAME", javaClass.name)
        super.startActivityForResult(intent, requestCode)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        intent.putExtra("PARAM_CALL_ACT_CLS_NAME", javaClass.name)
        super.startActivityForResult(intent, requestCode, options)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first so code run from initView and initData can use it.
        mContext = this
        SelletorApplication.Instance().addActivity(this)
        // 会话信息为空时从数据库恢复
        if (TextUtils.isEmpty(HttpUtil.SESSION_ID) || TextUtils.isEmpty(HttpUtil.USER_ID)) {
            // Both HttpUtil values are refreshed only when one of them is empty. If no user is
            // stored, they stay empty.
            val userInfo = SelletorApplication.getUserInfoFromDb()
            if (userInfo != null) {
                SelletorApplication.Instance().setAndSaveUserInfo(userInfo)
                // Appending an empty string turns the numeric id into text.
                HttpUtil.USER_ID = userInfo.userId.toString() + ""
                HttpUtil.SESSION_ID = userInfo.sessionId
            }
        }
        // Created before initView, so subclasses may show it from initView or initData.
        loadingDialog = LoadingDialog(this)
        loadingDialog.setCancelable(true)
        initView()
        // Runs after initView, so the content view is already set when the status bar and
        // fitsSystemWindows are applied.
        initImmersionBar()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    override fun onResume() {
        super.onResume()
        // Passes true here and false in onPause, telling the dialog whether the page is in the
        // foreground.
        setLoadingDialogState(true)
    }

    override fun onPause() {
        super.onPause()
        setLoadingDialogState(false)
    }

    override fun onDestroy() {
        // Checked because onCreate may have stopped before it created the dialog.
        if (this::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
        mImmersionBar?.destroy()
        // Removed before super.onDestroy, mirroring the add in onCreate.
        SelletorApplication.Instance().removeActivity(this)
        super.onDestroy()
    }

    fun setLoadingDialogState(canShow: Boolean) {
        if (this::loadingDialog.isInitialized) {
            loadingDialog.setCanShow(canShow)
        }
    }

    fun showLoadingDialog() {
        showLoadingDialog(true)
    }

    fun showLoadingDialog(cancelable: Boolean) {
        // Cancelable is set on every show, so a non-cancelable show does not carry over to the
        // next showLoadingDialog() call, which passes true.
        loadingDialog.setCancelable(cancelable)
        loadingDialog.showDialog()
    }

    /**
     * 返回键和点击外部都不能关闭的加载框
     */
    fun showNoCancelableLoadingDialog() {
        showLoadingDialog(false)
    }

    fun hideLoadingDialog() {
        loadingDialog.closeDialog()
    }

    /**
     * Has the same effect as hideLoadingDialog.
     */
    fun dismissLoadingDialog() {
        loadingDialog.closeDialog()
    }

    fun showToast(msg: String?) {
        // Uses the application context so the toast does not keep this activity alive.
        ShadowToast.show(Toast.makeText(SelletorApplication.Instance().applicationContext, msg, Toast.LENGTH_SHORT))
    }

    /**
     * -10001 提示登录过期并退出登录，-6 重启应用（不提示），其它显示 msg
     */
    fun showToast(msg: String?, code: Int) {
        when (code) {
            -10001 -> {
                // For -10001 and -6 the msg argument is not shown.
                showToast(getString(R.string.token_exception))
                SelletorApplication.Instance().logout()
            }
            -6 -> SelletorApplication.Instance().restart()
            else -> showToast(msg)
        }
    }

    fun showToastLong(msg: String?) {
        ShadowToast.show(Toast.makeText(SelletorApplication.Instance().applicationContext, msg, Toast.LENGTH_LONG))
    }

    /**
     * 只有确定按钮的提示框
     */
    fun showModal(msg: String?) {
        // The confirm listener dismisses the dialog it receives.
        SweetAlertDialog(this).setContentText(msg).setConfirmClickListener { it.dismiss() }.show()
    }

    /**
     * 用布局中的 tv_title 设置标题
     */
    protected fun setTitle(title: String?) {
        tv_title = findViewById(R.id.tv_title)
        // The "" + prefix turns a null title into the text "null".
        tv_title?.text = "" + title
    }

    /**
     * 标题栏（base_title_bar）的返回按钮
     */
    fun setBarBack() {
        // The safe call leaves layouts without titleBack untouched.
        findViewById<View>(R.id.titleBack)?.setOnClickListener { onBackPressed() }
    }

    fun setBarTitle(title: String?) {
        setTitle(title)
    }

    /**
     * 标题栏右侧的文字按钮
     */
    fun setTitleOption(text: String, onClick: View.OnClickListener) {
        // Does nothing if the layout has no titleOption; otherwise it makes the view visible, in
        // case it starts hidden.
        findViewById<TextView>(R.id.titleOption)?.apply {
            visibility = View.VISIBLE
            this.text = text
            setOnClickListener(onClick)
        }
    }

    fun setTitleOptionColor(colorRes: Int) {
        findViewById<TextView>(R.id.titleOption)?.setTextColor(ContextCompat.getColor(this, colorRes))
    }

    protected fun setRightButtonGone() {
        // Not null-safe: the layout must contain btn_right, or this throws.
        findViewById<View>(R.id.btn_right).visibility = View.GONE
    }

    open fun onBackClick(v: View) {
        onBackPressed()
    }

    open fun onClose(v: View) {
        onClose()
    }

    /**
     * Empty by default. onClose(View) forwards here, so subclasses override this one.
     */
    open fun onClose() {}

    override fun onBackPressed() {
        // The keyboard is hidden while the focused view still has its window token, before the
        // activity finishes.
        hideSoftKeyboard()
        // finishAfterTransition plays an exit transition when one is set; otherwise it finishes
        // like finish.
        finishAfterTransition()
    }

    /**
     * 为 true 时状态栏不着色，由子类调用 setStatusBarColorViaTitleBar(View) 让标题栏延伸到状态栏
     */
    protected open fun setStatusBarColorViaTitleBar(): Boolean = false

    protected fun setStatusBarColorViaTitleBar(barView: View) {
        ImmersionBar.setTitleBar(this, barView)
    }

    private fun initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        // The title-bar branch leaves out statusBarColor and fitsSystemWindows, so content can
        // extend under the status bar.
        if (setStatusBarColorViaTitleBar()) {
            mImmersionBar?.navigationBarColor(R.color.white)?.statusBarDarkFont(true, 0.3f)?.init()
        } else {
            mImmersionBar?.navigationBarColor(R.color.white)?.statusBarColor(R.color.white)?.fitsSystemWindows(true)
                ?.statusBarDarkFont(true, 0.3f)?.init()
        }
    }

    /**
     * 白色状态栏、深色字体
     */
    protected fun useWhiteStyleBar() {
        mImmersionBar?.statusBarColor(R.color.white)?.statusBarDarkFont(true, 0.3f)?.init()
    }

    /**
     * 页面上盖一层半透明黑色（弹窗时使用）
     */
    fun showBlackView() {
        if (blackView == null) {
            blackView = View(this).apply {
                setBackgroundColor(Color.parseColor("#80000000"))
                // Clickable, so taps on the overlay do not reach the views below it.
                isClickable = true
            }
        }
        // The parent check prevents a second addView, which would throw for a view that is already
        // attached. The same view is kept and reused.
        if (blackView?.parent == null) {
            (window.decorView as ViewGroup).addView(blackView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun closeBlackView() {
        // Detaches the overlay but keeps it for the next showBlackView.
        blackView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    /**
     * 获取手机设备信息：版本号、"home"、型号|系统版本
     */
    protected open fun initDeviceInfo(): Array<String> {
        val result = arrayOf("", "", "")
        try {
            // A NameNotFoundException skips the remaining assignments and leaves those entries as
            // empty strings.
            result[0] = packageManager.getPackageInfo(packageName, 0).versionName
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            result[1] = "home"
            // The result has the form [versionName, "home", "MODEL|RELEASE"].
            result[2] = Build.MODEL + "|" + Build.VERSION.RELEASE
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 没有发布权限时弹出完善信息的对话框，没有昵称时只要求设置昵称
     */
    protected fun checkVerifyInfo(): Boolean {
        // Permission is checked before the nickname, so a user lacking both sees the full dialog
        // (false), not the nickname-only one. Returns true only when both checks pass.
        if (!SelletorApplication.Instance().userInfo.canAddReport()) {
            showVerifyInfoDialog(false)
            return false
        } else if (TextUtils.isEmpty(SelletorApplication.Instance().userInfo.nickName)) {
            showVerifyInfoDialog(true)
            return false
        }
        return true
    }

    fun showVerifyInfoDialog(isNickNameOnly: Boolean) {
        UserVerifyUtil.showVerifyInfoDialog(this, isNickNameOnly)
    }

    fun showSoftKeyboard(view: View?) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // A view not attached to a window has no token and is ignored.
        if (view != null && imm != null && view.windowToken != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        }
    }

    fun hideSoftKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val focus = currentFocus
        // Does nothing when no view has focus or the focused view is detached from its window.
        if (imm != null && focus != null && focus.windowToken != null) {
            imm.hideSoftInputFromWindow(focus.windowToken, 0)
        }
    }

    /**
     * post请求，返回数据按 type 解析
     */
    fun <T> post(url: String, params: Map<String, Any>, type: Type, listener: SimpleHttpListener<T>): Call<ResponseBody>? {
        // Set before the request so the listener parses the response into this type.
        listener.mType = type
        return HttpClient.post(url, params, listener)
    }

    fun <T : BaseResultModel> doPost(uri: String, data: BaseParamtersModel, needEncrypt: Boolean, clazz: Class<T>, newHttpListener: NewHttpListener<T>) {
        // Short form of the call below, with needVerify true and canLogin false.
        doPost(uri, data, true, false, needEncrypt, clazz, newHttpListener)
    }

    /**
     * @param needVerify  为 true 时 -10001（登录过期）与 -6（运行错误）由这里处理：退出登录或重启
     * @param canLogin    保留参数
     * @param needEncrypt 是否加密请求
     */
    fun <T : BaseResultModel> doPost(uri: String, data: BaseParamtersModel, needVerify: Boolean, canLogin: Boolean, needEncrypt: Boolean,
                                     clazz: Class<T>, newHttpListener: NewHttpListener<T>) {
        HttpClient.doPost(uri, data, needEncrypt, false, object : NewHttpListener<T>(clazz) {
            override fun onSucceed(result: T?) {
                // Both callbacks run the central handling first and then always forward the result
                // to the caller's listener, including results with -10001 or -6 and null results.
                if (needVerify && result != null && (result.code == -10001 || result.code == -6)) {
                    showToast(result.desc, result.code)
                }
                newHttpListener.onSucceed(result)
            }

            override fun onFailed(result: T?) {
                if (needVerify && result != null && (result.code == -10001 || result.code == -6)) {
                    showToast(result.desc, result.code)
                }
                newHttpListener.onFailed(result)
            }
        })
    }
}
