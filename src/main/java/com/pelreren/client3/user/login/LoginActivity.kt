/*
 * Runs the login screen, with password login, SMS or voice verification-code login, WeChat
 * authorization and tourist entry. initData wires every listener and registers with EventBus, and
 * onDestroy unregisters it. Each login path either calls LoginUtil.login or launches a coroutine,
 * and the server replies from LoginUtil.login all come back to setLoginResult. That method stores
 * the session and then opens MainActivity, the house or community selection pages, or the
 * phone-binding page. The privacy checkbox gates the WeChat and login buttons: when it is
 * unchecked an agreement popup opens, and its confirm button checks the box and replays the
 * original click, using isWxLoginClick to decide which one.
 */
package com.pelreren.client3.user.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.util.CookieManagerUtil
import com.pelreren.client3.index.model.SPUtils
import com.pelreren.client3.main.MainActivity
import com.pelreren.client3.user.base.CommonWebViewActivity
import com.pelreren.client3.user.certification.SelectCommunityActivity
import com.pelreren.client3.user.certification.SelectHousePropertyActivity
import com.pelreren.client3.user.model.TouristPatternProjectCodeResult
import com.pelreren.client3.user.model.UserConfig
import com.pelreren.client3.user.model.UserInfo
import com.pelreren.client3.user.view.PopupWindowUtils
import com.pelreren.client3.util.MMKVUtil
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.http.rsa.HttpUtil
import com.pelreren.lib3.util.KeyboardUtil
import com.pelreren.lib3.util.SoftKeyboardStateHelper
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.ComonClearEditText
import com.pelreren.lib3.view.CustomRoundAngleImageView
import com.pelreren.lib3.view.util.DisplayUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页面
 */
class LoginActivity : BaseCoroutineActivity() {

    /**
     * A negative dp offset converted to pixels, computed once on first use; it lifts
     * main_container while the soft keyboard is open.
     */
    private val animTransYWhenKeyBoardOpen: Float by lazy { DisplayUtil.dip2px(this, -90f).toFloat() }
    /**
     * Set to true when the WeChat button is tapped, so the agreement popup's confirm button knows
     * to replay the WeChat click rather than the login button click; the close button, the popup
     * replay and both WeChat outcomes reset it to false.
     */
    private var isWxLoginClick: Boolean = false
    /**
     * SPUtils key under which the mobile of the last login attempt is stored; initData reads it
     * back to prefill the mobile field.
     */
    private val KEY_LAST_LOGIN_MOBILE = "KEY_LAST_LOGIN_MOBILE"

    /**
     * Called by login() before the request is sent, so the number is stored even if that login
     * later fails.
     */
    private fun saveLastLoginMobile(context: Context, mobile: String) {
        SPUtils.putString(context, KEY_LAST_LOGIN_MOBILE, mobile)
    }

    /**
     * Returns whatever SPUtils holds for the key; initData puts that value straight into the
     * mobile field.
     */
    private fun getLastLoginMobile(context: Context): String {
        return SPUtils.getString(context, KEY_LAST_LOGIN_MOBILE)
    }

    /**
     * Inflates the layout and starts in password mode, so login() sees view_psw as visible until
     * the user switches tabs.
     */
    override fun initView() {
        setContentView(R.layout.activity_login)
        setLoginTypeTitle(true)
        findViewById<TextView>(R.id.tv_psw_login).setOnClickListener {
            setLoginTypeTitle(true)
        }
        findViewById<TextView>(R.id.tv_sms_login).setOnClickListener {
            setLoginTypeTitle(false)
        }
        // Watches clRoot for keyboard changes: when it opens, the form slides up by
        // animTransYWhenKeyBoardOpen and the logo fades out; when it closes, both are restored.
        SoftKeyboardStateHelper(
                findViewById<ConstraintLayout>(R.id.clRoot),
                this
        )
                .addSoftKeyboardStateListener(
                        object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
                            // Each animation is cancelled before a new one starts, so quick open
                            // and close events do not leave two animators fighting over
                            // translationY or alpha; the work is posted to main_container so it
                            // runs on its next UI pass.
                            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                                findViewById<ConstraintLayout>(R.id.main_container)?.post {
                                    findViewById<ConstraintLayout?>(R.id.main_container)
                                            ?.animate()?.cancel()
                                    findViewById<ConstraintLayout>(R.id.main_container)
                                            ?.animate()
                                            ?.translationY(animTransYWhenKeyBoardOpen)

                                    findViewById<TextView>(R.id.txt_logo)
                                            ?.animate()?.cancel()
                                    findViewById<TextView>(R.id.txt_logo)
                                            ?.animate()?.alpha(0f)
                                }
                            }

                            // Reverses the open animation by animating back to translationY 0 and
                            // alpha 1, so the form always returns to its laid-out position.
                            override fun onSoftKeyboardClosed() {
                                findViewById<ConstraintLayout>(R.id.main_container)
                                        .animate().cancel()
                                findViewById<ConstraintLayout>(R.id.main_container)
                                        .animate().translationY(0f)

                                findViewById<TextView>(R.id.txt_logo)
                                        .animate().cancel()
                                findViewById<TextView>(R.id.txt_logo)
                                        .animate().alpha(1f)
                            }
                        }
                )
    }

    /**
     * Grey-colours both tabs and hides both indicators and both panels first, then shows only the
     * chosen set, so the two modes can never be visible together. login() uses the indicator
     * view_psw's visibility to tell which mode is active.
     */
    private fun setLoginTypeTitle(isPswLogin: Boolean) {
        findViewById<TextView>(R.id.tv_sms_login).setTextColor(Color.parseColor("#9DA0A7"))
        findViewById<TextView>(R.id.tv_psw_login).setTextColor(Color.parseColor("#9DA0A7"))
        findViewById<View>(R.id.view_psw).gone()
        findViewById<View>(R.id.view_smscode).gone()
        findViewById<LinearLayout>(R.id.panel_password_login).gone()
        findViewById<LinearLayout>(R.id.panel_smscode_login).gone()

        if (isPswLogin) {
            findViewById<TextView>(R.id.tv_psw_login).setTextColor(Color.parseColor("#222222"))
            findViewById<View>(R.id.view_psw).visible()
            findViewById<LinearLayout>(R.id.panel_password_login).visible()
            findViewById<ImageView>(R.id.iv_login).setBackgroundResource(R.drawable.icon_login_psw)
            findViewById<CustomRoundAngleImageView>(R.id.btnSwitchLoginWays)
                    .setImageResource(R.drawable.ico_btn_smscode_login)
        } else {
            findViewById<TextView>(R.id.tv_sms_login).setTextColor(Color.parseColor("#222222"))
            findViewById<View>(R.id.view_smscode).visible()
            findViewById<LinearLayout>(R.id.panel_smscode_login).visible()
            findViewById<ImageView>(R.id.iv_login).setBackgroundResource(R.drawable.icon_login)
            findViewById<CustomRoundAngleImageView>(R.id.btnSwitchLoginWays)
                    .setImageResource(R.drawable.ico_btn_password_login)
            // The SMS help row is shown only when getSmsCodeCount is above 1 (a count of 2 shows
            // it, a count of 1 hides it), and it is checked only when the SMS tab is selected.
            if (getSmsCodeCount > 1) {
                findViewById<LinearLayout>(R.id.ll_help_sms_get).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_help_sms_get).visibility = View.GONE
            }
        }
    }

    /**
     * Must run after initView, because every listener here looks up views from the inflated
     * layout.
     */
    override fun initData() {
        // mWxApi is lateinit and first set here; the WeChat click handler relies on this having
        // run.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        EventBus.getDefault().register(this)
        // A saved tourist user gets a back arrow and no tourist entry, and a logged-in non-tourist
        // gets the reverse; with no saved user, both views keep their layout defaults.
        if (SelletorApplication.Instance().userInfo != null) {
            if (SelletorApplication.Instance().userInfo.isTourist) {
                findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tourist).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.iv_back).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_tourist).visibility = View.VISIBLE
            }
        }

        // The hint is 17 characters long, so span 12..17 colours exactly its last five characters
        // (the voice-code link text) and leaves the two spaces at indices 10 and 11 uncoloured.
        val ss = SpannableString("没收到短信？试试获取  语音验证码")
        ss.setSpan(ForegroundColorSpan(Color.parseColor("#959BA6")), 12, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_voice_get).text = ss
        // The flag is set before the checkbox check, so an unchecked box lets the popup confirm
        // button replay this WeChat click.
        findViewById<ImageButton>(R.id.btn_wechat_login).setOnClickListener {
            isWxLoginClick = true
            // Nothing happens here when the box is unchecked; setCheckBoxAnimation has already
            // opened the agreement popup.
            if (setCheckBoxAnimation()) {
                mWxApi.registerApp("YOUR_WECHAT_APP_ID")
                if (!mWxApi.isWXAppInstalled) {
                    showToast("您还未安装微信客户端")
                    isWxLoginClick = false
                } else {
                    // Sends a SendAuth request to the WeChat app. The resulting code comes back
                    // asynchronously as a WxLoginCodeEvent, which OnWXLoginAuthEvent receives.
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "GHome_wx_login"
                    mWxApi.sendReq(req)
                    isWxLoginClick = false
                }
            }
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tv_privacy).setOnClickListener {
            val intent = Intent(this, CommonWebViewActivity::class.java)
            intent.putExtra("title", "想家隐私政策")
            intent.putExtra("url", UserConfig.AGREEMENT_PRIVATE_REGISTER)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tv_agreement).setOnClickListener {
            val intent = Intent(this, CommonWebViewActivity::class.java)
            intent.putExtra("title", getString(R.string.ghome_user_agreement))
            intent.putExtra("url", UserConfig.AGREEMENT_REGISTER)
            startActivity(intent)
        }

        // The loading dialog is shown before the coroutine starts; hiding it is left to the code
        // that touristLogin runs.
        findViewById<TextView>(R.id.tv_tourist).setOnClickListener {
            showLoadingDialog()
            launch {
                touristLogin(this@LoginActivity)
            }
        }

        // The code buttons are enabled only while the field holds exactly 11 characters, so 10 or
        // 12 characters both disable them. The number's format is validated separately in the
        // click handler.
        findViewById<ComonClearEditText>(R.id.edit_mobile).addTextChangedListener(
                object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (s == null) return
                        val btn = findViewById<TextView>(R.id.btn_get_sms_code)
                        btn.isEnabled = s.length == 11
                        btn.isClickable = s.length == 11
                        val tv = findViewById<TextView>(R.id.tv_voice_get)
                        tv.isEnabled = s.length == 11
                        tv.isClickable = s.length == 11
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                }
        )
        // Focuses the mobile field and opens the keyboard, which also sets off the slide-up
        // animation registered in initView.
        findViewById<ComonClearEditText>(R.id.edit_mobile).requestFocus()
        KeyboardUtil.showInputMethod(
                this,
                findViewById(
                        R.id.edit_mobile
                )
        )

        // Passes the currently typed mobile, possibly empty, to the forgot-password screen.
        findViewById<TextView>(R.id.tv_forget).setOnClickListener {
            var phone = findViewById<ComonClearEditText>(R.id.edit_mobile).text.toString()
            ForgetPasswordActivity.actionStart(
                    this,
                    phone,
                    true
            )
        }

        findViewById<TextView>(R.id.btn_get_sms_code).setOnClickListener {
            var phone = findViewById<ComonClearEditText>(R.id.edit_mobile).text.toString()
            // Drops a second tap within 500 ms of the last accepted tap: taps at 1000 and 1300 ms
            // keep only the first. The timestamp is updated before validation, so a rejected
            // number still starts a new 500 ms window.
            if (System.currentTimeMillis() - smsCodeClickTime < 500L) return@setOnClickListener
            smsCodeClickTime = System.currentTimeMillis()
            // An empty channel is sent for the SMS button, while the voice link below passes "03".
            if (StringUtil.checkIsPhoneNum(phone)) {
                getSmsCode("")
            } else {
                showToast("请输入正确的手机号码")
            }
        }

        // Like the WeChat button, login runs only when the agreement is checked; otherwise the
        // popup's confirm button replays this click.
        findViewById<ImageView>(R.id.iv_login).setOnClickListener {
            if (setCheckBoxAnimation()) {
                login()
            }
        }

        // This runs after the TextWatcher is attached, so a prefilled 11-character number enables
        // the code buttons right away. The cursor is then moved to the end of the text.
        findViewById<ComonClearEditText>(R.id.edit_mobile)
                .setText(getLastLoginMobile(this@LoginActivity))
        findViewById<ComonClearEditText>(R.id.edit_mobile).setSelection(
                findViewById<ComonClearEditText>(R.id.edit_mobile).text.toString().length
        )

        findViewById<TextView>(R.id.tv_voice_get).setOnClickListener {
            getSmsCode("03")
        }
    }

    /**
     * Time in milliseconds of the last accepted SMS-button tap; 0 means no tap has been accepted
     * yet, so the first tap always passes.
     */
    private var smsCodeClickTime = 0L

    /**
     * Read only by setLoginTypeTitle to decide whether to show the SMS help row.
     */
    internal var getSmsCodeCount = 0

    /**
     * Reads the mobile at call time and shows the loading dialog before smsCodeRequest runs in the
     * activity's coroutine scope, with the channel passed through unchanged.
     */
    internal fun getSmsCode(channel: String) {
        var phone = findViewById<ComonClearEditText>(R.id.edit_mobile).text.toString()
        showLoadingDialog()
        launch {
            smsCodeRequest(phone, channel, this@LoginActivity)
        }
    }

    /**
     * 协议check框效果处理
     */
    fun setCheckBoxAnimation(): Boolean {
        // Reads the checkbox state after the popup has been opened; the popup does not block, so
        // an unchecked box returns false even if the user confirms later.
        if (!findViewById<CheckBox>(R.id.checkbox).isChecked) {
            showAgreementDialog()
        }
        return findViewById<CheckBox>(R.id.checkbox).isChecked
    }

    /**
     * 弹出协议窗口
     */
    private fun showAgreementDialog() {
        // Each call builds a fresh popup and view, anchored at the bottom of clRoot with the
        // background dimmed.
        val view = View.inflate(this, R.layout.popup_login_user_sign_up, null)
        val popupWindow = PopupWindowUtils()
        popupWindow.setAnimationStyle(R.style.PopupWindowAnim)
        popupWindow.initPopupWindow(this, view)
        popupWindow.setPopupWindowWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        var textView = view.findViewById<TextView>(R.id.tv_user_agreement)
        setAgreementText(textView)

        // Closing the popup clears the WeChat flag, so a later confirm replays the login button
        // click instead.
        view.findViewById<View>(R.id.btn_close).setOnClickListener {
            popupWindow.dismissPopupWindow()
            isWxLoginClick = false
        }

        // Checking the box before performClick makes setCheckBoxAnimation return true on the
        // replayed click, so the popup does not reopen.
        view.findViewById<View>(R.id.btnSignUp).setOnClickListener {
            popupWindow.dismissPopupWindow()
            findViewById<CheckBox>(R.id.checkbox).isChecked = true

            // The flag is cleared before performClick, but the WeChat handler sets it to true
            // again straight away.
            if (isWxLoginClick) {
                isWxLoginClick = false
                findViewById<ImageButton>(R.id.btn_wechat_login).performClick()
            } else {
                findViewById<ImageView>(R.id.iv_login).performClick()
            }
        }

        popupWindow.setBackgroundAlpha(true)
        popupWindow.showPopupWindow(findViewById<ConstraintLayout>(R.id.clRoot), Gravity.BOTTOM, 0, 0)
    }

    /**
     * 协议窗口文案
     */
    private fun setAgreementText(textView: TextView) {
        // The text is 30 characters long; indices 13..20 hold the first bracketed title and 22..29
        // the second, with brackets included. The two span ranges below depend on this exact
        // wording.
        val ss = SpannableString("开始使用前，请先阅读并同意《想家用户协议》和《想家隐私协议》")
        // Covers indices 13 up to 21, exclusive, and opens the user agreement page.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, CommonWebViewActivity::class.java)
                intent.putExtra("title", getString(R.string.ghome_user_agreement))
                intent.putExtra("url", UserConfig.AGREEMENT_REGISTER)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF604C") //设定文字颜色
                ds.isUnderlineText = false
            }
        }, 13, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Covers indices 22 up to 30, exclusive (the end of the text), and opens the privacy
        // policy page.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, CommonWebViewActivity::class.java)
                intent.putExtra("title", "想家隐私政策")
                intent.putExtra("url", UserConfig.AGREEMENT_PRIVATE_REGISTER)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF604C") //设定文字颜色
                ds.isUnderlineText = false
            }
        }, 22, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = ss
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Builds a tourist UserInfo with a fixed nickname, status "02" and project name, takes the
     * user id, session id and project code from the server result, and saves it through
     * SelletorApplication.saveUserInfo.
     */
    fun refreshLogData(result: TouristPatternProjectCodeResult.TouristPatternProjectCodeInfo) {
        val userInfo = UserInfo()
        userInfo.setNickName("游客")
        userInfo.setStatus("02")
        userInfo.setMainProjectName("游客模式")
        userInfo.isTourist = true
        userInfo.setUserId(result.userId)
        userInfo.setSessionId(result.sessionId)
        userInfo.setMainProjectCode(result.projectCode)
        //保存登录信息
        SelletorApplication.saveUserInfo(userInfo)
    }

    /**
     * Clears web cookies each time the screen resumes, including on return from the agreement web
     * pages.
     */
    override fun onResume() {
        super.onResume()
        CookieManagerUtil.newInstance().clearCookie()
    }

    /**
     * Passed to BindPhoneNumberActivity when the server returns -10009. It is not assigned in this
     * class.
     */
    internal var mWxOpenid: String? = null
    private lateinit var mWxApi: IWXAPI

    /**
     * Runs on the main thread because setWxCode launches UI-bound work; events arrive only between
     * the EventBus register in initData and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnWXLoginAuthEvent(event: WxLoginCodeEvent) {
        var wxCode: String = event.wxCode
        setWxCode(wxCode)
    }

    /**
     * Hands the WeChat auth code to wxLoginRequest inside the activity's coroutine scope.
     */
    fun setWxCode(wxCode: String) {
        launch {
            wxLoginRequest(wxCode, this@LoginActivity)
        }
    }

    /**
     * 登录
     */
    private fun login() {
        // Builds the request from makeParams and then adds either the password fields or the
        // verification code to it.
        val reqData = makeParams()
        val phone = findViewById<ComonClearEditText>(R.id.edit_mobile).text.toString()
        val code = findViewById<ComonClearEditText>(R.id.edit_smscode).text.toString()
        val psw = findViewById<ComonClearEditText>(R.id.edit_psw).text.toString()
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码")
            return
        }
        // The active mode is read from the tab indicator's visibility, which setLoginTypeTitle
        // keeps in step with the visible panel.
        val isPswLogin = findViewById<View>(R.id.view_psw).visibility == View.VISIBLE
        if (isPswLogin) {
            if (psw.isEmpty()) {
                showToast("请输入密码")
                return
            }
            // The password goes into both "content" and "password" along with type "01", while an
            // SMS login sends only the code in "content" and no type.
            reqData["content"] = psw
            reqData["type"] = "01"//pass login
            reqData["password"] = psw
        } else {
            // A code shorter than 4 characters is rejected ("123" fails, "1234" passes); longer
            // codes are not checked here.
            if (code.length < 4) {
                showToast("请输入验证码")
                return
            }
            reqData["content"] = code
        }

        showLoadingDialog()
        // deviceinfo is read by index: 0 for app version, 1 for channel, 2 for OS version. The
        // same order is used in toWxLogin.
        val deviceinfo = initDeviceInfo()
        reqData["mobile"] = phone
        reqData["appVersion"] = deviceinfo[0]
        reqData["channel"] = deviceinfo[1]
        reqData["mobileOs"] = "01"
        reqData["mobileVersion"] = deviceinfo[2]

        // Saved before the outcome is known, so a failed attempt still prefills the field next
        // time.
        saveLastLoginMobile(this@LoginActivity, phone)
        LoginUtil.login(this, reqData, object : LoginCallBack {
            override fun onLoginSuc(baseLogin: BaseResult<UserInfo>) {
                // The agreement flag is written to MMKV only after a successful SMS-code login;
                // password logins skip it.
                if (!isPswLogin) {
                    MMKVUtil.setBoolean(
                            "keyAcceptAgreeAgreement",
                            findViewById<CheckBox>(R.id.checkbox).isChecked
                    )
                }
                setLoginResult(baseLogin)
            }

            // A failure also goes through setLoginResult, which closes the loading dialog and
            // chooses the reaction from baseLogin.code.
            override fun onLoginFailed(errMsg: String, baseLogin: BaseResult<UserInfo>) {
                setLoginResult(baseLogin)
            }
        })
    }

    /**
     * WeChat login sends type "03" with the openid and the same device fields, but no mobile.
     */
    internal fun toWxLogin(wxOpenid: String) {
        val reqData = HashMap<String, Any>()
        reqData["type"] = "03"//wxlogin
        reqData["wxOpenid"] = wxOpenid
        loadingDialog.showDialog()
        val deviceinfo = initDeviceInfo()
        reqData["appVersion"] = deviceinfo[0]
        reqData["channel"] = deviceinfo[1]
        reqData["mobileOs"] = "01"
        reqData["mobileVersion"] = deviceinfo[2]
        // Both outcomes share setLoginResult, so a -10009 reply leads to the phone-binding page
        // with mWxOpenid.
        LoginUtil.login(this, reqData, object : LoginCallBack {
            override fun onLoginSuc(baseLogin: BaseResult<UserInfo>) {
                setLoginResult(baseLogin)
            }

            override fun onLoginFailed(errMsg: String, baseLogin: BaseResult<UserInfo>) {
                setLoginResult(baseLogin)
            }
        })
    }

    /**
     * The loading dialog is hidden first on every path, so each outcome starts with no dialog
     * showing.
     */
    private fun setLoginResult(baseLogin: BaseResult<UserInfo>) {
        hideLoadingDialog()
        when (baseLogin.code) {
            // On code 10000 the user info is saved and the session is copied into the static
            // HttpUtil fields used by later requests, before any navigation happens.
            10000 -> {
                SelletorApplication.Instance().setAndSaveUserInfo(baseLogin.result)
                HttpUtil.USER_ID = baseLogin.result.userId.toString() + ""
                HttpUtil.SESSION_ID = baseLogin.result.sessionId

                // A null or empty mainProjectCode sends the user to queryAuthCustomerHouseInfo
                // instead of MainActivity; otherwise every other activity is closed after
                // MainActivity starts.
                if (baseLogin.result.mainProjectCode != null && baseLogin.result.mainProjectCode != "") {
                    MainActivity.start(this)
                    overridePendingTransition(R.anim.anim_nothing, R.anim.anim_two_fade_out)
                    SelletorApplication.Instance().closeAllActivity()
                } else {
                    queryAuthCustomerHouseInfo()
                }
            }
            -10009 -> {
                // This code leads to the phone-binding page; mWxOpenid may be null if nothing has
                // set it.
                BindPhoneNumberActivity.actionStart(this, mWxOpenid)
            }
            else -> {
                // Any other code shows the server's desc text together with the code.
                showToast(baseLogin.desc, baseLogin.code)
            }
        }
    }

    /**
     * 如果没有获取到mainProjectCode，则查询下绑定的房产，没有则进行跳转绑定页面（*注如果房子很多（不限制），需要跳转到选择房产列表页面）
     */
    private fun queryAuthCustomerHouseInfo() {
        // Queries by the mobile currently in the field, which is empty for a WeChat login unless
        // the user typed one.
        loadingDialog.showDialog()
        val param = HashMap<String, Any>()
        param["mobile"] = findViewById<ComonClearEditText>(R.id.edit_mobile).text.toString()

        HttpClient.post("app/ghome/auth/queryAuthCustomerHouseInfo.do", param, object : SimpleHttpListener<GetAuthCustomerHouseResult>() {
            override fun onSucceed(result: GetAuthCustomerHouseResult) {
                loadingDialog.closeDialog()
                // A non-empty list opens house selection; a null or empty list, or a failed
                // request, opens community selection instead.
                if (result.result != null && result.result.isNotEmpty()) {
                    SelectHousePropertyActivity.start(this@LoginActivity, result.result as ArrayList<GetAuthCustomerHouseResult.AuthCustomerHouse>)
                } else {
                    SelectCommunityActivity.start(this@LoginActivity)
                }
            }

            override fun onFailed(result: GetAuthCustomerHouseResult) {
                loadingDialog.closeDialog()
                SelectCommunityActivity.start(this@LoginActivity)
            }
        })
    }

    /**
     * Unregisters from EventBus after the base teardown, matching the register in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun setStatusBarColorViaTitleBar() = true

}
