/*
 * Builds a full-screen dialog with no title bar from the layout named by getLayoutId, binds its
 * views with ButterKnife, then hands control to the subclass through initView and initData. If the
 * layout has both a parent and a content view, a tap on the backdrop dismisses the dialog and a
 * tap inside content is swallowed. The content is also lifted above the soft keyboard through its
 * bottom margin. The bindings are released in onDestroyView.
 */
package com.pelreren.client3.complain.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelreren.client3.R;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelreren.lib3.util.SoftKeyBoardListener;

abstract public class BaseDialogFragment extends DialogFragment {

    private Dialog dialog;
    private View contentview;
    private Unbinder unbinder;

    /**
     * Remembers the last keyboard state, so repeated show or hide callbacks change the margin only
     * once.
     */
    private boolean isShowKeyboard = false;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BaseDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
//          透明状态栏
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        contentview = View.inflate(getActivity(), getLayoutId(), null);
        dialog.setContentView(contentview);
        // Binding runs before initView and initData, so ButterKnife-annotated fields in the
        // subclass are already set when those hooks run.
        unbinder = ButterKnife.bind(this, contentview);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The back key does not cancel the dialog. It closes only through dismiss, for example
        // from the parent tap below.
        setCancelable(false);
        initView(contentview);
        initData();
        if (contentview.findViewById(R.id.parent) != null) {
            contentview.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        if (contentview.findViewById(R.id.content) != null) {
            // The empty listener makes content clickable. A tap inside content is therefore
            // consumed there and never reaches the parent's dismiss listener.
            contentview.findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        // Keyboard handling needs both views: parent as the tap area and content as the view that
        // moves.
        if (contentview.findViewById(R.id.parent) != null
                && contentview.findViewById(R.id.content) != null) {
            initListener();
        }
        return dialog;
    }

    private void initListener() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (isShowKeyboard) {
                    return;
                }
                isShowKeyboard = true;
                // content must sit directly in a RelativeLayout, because its layout params are
                // cast to RelativeLayout.LayoutParams. Example: an 800 px keyboard sets an 800 px
                // bottom margin, which raises content by that much.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentview.findViewById(R.id.content).getLayoutParams();
                params.bottomMargin = height;
                contentview.findViewById(R.id.content).setLayoutParams(params);
            }

            @Override
            public void keyBoardHide(int height) {
                if (!isShowKeyboard) {
                    return;
                }
                isShowKeyboard = false;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentview.findViewById(R.id.content).getLayoutParams();
                // Hiding the keyboard resets the margin to 0 rather than restoring an earlier
                // value, so any bottom margin set in the layout is lost.
                params.bottomMargin = 0;
                contentview.findViewById(R.id.content).setLayoutParams(params);
            }
        });
        // Requests a new layout pass on the activity's decor view once the listener is registered.
        getActivity().getWindow().getDecorView().requestLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateDialog.
        unbinder.unbind();
    }

    protected abstract void initData();

    protected abstract void initView(View contentview);

    protected abstract int getLayoutId();
}
