/*
 * Renders each reply as one styled line, "sender [回复 target] : content". Names are clickable spans
 * that open that user's profile, and the label 楼主 takes the place of a name whose id equals the
 * userId from setUserId. convert picks one of four layouts: no target, sender is 楼主, target is 楼主,
 * or two plain names. Names and the colon are colored #222222 and the 回复 connector #959BA6.
 * MyLinkedMovementMethod makes the spans respond to taps and passes taps on plain text up to the
 * parent view.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo;
import com.pelreren.client3.user.profile.MainUserInfoActivity;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.List;

public class ReplyListAdapter extends BaseQuickAdapter<TopicAndLeaveInfo.CommentListInfo, BaseViewHolder> {
    private String user1 = "可妮可妮";
    private String user2 = "可妮可妮：";
    /**
     * The connector is 6 characters, with two spaces on each side of 回复. tip2 is 2 characters and
     * tipMark is 3, and every span offset in convert is summed from these lengths.
     */
    private String tip = "  回复  ";
    private String tip2 = "楼主";
    private String tipMark = " : ";
    /**
     * Compared as a string with ids converted through + "". With the default empty string no id
     * matches, so 楼主 never appears until setUserId is called.
     */
    private String userId = "";

    public ReplyListAdapter(int layoutResId, List<TopicAndLeaveInfo.CommentListInfo> data) {
        super(layoutResId, data);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A code of 1 links the span to the reply's sender, and any other code links it to the target.
     * An id of -1 on the chosen side makes the tap do nothing. updateDrawState uses the paint's
     * link color and turns off the underline.
     */
    private void setTextClick(SpannableString s, final int code, int start, int end, final TopicAndLeaveInfo.CommentListInfo item) {

        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (code == 1) {
                    if (item.getFromUserId() == -1) {
                        return;
                    }
                    MainUserInfoActivity.actionStart((Activity) mContext, item.getFromUserId() + "");
                } else {
                    if (item.getToUserId() == -1) {
                        return;
                    }
                    MainUserInfoActivity.actionStart((Activity) mContext, item.getToUserId() + "");
                }

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false); //去掉下划线
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicAndLeaveInfo.CommentListInfo item) {
        TextView textContent = helper.getView(R.id.item_reply_text);
        // The view is recycled, so the text is cleared first. Any branch that returns early, or a
        // reply that matches neither condition, then leaves a blank line instead of old text.
        textContent.setText("");
        ImageView vipIcon = helper.getView(R.id.v_l);
        vipIcon.setVisibility(item.getFromUserId() == -1 ? View.VISIBLE : View.GONE);
        // 显示评论的回复
        if (StringUtil.isEmpty(item.getToNickName()) && item.getToUserId() == 0) {//toNickName为空
            if (item.getFromNickName() == null) {
                return;
            }
            if (TextUtils.equals(userId, item.getFromUserId() + "")) {
                // Example: content "hi" gives "楼主 : hi". Only the first 5 characters (2 + 3) are
                // colored, and no click span is added.
                SpannableString textSpannableString = new SpannableString(tip2 + tipMark + item.getContent());
                textContent.setText(textSpannableString);

                textSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, tip2.length() + tipMark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textContent.setText(textSpannableString);
                textContent.setMovementMethod(MyLinkedMovementMethod.getInstance());
            } else {
                // Example: sender "Ann" and content "hi" give "Ann : hi". The click span covers 0
                // to 3, and the color covers 0 to 6, including the colon.
                SpannableString textSpannableString = new SpannableString(item.getFromNickName() + tipMark + item.getContent());
                textContent.setText(textSpannableString);
                setTextClick(textSpannableString, 1, 0, item.getFromNickName().length(), item);
                textSpannableString.setSpan(new ForegroundColorSpan(item.getFromUserId() == -1 ? mContext.getResources().getColor(R.color.color目标线) : Color.parseColor("#222222")), 0, item.getFromNickName().length() + tipMark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textContent.setText(textSpannableString);
                textContent.setMovementMethod(MyLinkedMovementMethod.getInstance());

            }

        } else if (!StringUtil.isEmpty(item.getFromNickName()) && !StringUtil.isEmpty(item.getToNickName())) {//toNickName不为空回复上一个评论或者楼主回复
            if (item.getFromNickName() == null) {
                return;
            }
            if (TextUtils.equals(userId, item.getFromUserId() + "")) {//楼主回复
                // Example: target "Bob" gives "楼主  回复  Bob : ok". 楼主 at 0 to 2 links to the
                // sender, Bob at 8 to 11 links to the target, 8 to 14 is dark and 2 to 8 is gray.
                SpannableString textSpannableString = new SpannableString(tip2 + tip + item.getToNickName() + tipMark + item.getContent());
                textContent.setText(textSpannableString);
                setTextClick(textSpannableString, 1, 0, tip2.length(), item);
                setTextClick(textSpannableString, 2, tip2.length() + tip.length(), tip2.length() + tip.length() + item.getToNickName().length(), item);
                textSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, tip2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), tip2.length() + tip.length(), tip2.length() + tip.length() + item.getToNickName().length() + tipMark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#959BA6")), tip2.length(), tip2.length() + tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textContent.setText(textSpannableString);
                textContent.setMovementMethod(MyLinkedMovementMethod.getInstance());
            } else if (TextUtils.equals(userId, item.getToUserId() + "")) {//回复楼主
                // Example: sender "Ann" gives "Ann  回复  楼主 : ok". Ann at 0 to 3 links to the
                // sender, 楼主 at 9 to 11 links to the target, 0 to 3 and 9 to 14 are dark, and 3 to
                // 9 is gray.
                SpannableString textSpannableString = new SpannableString(item.getFromNickName() + tip + tip2 + tipMark + item.getContent());
                textContent.setText(textSpannableString);
                setTextClick(textSpannableString, 1, 0, item.getFromNickName().length(), item);
                setTextClick(textSpannableString, 2, item.getFromNickName().length() + tip.length(), item.getFromNickName().length() + tip.length() + tip2.length(), item);
                textSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, item.getFromNickName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), item.getFromNickName().length() + tip.length(), item.getFromNickName().length() + tip.length() + tip2.length() + tipMark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#959BA6")), item.getFromNickName().length(), item.getFromNickName().length() + tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textContent.setText(textSpannableString);
                textContent.setMovementMethod(MyLinkedMovementMethod.getInstance());
            } else {
                // Example: "Ann" replying to "Bob" gives "Ann  回复  Bob : ok". The click spans are
                // 0 to 3 and 9 to 12, the dark spans are 0 to 3 and 9 to 15, and the gray span is
                // 3 to 9.
                SpannableString textSpannableString = new SpannableString(item.getFromNickName() + tip + item.getToNickName() + tipMark + item.getContent());
                textContent.setText(textSpannableString);
                setTextClick(textSpannableString, 1, 0, item.getFromNickName().length(), item);
                setTextClick(textSpannableString, 2, item.getFromNickName().length() + tip.length(), item.getFromNickName().length() + tip.length() + item.getToNickName().length(), item);
                textSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 0, item.getFromNickName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), item.getFromNickName().length() + tip.length(), item.getFromNickName().length() + tip.length() + item.getToNickName().length() + tipMark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#959BA6")), item.getFromNickName().length(), item.getFromNickName().length() + tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textContent.setText(textSpannableString);
                textContent.setMovementMethod(MyLinkedMovementMethod.getInstance());
            }
        }
    }

    /**
     * One lazily created instance is shared by every reply TextView.
     */
    public static class MyLinkedMovementMethod extends LinkMovementMethod {
        private static MyLinkedMovementMethod sInstance;

        public static MyLinkedMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new MyLinkedMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // When the touch is not on a clickable span, super returns false. The finger lift is
            // then turned into a click on the parent ViewGroup, so tapping plain text still
            // reaches the row's own click handling. The original result is returned unchanged.
            boolean result = super.onTouchEvent(widget, buffer, event);
            if (!result) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ViewParent parent = widget.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).performClick();
                    }
                }
            }
            return result;
        }
    }


}
