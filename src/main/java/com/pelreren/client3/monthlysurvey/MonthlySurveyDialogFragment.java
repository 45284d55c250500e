/*
 * Shows a full-screen dialog that asks whether the user knows a given keeper, and records the
 * answer on the server. newInstance copies the keeper's id, grid code, name, avatar and vaccine
 * status into static fields, which onCreateDialog then reads through initView and setUserInfo.
 * Each answer, the close icon, the surrounding area and the do-not-notify toggle report a status
 * through toSubmitStatus and then dismiss the dialog; the "know" answer also opens
 * MonthlySurveyActivity for the same keeper. Showing and dismissing both allow state loss, so
 * neither throws after the host has saved its state.
 */
package com.pelreren.client3.monthlysurvey;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.monthlysurvey.model.SurveyConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class MonthlySurveyDialogFragment extends DialogFragment {
    /**
     * Static, so every instance reads the values from the most recent newInstance call.
     */
    private static String gkeeperId;
    private static String gridCode;
    private static String name;
    private static String iconUrl;
    private static String vaccineStatus;
    private Dialog dialog;

    private TextView tv_know, tv_unknow, tv_housekeeper;
    private RelativeLayout rl_vaccine_inoculation, rl_main_layout;
    private ImageView iv_select, iv_mine_user_img, iv_close;
    private LinearLayout ll_content;
    /**
     * Sent as isNotNotice: true gives "01" and false gives "02".
     */
    private boolean isSelect = false;

    public static MonthlySurveyDialogFragment newInstance(NewHomePageResult.Keeper keeper) {
        MonthlySurveyDialogFragment f = new MonthlySurveyDialogFragment();
        gkeeperId=keeper.getEmployeeId();
        gridCode=keeper.getGridCode();
        name = keeper.getEmployeeName();
        iconUrl = keeper.getEmployeeAvatar();
        vaccineStatus = keeper.getVaccineStatus();
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.flexibleDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.dialog_monthly_survey, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // The window fills the screen, so rl_main_layout covers the area around the content and
        // can catch taps there.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        initView(view);
        return dialog;
    }

    private void initView(View view) {
        tv_know = view.findViewById(R.id.tv_know);
        tv_unknow = view.findViewById(R.id.tv_unknow);
        tv_housekeeper = view.findViewById(R.id.tv_housekeeper);
        rl_vaccine_inoculation = view.findViewById(R.id.rl_vaccine_inoculation);
        // The vaccination row shows only for status "01"; any other value, including null, hides
        // it.
        rl_vaccine_inoculation.setVisibility("01".equals(vaccineStatus) ? View.VISIBLE : View.GONE);
        iv_select = view.findViewById(R.id.iv_select);
        iv_mine_user_img = view.findViewById(R.id.iv_mine_user_img);
        iv_close = view.findViewById(R.id.iv_close);
        ll_content = view.findViewById(R.id.ll_content);
        rl_main_layout = view.findViewById(R.id.rl_main_layout);
        ll_content.requestFocus();
        initListener();
        setUserInfo();
    }

    private void setUserInfo(){
        tv_housekeeper.setText(name);
        // Falls back to the default avatar both while the image loads and when loading fails.
        ImageLoader.with(getActivity()).placeholder(R.drawable.ic_mine_tx).error(R.drawable.ic_mine_tx)
                .url(StringUtil.checkUrlProfix(iconUrl)).into(iv_mine_user_img);
    }

    private void initListener() {
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status post and the activity launch run independently, so the survey opens
                // whether or not the post succeeds.
                toSubmitStatus("01");
                Intent intent = new Intent(getActivity(), MonthlySurveyActivity.class);
                // These are the keys that MonthlySurveyActivity.initData reads.
                intent.putExtra("gkeeperId", gkeeperId);
                intent.putExtra("gridCode", gridCode);
                getActivity().startActivity(intent);
                dismissAllowingStateLoss();
            }
        });
        tv_unknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSubmitStatus("02");
                ToastUtil.showToastToCenter(getActivity(), "感谢您的反馈");
                dismissAllowingStateLoss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSubmitStatus("03");
                dismissAllowingStateLoss();
            }
        });
        // A tap on the area around the content counts as a close, with status "03".
        rl_main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSubmitStatus("03");
                dismissAllowingStateLoss();
            }
        });
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equivalent to !isSelect: the first tap sets it to true, so the report sent right
                // after carries isNotNotice "01".
                isSelect = true && !isSelect;
                iv_select.setSelected(isSelect);
                toSubmitStatus("03");
                dismissAllowingStateLoss();
            }
        });
        // The empty listener makes the content area clickable, so taps inside it are consumed
        // there instead of reaching rl_main_layout's close handler.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void toSubmitStatus(String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());//房屋编号
        map.put("houseName", SelletorApplication.Instance().getUserInfo().getMainHouseName());
        map.put("gridCode", gridCode);
        map.put("gkeeperId", gkeeperId);
        map.put("isKnowGkeeper", status);//01认识03关闭02不认识
        map.put("isNotNotice", isSelect ? "01" : "02");
        // Both callbacks are empty, so a failed post is neither retried nor shown to the user.
        HttpClient.post(SurveyConfig.POST_SAVE_STATUS, map, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel model) {
            }

            @Override
            public void onFailed(BaseResultModel model) {
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        // Adds the fragment directly and commits while allowing state loss, unlike
        // DialogFragment's default show, so calling it after onSaveInstanceState does not throw.
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
