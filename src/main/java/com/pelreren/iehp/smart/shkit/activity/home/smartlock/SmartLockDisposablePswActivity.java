/*
 * Lets the user set a one-time smart-lock password of 6 to 8 characters, typed or generated, valid
 * for 5, 10 or 15 minutes as picked from a bottom dialog. initData fetches the lock info first and
 * warns when the lock reports mode 1, without blocking input. onConfirm checks that a duration was
 * picked and that the password length is in range. setDisposePsw then sends both to DevicesService
 * and, on success, opens SmartLockDisposablePswStateActivity with the returned id and expiry time.
 * The right title-bar icon opens the record list for the same device serial.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.DateUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.CommonDialogFragment;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockCreateDisposablePswBean;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockInfoBean;
import com.pelreren.iehp.smart.shlib.callback.SmartLockCreateDisposablePswCallBack;
import com.pelreren.iehp.smart.shlib.callback.SmartLockInfoCallBack;
import com.pelreren.iehp.smart.shlib.service.DevicesService;

import java.security.SecureRandom;
import java.util.Random;

public class SmartLockDisposablePswActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.et_input)
    EditText et_input;
    @BindView(R2.id.tv_random)
    TextView tv_random;
    @BindView(R2.id.tv_duration)
    TextView tv_duration;
    @BindView(R2.id.gp_err_tip)
    Group gp_err_tip;
    @BindView(R2.id.tv_confirm)
    TextView tv_confirm;

    private final static String TAG_DEVICE_SN="deviceSn";
    private String deviceSn;

    /**
     * Labels for the duration dialog. An item's index maps to minutes as (index + 1) * 5, so the
     * order here must match that formula.
     */
    private static final String[] DURATION_ITEMS=new String[]{"5分钟","10分钟","15分钟"};
    /**
     * Starts at -1, meaning no duration chosen. The picker only ever replaces it with 5, 10 or 15.
     */
    private int curDuration=-1;//单位分钟


    /**
     * Source of the random length and value used by onGeneratePsw, its only user.
     */
    private Random random=new SecureRandom();

    public static void start(Context context, String deviceSn) {
        Intent intent = new Intent(context, SmartLockDisposablePswActivity.class);
        intent.putExtra(TAG_DEVICE_SN, deviceSn);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lock_disposable_psw;
    }

    @Override
    public void initView() {
        deviceSn = getIntent().getStringExtra(TAG_DEVICE_SN);
        titlebar.setTitle(R.string.lock_disposable_psw);
        titlebar.setImage(R.id.ivRight,R.drawable.addr_editor);
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setVisiable(R.id.ivRight);
        titlebar.setOnclick(resouseid -> {
            if (resouseid == R.id.ivRight) {
                SmartLockDisposablePswRecordActivity.start(this,deviceSn);
            } else finish();
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the lower bound is shown live, with fewer than 6 characters revealing
                // gp_err_tip. The upper bound of 8 is checked in onConfirm.
                if (et_input.getText().toString().length()<6) {
                    gp_err_tip.setVisibility(View.VISIBLE);
                } else {
                    gp_err_tip.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void initData() {

        getLockInfo();
    }

    /**
    获取数字的位数
     */
    private static int getNumberCount(long x) {
        int count = 0;
        // Divides by 10 while the last digit is non-zero or higher digits remain, so 1200 counts 4
        // digits and 0 counts none. Math.abs lets negative values count their digits too.
        for (; Math.abs(x) % 10L > 0L || x / 10L != 0L; x /= 10L) {
            ++count;
        }

        return count;

    }


    @OnClick(R2.id.tv_confirm)
    public void onConfirm(View view){
        // The duration check runs before the password check, so with neither set the user hears
        // about the duration first.
        if(curDuration==-1){
            showToast(getString(R.string.disposable_psw_duration_toast));
            return;
        }
        String psw=et_input.getText().toString();

        if(psw.length() < 6 || psw.length() > 8){
            showToast(getString(R.string.lock_disposable_psw_input_err_tip));
            return;
        }
        setDisposePsw();
    }

    /**
     *  设置临时密码和有效时长
     */
    private void setDisposePsw(){
        showLoadingDialog();
        // Confirm stays unclickable while the request is in flight, and every callback below
        // re-enables it, which blocks a second submit.
        tv_confirm.setClickable(false);
        // Re-reads the field rather than taking the value checked in onConfirm. Both reads happen
        // in the same click, so they match.
        String psw=et_input.getText().toString();

        DevicesService.getInstance().createSmartLockDisposablePsw(deviceSn, psw, curDuration, new SmartLockCreateDisposablePswCallBack() {
            @Override
            public void onSuccess(SmartLockCreateDisposablePswBean s) {
                dismissLoadingDialog();
                // Passes the submitted password, the server's id and the expiry formatted with the
                // yyyy年MM月dd日 HH:mm pattern to the state screen, and this screen stays open
                // beneath it.
                SmartLockDisposablePswStateActivity.start(SmartLockDisposablePswActivity.this
                        ,deviceSn,s.getData().getId(),"",psw,"", DateUtil.longToString(s.getData().getExpireTime(),"yyyy年MM月dd日 HH:mm"),false);
                tv_confirm.setClickable(true);

            }

            @Override
            public void onError(Context context, SmartLockCreateDisposablePswBean data) {
                ToastUtils.showToastLong(SmartLockDisposablePswActivity.this,data.getMsg());
                dismissLoadingDialog();
                tv_confirm.setClickable(true);
            }

            @Override
            public void onFailure(int state, String error) {
                // State 29 or 117 leads to signOutView and state 100 to the generic failure toast.
                // Other states only reset the dialog and the button.
                if(state == 29 || state == 117){
                    signOutView(error);
                }else if( state == 100){
                    ToastUtils.showToastLong(context,getString(R.string.smartlock_op_fail));
                }
                dismissLoadingDialog();
                tv_confirm.setClickable(true);
            }
        });
    }

    /**
     *  获取门锁信息，用来判断锁的工作模式
     */
    private void getLockInfo(){
        DevicesService.getInstance().getSmartLockInfo(deviceSn, new SmartLockInfoCallBack() {
            @Override
            public void onSuccess(SmartLockInfoBean s) {
               // Mode 1 only triggers a warning toast, and the user can still submit.
               if(s.getData().getMode()==1){
                   showToastErr(getString(R.string.disposable_psw_mode_toast));
               }
            }

            @Override
            public void onError(Context context, SmartLockInfoBean data) {
                ToastUtils.showToastLong(context,data.getMsg());
            }

            @Override
            public void onFailure(int state, String error) {
                // Unlike setDisposePsw, every failure state here shows the generic failure toast.
                ToastUtils.showToastLong(SmartLockDisposablePswActivity.this,getString(R.string.smartlock_op_fail));
            }
        });
    }




    /**
     * 密码生成点击事件
     */
    @OnClick(R2.id.tv_random)
    public void onGeneratePsw(View view) {
        // nextInt(3) yields 0 to 2, so the length is 6, 7 or 8 digits. The value then falls
        // between 0 and 10^factor - 2, and 10^8 still fits in an int.
        int factor = random.nextInt(3) + 6;
        int psw = random.nextInt((int) Math.pow(10, factor) - 1);
        String pd = "";
        // Left-pads with zeros so the text is exactly factor digits. For example, factor 6 and psw
        // 4321 get two zeros and become "004321", while psw 0 counts 0 digits and becomes
        // "000000".
        if (factor > getNumberCount(psw)) {
            int v =  factor-getNumberCount(psw)   ;
            for (int i = 0; i < v; i++) {
                pd += "0";
            }
        }
        pd += psw;
        // Setting the text fires the watcher, and every generated value has at least 6 characters,
        // so the error tip is hidden.
        et_input.setText(pd);
        et_input.setSelection(pd.length());
    }

    /**
     *  选择时长点击事件
     */
    @OnClick(R2.id.tv_duration)
    public void onChoseDuration(View view){
        CommonDialogFragment dialog=CommonDialogFragment.newInstance(DURATION_ITEMS);
        dialog.setWindowAnimations(R.style.BottomDialog);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.setClickListener(position -> {
            // Positions 0, 1 and 2 become 5, 10 and 15 minutes, while -1 leaves the earlier choice
            // and its label untouched.
            if(position!=-1){
               curDuration=(position+1)*5;//转成分钟
               tv_duration.setText(DURATION_ITEMS[position]);
            }
        });
        dialog.show(getSupportFragmentManager(),dialog.getClass().getName());
    }

}
