/*
 * A non-cancelable DialogFragment that shows a main title, a coloured title line and either a
 * confirm/cancel button pair or one confirm button. Callers chain the setters, which only store
 * strings, colours and listeners in fields and return this. onCreateView inflates the layout, then
 * initView copies those fields into the widgets and initListener wires the clicks. Because the
 * fields are read only while the view is being created, setters called after that do not change a
 * dialog already on screen.
 */
package com.pelreren.lib3.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelreren.lib3.R;

public class AlertDialog extends DialogFragment {
    private String mainTitle;

    private String title;

    private String cancelName;

    private String confirmName;

    /**
     * Inflated root, kept so initView and initListener can look up child widgets by id.
     */
    private View view;

    private int mColor;

    private int mButtomColor;

    private OnConfirmClickListener mOnConfirmClickListener;

    private OnCancelClickListener mOnCancelClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches cannot dismiss the dialog, and the click handlers never
        // dismiss it themselves, so a listener or the caller has to close it.
        setCancelable(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the layout is inflated and attached, because window features cannot be
        // requested once content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        view = inflater.inflate(R.layout.dialog_alert, container);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        ((TextView) view.findViewById(R.id.tv_main_title)).setText(mainTitle);

        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_title)).setTextColor(mColor);
        // The two-button layout is used only when both names are non-empty; with confirmName "OK"
        // and a null cancelName, the single tv_only_one button reads "OK" instead.
        if (!TextUtils.isEmpty(confirmName) && !TextUtils.isEmpty(cancelName)) {
            view.findViewById(R.id.view_center).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_ok)).setText(confirmName);
            ((TextView) view.findViewById(R.id.tv_ok)).setTextColor(mButtomColor);

            ((TextView) view.findViewById(R.id.tv_cancel)).setText(cancelName);
            ((TextView) view.findViewById(R.id.tv_cancel)).setTextColor(mButtomColor);
        } else {
            view.findViewById(R.id.view_center).setVisibility(View.GONE);
            view.findViewById(R.id.tv_only_one).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_only_one)).setText(confirmName);
            ((TextView) view.findViewById(R.id.tv_only_one)).setTextColor(mButtomColor);
        }
    }

    private void initListener() {
        // All three buttons get handlers whichever layout branch was chosen; a null listener makes
        // a click do nothing.
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmClickListener != null) mOnConfirmClickListener.onConfirmClick(v);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelClickListener != null) mOnCancelClickListener.onCancelClick(v);
            }
        });
        // The single button reports through the confirm listener, so callers handle one button and
        // the confirm button alike.
        view.findViewById(R.id.tv_only_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmClickListener != null) mOnConfirmClickListener.onConfirmClick(v);
            }
        });
    }


    public AlertDialog setMianTitle(String title) {
        this.mainTitle = title;
        return this;
    }

    public AlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * An unset colour stays 0, which Android reads as fully transparent, so button text is
     * invisible unless this is called.
     */
    public AlertDialog setButtonColor(int color) {
        this.mButtomColor = color;
        return this;
    }

    public AlertDialog setTitleColor(int color) {
        this.mColor = color;
        return this;
    }

    public AlertDialog setConfirmName(String name) {
        this.confirmName = name;
        return this;
    }

    public AlertDialog setCancelName(String name) {
        this.cancelName = name;
        return this;
    }

    public AlertDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        // A null argument is ignored, so a listener already set cannot be cleared this way.
        if (listener != null) {
            this.mOnConfirmClickListener = listener;
        }
        return this;
    }

    public AlertDialog setOnCancelClickListener(OnCancelClickListener listener) {
        if (listener != null) {
            this.mOnCancelClickListener = listener;
        }
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dims the activity behind the dialog to half strength; done here because the dialog
        // window exists by onStart.
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
    }

    public interface OnConfirmClickListener {

        /**
         * Receives the clicked view, either tv_ok or tv_only_one.
         */
        void onConfirmClick(View view);
    }

    public interface OnCancelClickListener {
        void onCancelClick(View view);
    }
}
