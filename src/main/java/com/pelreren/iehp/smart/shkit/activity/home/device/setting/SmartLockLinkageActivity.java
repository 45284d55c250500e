/*
 * Lets the user choose which smart-lock events act as trigger conditions, from five fixed rows
 * each tied by index to an id string in linkageMeteIds. initView stores each row's id as its tag.
 * initData then marks rows from the existing exts entries or, with none, preselects the first row.
 * Clicking a row toggles it: a selected row's entry is removed from extsBeans, and an unselected
 * one is written through setDeviceValue with a per-row value and operator. Before confirming,
 * entries with empty values are dropped and at least one must remain.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;

/**
 * 智能锁联动界面
 */
public class SmartLockLinkageActivity extends BaseSettingActivity {
    @BindView(R2.id.cl_any_open)
    ConstraintLayout cl_any_open;
    @BindView(R2.id.cl_broken)
    ConstraintLayout cl_broken;
    @BindView(R2.id.cl_multi_open_try)
    ConstraintLayout cl_multi_open_try;
    @BindView(R2.id.cl_reset)
    ConstraintLayout cl_reset;
    @BindView(R2.id.cl_power)
    ConstraintLayout cl_power;

    /**
     * 条件值
     */
    private static final String CHOSE_VALUE = "1";

    /**
     * Kept in step with linkageMeteIds: index i of each must describe the same row.
     */
    private ConstraintLayout[] conditionCl = new ConstraintLayout[5];

    /**
     * This order must match conditionCl in initView and the index checks in choseCondition, where
     * indexes 0 and 4 get their own value and operator.
     */
    private String[] linkageMeteIds = new String[]{
            "01000A009E0001",//任意开锁
            "02000A00A00001",//锁被破坏
            "02000A009F0001",//多次开锁
            "02000A00A60001",//恢复出厂设置
            "01000A00990001",//电池电量低
    };

    @Override
    public void initView() {
        super.initView();
        conditionCl[0] = cl_any_open;
        conditionCl[1] = cl_broken;
        conditionCl[2] = cl_multi_open_try;
        conditionCl[3] = cl_reset;
        conditionCl[4] = cl_power;
        // Each row's tag holds its id, which choseCondition reads back to find the matching entry.
        for (int i = 0; i < conditionCl.length; i++) {
            conditionCl[i].setTag(linkageMeteIds[i]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_smart_lock_linkage_setting;
    }

    @Override
    public void initData() {
        super.initData();
        // Without saved entries, a fresh setup starts with the first row selected.
        if (deviceParam.getExts() != null) {
            extsBeans = deviceParam.getExts();
            initButton();
        } else {
            initDeviceValue();
        }
    }

    private void initButton() {
        for (int i = 0; extsBeans.size() > 0
                && i < extsBeans.size(); i++) {

            boolean isSelect = extsBeans.get(i).getRightValue() != null
                    && !extsBeans.get(i).getRightValue().isEmpty();

            // Entries with a null or empty value are skipped, so only entries carrying a value
            // mark a row.
            if (TextUtils.isEmpty(extsBeans.get(i).getRightValue())) {
                continue;
            }
            // A row whose id matches no entry keeps the layout's default look.
            if (linkageMeteIds[0].equals(extsBeans.get(i).getBasMeteId())) {
                //任意开锁
                setConditionSelect(conditionCl[0], isSelect);
            } else if (linkageMeteIds[1].equals(extsBeans.get(i).getBasMeteId())) {
                //锁被破坏
                setConditionSelect(conditionCl[1], isSelect);
            } else if (linkageMeteIds[2].equals(extsBeans.get(i).getBasMeteId())) {
                setConditionSelect(conditionCl[2], isSelect);
            } else if (linkageMeteIds[3].equals(extsBeans.get(i).getBasMeteId())) {
                setConditionSelect(conditionCl[3], isSelect);
            } else if (linkageMeteIds[4].equals(extsBeans.get(i).getBasMeteId())) {
                setConditionSelect(conditionCl[4], isSelect);
            }
        }
    }

    @OnClick({R2.id.cl_any_open,
            R2.id.cl_broken,
            R2.id.cl_multi_open_try,
            R2.id.cl_reset,
            R2.id.cl_power})
    public void conditionClick(ConstraintLayout cl) {
        choseCondition(cl);
    }

    /**
     * 选择条件
     */
    private void choseCondition(ConstraintLayout cl) {
        // Stays false unless this row's id has an entry with a non-empty value; that entry is then
        // removed and the row deselected.
        boolean isSelect = false;
        String meterId = (String) cl.getTag();
        for (int i = 0; i < extsBeans.size(); i++) {
            if (meterId.equals(extsBeans.get(i).getBasMeteId())) {
                if (extsBeans.get(i).getRightValue() != null
                        && !extsBeans.get(i).getRightValue().isEmpty()) {
                    isSelect = true;
                    // The break right after removal keeps the shifted indices from mattering.
                    extsBeans.remove(i);
                    break;
                }
            }
        }
        // Otherwise the value is chosen by row index: 0 gets "0" with ">", 4 gets "20" with "<",
        // and 1 to 3 get CHOSE_VALUE with "==". For example, cl_reset at index 3 writes its id
        // with "1" and "==".
        if (!isSelect) {
            for (int i = 0; i < conditionCl.length; i++) {
                if (cl == conditionCl[i]) {
                    if (i == 0) {
                        setDeviceValue(linkageMeteIds[i], "0", ">");
                    } else if (i == 4) {
                        setDeviceValue(linkageMeteIds[i], "20", "<");
                    } else {
                        setDeviceValue(linkageMeteIds[i], CHOSE_VALUE, "==");
                    }
                }
            }
        }
        // The row's look flips to the opposite of what the search found.
        setConditionSelect(cl, !isSelect);
    }

    private void setConditionSelect(ConstraintLayout cl, boolean isSelect) {
        // The row layout must have its label TextView as child 0 and its tick ImageView as child
        // 1, or these casts fail.
        TextView tv = (TextView) cl.getChildAt(0);
        int color = isSelect ? R.color.color00B3D0 : R.color.color979595;
        tv.setTextColor(ContextCompat.getColor(this, color));
        ImageView iv = (ImageView) cl.getChildAt(1);
        iv.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化默认值
     */
    private void initDeviceValue() {
        // Same value and operator that choseCondition gives row 0, so the default matches a manual
        // selection.
        setDeviceValue(linkageMeteIds[0], "0", ">");//任意开锁
        setConditionSelect(conditionCl[0], true);
    }

    /**
     * 确定点击事件
     */
    @Override
    public void onDeviceSureClicked() {
        // Walks backwards so each removal does not shift indices still to be visited.
        for (int i = extsBeans.size() - 1; i >= 0; i--) {
            if (extsBeans.get(i).getRightValue() == null
                    || extsBeans.get(i).getRightValue().isEmpty()) {
                extsBeans.remove(i);
            }
        }
        // With nothing left, an error toast is shown and the base confirm is not reached.
        if (extsBeans.isEmpty()) {
            showToastErr("请选择联动条件");
        } else {
            super.onDeviceSureClicked();
        }
    }
}
