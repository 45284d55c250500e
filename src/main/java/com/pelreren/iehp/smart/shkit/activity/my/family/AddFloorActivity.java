/*
 * Adds a floor to one family, chosen from a fixed list of floor names. initData reads the family
 * id and the floors already in use from the intent and builds the choices from the rest. Tapping
 * the floor row opens a one-column picker that fills tvFloor. Submitting requires a chosen floor
 * and sends it with familyId to addFloorMessage; on success it shows a toast, closes and
 * broadcasts an updateFloor message carrying the family id.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.BaseBean;
import com.pelreren.iehp.smart.shlib.callback.BaseCallBack;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @ desc:添加楼层
 */

public class AddFloorActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.tv_floor)
    TextView tvFloor;
    @BindView(R2.id.rl_floor)
    RelativeLayout rlFloor;
    private OptionsPickerView<String> optionsPickerView;
    /**
     * Floor names still open for picking; filled once by initFloors and read by the picker by
     * position.
     */
    final ArrayList<String> floors = new ArrayList<>();
    private long familyId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_floor;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.img_back);
        titlebar.setTitle(getString(R.string.add_floor));
        titlebar.setRightText(getString(R.string.finish));
        titlebar.setVisiable(R.id.tv_right_submit);
        titlebar.setOnclick(id -> {
            if (id == R.id.img_back) {
                finish();
            } else if (id == R.id.tv_right_submit) {
                if (TextUtils.isEmpty(tvFloor.getText())) {
                    ToastUtils.showToast(this, "请选择楼层");
                    return;
                }
                addFloor();
            }
        });
    }

    private void addFloor() {
        showLoadingDialog();
        FamilyMangerService.getInstance().addFloorMessage(familyId, tvFloor.getText().toString(), new BaseCallBack() {

            @Override
            public void onSuccess(BaseBean mBaseBean) {
                dismissLoadingDialog();
                if (mBaseBean == null) {
                    return;
                }
                ToastUtils.showToastLong(AddFloorActivity.this, getString(R.string.add_floor_success), R.mipmap.item_toast_check);
                finish();
                // finish() only schedules closing, so this post still runs; with familyId 42 the
                // message is "updateFloor:42".
                EventBus.getDefault().post(new MsgEventBean("updateFloor:" + familyId));
            }

            @Override
            public void onError(Context context, BaseBean mBaseBean) {
                // An error response only closes the loading dialog; no message is shown.
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (statusCode == 29 || statusCode == 117) {
                    signOutView(errorMsg);
                } else if (statusCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.network_error_1));
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void initData() {
        // familyId falls back to 0 when the extra is absent.
        familyId = getIntent().getLongExtra("familyId", 0);
        ArrayList<String> usedFloorList = getIntent().getStringArrayListExtra("floorlist");
        initFloors(usedFloorList);
    }

    /**
     * Starts from six names ordered from the third floor down to the third basement, then removes
     * each name already in use; remove drops one matching entry and ignores names not in the list.
     * For example, used [一楼, 负一楼] leaves 三楼, 二楼, 负二楼, 负三楼.
     */
    private void initFloors(ArrayList<String> list) {
        floors.add("三楼");
        floors.add("二楼");
        floors.add("一楼");
        floors.add("负一楼");
        floors.add("负二楼");
        floors.add("负三楼");
        for (String s : list) {
            floors.remove(s);
        }
    }

    @OnClick(R2.id.rl_floor)
    public void onViewClicked() {
        chooseFloor();
    }

    private void chooseFloor() {
        // A new picker is built on each tap over the current floors list.
        optionsPickerView = new OptionsPickerView<>(this);
        optionsPickerView.setPicker(floors);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the first column's position is used, since the picker holds a single list.
                String floorText = floors.get(options1);
                tvFloor.setText(floorText);
            }

            @Override
            public void onReset() {

            }
        });
        optionsPickerView.show();
    }
}
