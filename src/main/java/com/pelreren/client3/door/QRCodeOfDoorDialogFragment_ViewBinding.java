/*
 * Wires the dialog's four view fields and two click handlers from a source view, and undoes all of
 * it in unbind. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it. The close button is both a field and a click target, so it is found once and
 * then cast. Both listeners are DebouncingOnClickListener instances that forward to
 * onCloseDialogClick and onReloadGenerateClick.
 */
package com.pelreren.client3.door;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class QRCodeOfDoorDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind. Null means the bindings were already released,
     * so a second unbind throws IllegalStateException.
     */
    private QRCodeOfDoorDialogFragment target;

    /**
     * These two views are kept only so unbind can detach the listeners installed on them.
     */
    private View viewCloseDialog;
    private View viewReGenerate;

    public QRCodeOfDoorDialogFragment_ViewBinding(final QRCodeOfDoorDialogFragment target, View source) {
        this.target = target;

        View view;
        target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.tv_generate_fail = Utils.findRequiredViewAsType(source, R.id.tv_generate_fail, "field 'tv_generate_fail'", TextView.class);
        // The description names both the field and the method, so a failed lookup reports both
        // uses of this view.
        view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'iv_close_dialog' and method 'onCloseDialogClick'");
        target.iv_close_dialog = Utils.castView(view, R.id.iv_close_dialog, "field 'iv_close_dialog'", ImageView.class);
        viewCloseDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseDialogClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_generate, "method 'onReloadGenerateClick'");
        viewReGenerate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReloadGenerateClick();
            }
        });
    }

    @Override
    public void unbind() {
        QRCodeOfDoorDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_qrcode = null;
        target.ll_content = null;
        target.tv_generate_fail = null;
        target.iv_close_dialog = null;

        viewCloseDialog.setOnClickListener(null);
        viewCloseDialog = null;
        viewReGenerate.setOnClickListener(null);
        viewReGenerate = null;
    }
}
