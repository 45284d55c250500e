/*
 * Shows a non-cancellable update prompt with either a cancel and confirm pair or a single confirm
 * button, and reports the choice to a listener given at construction. The setters only store text
 * and the layout choice; onCreate copies them into the views on the first show, so they must be
 * called before showing. A button closes the dialog only when a listener exists, and the dialog is
 * dismissed before the listener is called.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.iehp.smart.R;

public class UpdateDialog extends Dialog {

    TextView tvTitle;
    TextView tvContent;
    Button   cancelButton;
    Button  confirmOneButton;
    Button   confirmButton;

   LinearLayout ll_bottom;

    private String     titleStr;
    private String     contentStr;
    private String     cancelStr;
    private String     confirmStr;

    private OnUpdataOnclickListener onUpdataOnclickListener;
    private boolean isShowSingle;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    public UpdateDialog(Context context,OnUpdataOnclickListener ou) {
        super(context, R.style.MyDialogStyle);
        onUpdataOnclickListener = ou;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_update_dialog);
        // Together with setCancelable(false) in initData, neither an outside tap nor the back key
        // closes the dialog; only a button does.
        this.setCanceledOnTouchOutside(false);
        initView();
        initData();
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.dialog_enter);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.dialog_exit);
    }

    private void initView() {
        ll_bottom= (LinearLayout) findViewById(R.id.ll_bottom);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmOneButton = (Button) findViewById(R.id.btn_confirm_one);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        cancelButton.setOnClickListener(onClickListener);
        confirmButton.setOnClickListener(onClickListener);
        confirmOneButton.setOnClickListener(onClickListener);
    }

    private void initData() {
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        cancelButton.setText(cancelStr);
        confirmButton.setText(confirmStr);
        // Both confirm buttons share confirmStr, so either layout shows the same confirm text.
        confirmOneButton.setText(confirmStr);

        // True hides the ll_bottom row and shows the single confirm button; false does the
        // reverse.
        ll_bottom.setVisibility(isShowSingle?View.GONE:View.VISIBLE);
        confirmOneButton.setVisibility(isShowSingle?View.VISIBLE:View.GONE);
        setCancelable(false);
    }

    /**
     * 有监听时关闭对话框并回调
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int vId = v.getId();
                if(vId == R.id.btn_cancel){
                // With a null listener, taps change nothing and the dialog stays open.
                if (onUpdataOnclickListener != null) {
                    dismiss();
                    onUpdataOnclickListener.onNoClick();
                }
            }else
                if(vId == R.id.btn_confirm){
                if (onUpdataOnclickListener != null) {
                    dismiss();
                    onUpdataOnclickListener.onYesOnclick();

                }
            }else if(vId == R.id.btn_confirm_one){
                if (onUpdataOnclickListener != null) {
                    dismiss();
                    onUpdataOnclickListener.onYesOnclick();

                }
            }
        }
    };


    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
    }

    public void setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
    }

    public void showSingleButton(boolean isShowSingle) {
        this.isShowSingle = isShowSingle;
    }

    /**
     * 更新选择的点击事件
     */
    public interface OnUpdataOnclickListener {
        void onYesOnclick();//选择更新

        void onNoClick();//选择不更新
    }


}
