/*
 * Shows a text in a scrollable dialog with two buttons that report "true" or "false" to a
 * registered callback. The text reaches initData from the arguments Bundle that the one-argument
 * constructor fills; otherwise the empty default is shown. Nothing is reported unless setCallBack
 * was called before the tap. Only the false button dismisses the dialog itself.
 */
package com.pelreren.client3.report;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;

public class CollectionPackageFragment extends BaseDialogFragment {


    /**
     * Content is also put into the arguments; a copy recreated through the no-argument constructor
     * reads it back in initData.
     */
    public CollectionPackageFragment(String content) {
        this.content = content;
        Bundle args = new Bundle();
        args.putString("content", content);
        setArguments(args);
    }
    public CollectionPackageFragment() {

    }

    private String content = "";
    private TextView tv_content;
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_collection_package;
    }

    @Override
    public void initData() {
    // Arguments win over the field, so a copy recreated through the no-argument constructor, whose
    // field starts as "", still shows the text.
    if (getArguments() != null && getArguments().getString("content") != null) {
        content = getArguments().getString("content");
    }
    tv_content = mRootView.findViewById(R.id.tv_content);
    // Lets long text scroll inside the TextView instead of being cut off at its bounds.
    tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    tv_content.setText(content);
    }

    @OnClick(R.id.tv_single_true)
    public void submitTureClick() {
       // Reports "true" and leaves the dialog open; this method does not call dismiss.
       if(callBack!=null)
           callBack.onRefuseSubmit("true");
    }

    @OnClick(R.id.tv_single_false)
    public void sumbitFalseClick() {
        if(callBack!=null)
            callBack.onRefuseSubmit("false");
        dismiss();
    }


    public void setCallBack(CheckRefuseCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * This stays null until setCallBack is called; both click handlers check for null, so until
     * then taps are silently ignored.
     */
    private CheckRefuseCallBack callBack;
    public interface CheckRefuseCallBack{
        void onRefuseSubmit(String msg);
    }
}
