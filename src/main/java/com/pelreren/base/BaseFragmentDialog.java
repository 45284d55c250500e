/*
 * Provides a full-screen transparent dialog fragment that inflates getLayoutId and binds it with
 * ButterKnife inside onCreateDialog. Views are recognised by id: tapping parent or dialog_close
 * dismisses and then notifies the OncloseInterface, while content swallows its own taps. When both
 * parent and content exist, a soft-keyboard listener lifts content by the keyboard height through
 * its bottom margin and reports show, hide and the first height to the keyboard interface. The
 * subclass's initView and then initData run last, after bindings and listeners are in place, and
 * onDestroyView releases the bindings.
 */
package com.pelreren.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.SoftKeyBoardListener;

public abstract class BaseFragmentDialog extends DialogFragment {
    private Dialog dialog;
    private View contentview;
    /**
     * First keyboard height seen; it is recorded only while a keyboard interface is set, and once
     * it is nonzero showHeight is not called again.
     */
    protected int keyHeight;
    private Unbinder unbinder;
    /**
     * Guards against repeated callbacks, so each show or hide applies the margin change and fires
     * open or close only once per transition.
     */
    private boolean isShowKeyboard = false;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the translucent status flag lets the window draw behind the
            // status bar.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        contentview = View.inflate(getActivity(), getLayoutId(), null);
        dialog.setContentView(contentview);
        unbinder = ButterKnife.bind(this, contentview);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Matching the parent in both directions makes the parent view cover the whole screen, so
        // a tap anywhere outside content reaches its dismiss listener.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        // The window pans instead of resizing, and the keyboard starts hidden; any lift of the
        // content comes from the margin logic in initListener.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Back presses and outside touches don't close the dialog; it closes through the parent or
        // dialog_close views, or by a direct dismiss call.
        setCancelable(false);

        if (contentview.findViewById(R.id.parent) != null) {
            contentview.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (oncloseInterface != null)
                        oncloseInterface.close();
                }
            });
        }
        if (contentview.findViewById(R.id.content) != null) {
            // The empty listener makes content clickable, so a tap inside it is consumed and does
            // not fire the parent's dismiss.
            contentview.findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        if (contentview.findViewById(R.id.dialog_close) != null) {
            contentview.findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (oncloseInterface != null)
                        oncloseInterface.close();
                }
            });
        }
        // The keyboard handling changes content's margin, so it is only installed when both views
        // exist.
        if (contentview.findViewById(R.id.parent) != null && contentview.findViewById(R.id.content) != null) {
            initListener();
        }
        // Called after binding and the click listeners, so subclasses can use bound fields and
        // override listeners here.
        initView(contentview);
        initData();
        return dialog;
    }



    protected abstract void initView(View view);

    protected abstract void initData();


    private void initListener() {
        SoftKeyBoardListener.setListener(getActivity(),
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        if (isShowKeyboard) {
                            return;
                        }
                        // Reports the height once: a first show at 800 px sets keyHeight to 800
                        // and calls showHeight(800); later shows skip this because keyHeight is no
                        // longer 0.
                        if (keyHeight == 0 && boardInterface != null) {
                            keyHeight = height;
                            boardInterface.showHeight(height);
                        }
                        isShowKeyboard = true;
                         LogUtil.e("keyBoardShow");
                        // The branch is chosen by the class of content itself; e.g. an 800 px
                        // keyboard sets bottomMargin to 800, and content of any other view class
                        // keeps its margin.
                        if (contentview.findViewById(R.id.content) instanceof RelativeLayout) {
                            RelativeLayout.LayoutParams margs = (RelativeLayout.LayoutParams) contentview.findViewById(R.id.content).getLayoutParams();
                            margs.bottomMargin = height;
                            contentview.findViewById(R.id.content).setLayoutParams(margs);
                        } else if (contentview.findViewById(R.id.content) instanceof FrameLayout) {
                            FrameLayout.LayoutParams margs = (FrameLayout.LayoutParams) contentview.findViewById(R.id.content).getLayoutParams();
                            margs.bottomMargin = height;
                            contentview.findViewById(R.id.content).setLayoutParams(margs);
                        } else if (contentview.findViewById(R.id.content) instanceof LinearLayout) {
                            ViewGroup.MarginLayoutParams margs = (ViewGroup.MarginLayoutParams) contentview.findViewById(R.id.content).getLayoutParams();
                            margs.bottomMargin = height;
                            contentview.findViewById(R.id.content).setLayoutParams(margs);
                        }
                        if (boardInterface != null) {
                            boardInterface.open();
                        }
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        // A hide without a preceding show is ignored.
                        if (!isShowKeyboard) return;
                        isShowKeyboard = false;
                         LogUtil.e("keyBoardHide");
                        if (contentview.findViewById(R.id.content) instanceof RelativeLayout) {
                            RelativeLayout.LayoutParams margs = (RelativeLayout.LayoutParams) contentview.findViewById(R.id.content).getLayoutParams();
                            // Restores the bottom margin to 0 for the same view classes handled in
                            // keyBoardShow.
                            margs.bottomMargin = 0;
                            contentview.findViewById(R.id.content).setLayoutParams(margs);
                        } else if (contentview.findViewById(R.id.content) instanceof FrameLayout) {
                            FrameLayout.LayoutParams margs = (FrameLayout.LayoutParams) contentview.findViewById(R.id.content).getLayoutParams();
                            margs.bottomMargin = 0;
                            contentview.findViewById(R.id.content).setLayoutParams(margs);
                        } else if (contentview.findViewById(R.id.content) instanceof LinearLayout) {
                            ViewGroup.MarginLayoutParams margs = (ViewGroup.MarginLayoutParams) contentview.findViewById(R.id.content).getLayoutParams();
                            margs.bottomMargin = 0;
                            contentview.findViewById(R.id.content).setLayoutParams(margs);
                        }

                        if (boardInterface != null) {
                            boardInterface.close();
                        }
                    }
                });
         ( getActivity()).getWindow().getDecorView().requestLayout();
    }

    protected abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateDialog, so this depends on the dialog having been
        // created.
        unbinder.unbind();
    }

    OncloseInterface oncloseInterface;
    setKeyBoardInterface boardInterface;

    public void setCloseInterface(OncloseInterface oncloseInterface) {
        this.oncloseInterface = oncloseInterface;
    }

    /**
     * The parameter is named oncloseInterface but holds the keyboard callback.
     */
    public void setKeyBoardInterface(setKeyBoardInterface oncloseInterface) {
        this.boardInterface = oncloseInterface;
    }

    public interface OncloseInterface {
        public void close();
    }
    /**
     * open and close fire on each keyboard transition after the margin change; showHeight fires
     * once with the first height.
     */
    public interface setKeyBoardInterface {
         void open();
         void close();
         void showHeight(int height);
    }
}
