/*
 * Full-screen, non-cancelable consent dialog with two states. State 0 shows the policy notice: the
 * two bracketed titles open PrivacyActivity, and "agree" posts EventPrivacy("agree_privacy").
 * Tapping "disagree" moves to state 1, where "agree" becomes a "view agreement" button. In that
 * state the ll_disagree panel dismisses the dialog and finishes the host activity. Link taps are
 * handled by MyLinkedMovementMethod, which passes taps outside the links on to the text view's
 * parent.
 */
package com.pelreren.client3.privacy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelreren.client3.R;
import com.pelreren.client3.index.model.EventPrivacy;
import com.pelreren.lib3.view.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class UserTipDialogFragment extends DialogFragment {

    private TextView tv_tip;//首页提示
    private TextView tv_disagree;//不同意
    private TextView tv_agree;//同意
    private LinearLayout ll_tip;//首页布局
    private LinearLayout ll_disagree;//不同意布局
    private LinearLayout ll_content;//弹框总体布局
    private Dialog dialog;

    /**
     * Read only by the agree button; it switches from 0 to 1 once and never goes back.
     */
    private int state = 0;//0提示  1点击不同意

    public static UserTipDialogFragment newInstance() {
        return new UserTipDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated without a parent because the Dialog itself becomes the container.
        dialog = new Dialog(getActivity(), R.style.DialogThemeMd);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.dialog_user_tip_layout, null);
        dialog.setContentView(view);
        //全屏显示
        Window win = dialog.getWindow();
        // MATCH_PARENT in both directions makes the window fill the screen, and the themed layout
        // centres the content.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        initView(view);
        // This is the DialogFragment flag, so neither the back key nor an outside tap can skip the
        // consent choice.
        setCancelable(false);//点击外面无法消失
        return dialog;
    }

    private void initView(View view) {
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_disagree = view.findViewById(R.id.tv_disagree);
        tv_agree = view.findViewById(R.id.tv_agree);
        ll_tip = view.findViewById(R.id.ll_tip);
        ll_disagree = view.findViewById(R.id.ll_disagree);
        ll_content = view.findViewById(R.id.ll_content);
        initListener();
        setTip();
    }

    private void setTip() {
        String string = "想邻们，感谢您对想家一直以来的信任！\n" +
                "\n" +
                "我们依据最新的监管要求更新了《想家隐私政策》，《想家用户协议》，更新重点：\n" +
                "1. 为认证您的身份和提供服务等基本功能，我们会收集、使用必要的信息；\n" +
                "2. 我们会采取业界先进的安全措施保护您的信息安全；\n" +
                "3. 未经您同意，我们不会和任何第三方共享或向其提供您的信息；\n" +
                "4. 您可以查询、修改、删除您的个人信息，我们也提供账号注销的渠道。";
        SpannableString spannableString = new SpannableString(string);
        // Each span covers the whole bracketed title: end is indexOf plus the title length, which
        // is 8 characters including both brackets. Code 0 marks the privacy policy and code 1
        // marks the user agreement.
        setTextClick(spannableString, 0, string.indexOf("《想家隐私政策》"), string.indexOf("《想家隐私政策》") + "《想家隐私政策》".length());
        setTextClick(spannableString, 1, string.indexOf("《想家用户协议》"), string.indexOf("《想家用户协议》") + "《想家用户协议》".length());
        // The colour spans cover the same ranges as the clickable spans.
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.main_color)), string.indexOf("《想家隐私政策》"), string.indexOf("《想家隐私政策》") + "《想家隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.main_color)), string.indexOf("《想家用户协议》"), string.indexOf("《想家用户协议》") + "《想家用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The 16sp size is converted to pixels for the current display, then applied to the whole
        // text.
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtil.sp2px(getActivity(), 16)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_tip.setText(spannableString);
        // Without a movement method the clickable spans would not receive taps.
        tv_tip.setMovementMethod(MyLinkedMovementMethod.getInstance());
    }

    private void initListener() {
        // In state 0 agreeing only posts the event and does not dismiss here. In state 1 the same
        // button opens PrivacyActivity with no "type" extra, which loads the user agreement.
        tv_agree.setOnClickListener(v -> {
            if (state == 0) {
                //首页同意
                EventBus.getDefault().post(new EventPrivacy("agree_privacy"));
            } else {
                //不同意--查看协议
                getActivity().startActivity(new Intent(getActivity(), PrivacyActivity.class));
            }
        });

        // Disagreeing does not close anything yet. It swaps the layout to the second state:
        // content hidden, tip and disagree panels shown, disagree button hidden, and the agree
        // label changed.
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    ll_content.setVisibility(View.GONE);
                    ll_tip.setVisibility(View.VISIBLE);
                    tv_agree.setText("查看协议");
                    ll_disagree.setVisibility(View.VISIBLE);
                    tv_disagree.setVisibility(View.GONE);
                    state = 1;
            }
        });
        // Final refusal: the dialog is dismissed before its host activity is finished.
        ll_disagree.setOnClickListener(v -> {
            dismiss();
            requireActivity().finish();
        });
    }

    /**
     * The code is captured by the span and passed to onSecretClick when the range is tapped.
     */
    private void setTextClick(SpannableString s, final int code, int start, int end) {
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onSecretClick(code);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the theme's link colour and drops the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Maps 0 to "01" (privacy policy) and anything else to "02", which PrivacyActivity treats as
     * the user agreement.
     */
    public void onSecretClick(int select) {
        Intent intent = new Intent(getActivity(), PrivacyActivity.class);
        if (select == 0) {
            intent.putExtra("type", "01");
        } else {
            intent.putExtra("type", "02");
        }
        getActivity().startActivity(intent);
    }


    /**
     * LinkMovementMethod variant that keeps taps on plain text working as clicks on the enclosing
     * layout.
     */
    public static class MyLinkedMovementMethod extends LinkMovementMethod {

        private static MyLinkedMovementMethod sInstance;

        /**
         * Created lazily on first use and then shared by every caller.
         */
        public static MyLinkedMovementMethod getInstance() {
            if (sInstance == null)
                sInstance = new MyLinkedMovementMethod();

            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // When no link consumed the touch, the lift of the finger is forwarded as a click on
            // the parent ViewGroup. The original result is still returned, so link handling is
            // unchanged.
            boolean touched = super.onTouchEvent(widget, buffer, event);
            if (!touched && event.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parent = widget.getParent();
                if (parent instanceof ViewGroup) {
                    // Perform ViewGroup click instead
                    ((ViewGroup) parent).performClick();
                }
            }
            return touched;
        }
    }
}
