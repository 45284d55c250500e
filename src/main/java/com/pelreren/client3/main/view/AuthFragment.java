/*
 * Shows a dialog that lists strings under a title and reports the user's choice through an
 * AuthUtilLister. newInstance packs the list, title and type into the arguments Bundle. initData,
 * run from the base class once the view exists, reads them back, binds the views and sizes the
 * list. onCreateView blocks the back key, the menu key and outside touches, so the two buttons are
 * the only way out. Each button calls the listener and then dismisses, so setAuthListener must be
 * called before the user can close the dialog.
 */
package com.pelreren.client3.main.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;
import com.pelreren.client3.main.adapter.AuthFragmentAdapter;
import com.pelreren.lib3.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AuthFragment extends BaseDialogFragment {


    private RecyclerView rv_auth_list;
    private TextView confirm_button;
    private TextView cancel_button;
    private List<String> list;
    private String title;
    private String type;

    /**
     * Set through setAuthListener; while it is null neither button reacts, not even by dismissing.
     */
    private AuthUtilLister authUtilListers;
    TextView auth_title;


    /**
     * Arguments go through a Bundle rather than fields so they are restored when the system
     * recreates the fragment.
     */
    public static AuthFragment newInstance(  ArrayList<String> list,String title,String type){

        AuthFragment authFragment =new AuthFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("list",list);
        args.putString("title",title);
        args.putString("type",type);
        authFragment.setArguments(args);
        return authFragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_fragment_auth;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       // Returning true for back and menu consumes those keys, so the dialog ignores them; every
       // other key falls through to normal handling.
       getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 按返回键时不退出dialog
                    return true;
                } else if ((keyCode == KeyEvent.KEYCODE_MENU)) {
                    // 菜单键同样拦截
                    return true;
                } else {
                    return false;
                }
            }
        });
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void initData() {
        // Reads back the three values newInstance stored in the arguments.
        list = getArguments().getStringArrayList("list");
        title=getArguments().getString("title");
        type=getArguments().getString("type");

        auth_title=mRootView.findViewById(R.id.auth_title);
        cancel_button=mRootView.findViewById(R.id.cancel_button);
        confirm_button=mRootView.findViewById(R.id.confirm_button);

        rv_auth_list=mRootView.findViewById(R.id.rv_auth_list);

        auth_title.setText(title);

        AuthFragmentAdapter authFragmentAdapter=new AuthFragmentAdapter(R.layout.auth_item,list);
        rv_auth_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rv_auth_list.setAdapter(authFragmentAdapter);

         cancel_button.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if (authUtilListers!=null){
                     authUtilListers.Failed();
                     dismiss();
                 }
             }
         });

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authUtilListers!=null){
                    authUtilListers.Success();
                    dismiss();
                }
            }
        });

        // Caps the list at 180dp, which is four 45dp rows. Up to four items it grows 45dp per
        // item, so 3 items give 135dp and an empty list gives 0dp. From a fifth item on, the rows
        // scroll inside the cap.
        ViewGroup.LayoutParams layoutParams = rv_auth_list.getLayoutParams();
        if (list.size() > 4) {
            layoutParams.height = DensityUtil.dip2px(mContext, 180);
        } else {
            layoutParams.height = DensityUtil.dip2px(mContext, 45 * list.size());
        }
        rv_auth_list.setLayoutParams(layoutParams);
    }


    public  void  setAuthListener(AuthUtilLister lister){
        authUtilListers=lister;
    }

    public  interface  AuthUtilLister{
        void   Success();
        void Failed();
    }


}
