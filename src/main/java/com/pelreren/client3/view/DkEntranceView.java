/*
 * Shows a home entrance card, sized to the screen width, that opens the H5 page at
 * PayfeesConfig.H5_URL_WITHHOLD_HOME when tapped. It is visible only when two flags held in
 * PayfeesHomeActivity are 01 and the user has not closed it before. Closing stores a per-project,
 * per-user flag, hides the card and posts a DkEntranceEvent on the default EventBus. After
 * construction, setCouponAmount switches the background and the discount line, and
 * setRootViewVisible lets the host override visibility.
 */
package com.pelreren.client3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.payfees.PayfeesHomeActivity;
import com.pelreren.client3.payfees.model.DkEntranceEvent;
import com.pelreren.client3.payfees.model.PayfeesConfig;
import com.pelreren.client3.util.MMKVUtil;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.DeviceUtils;

import java.math.BigDecimal;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class DkEntranceView extends LinearLayout {
    private ImageView iv_bg,iv_dk_close;
    private TextView tv_dk_coupon_amount;
    private ConstraintLayout cl_root;

    /**
     * Every constructor inflates and wires the view through initView, so the card works whether it
     * is built in code or from XML.
     */
    public DkEntranceView(Context context) {
        super(context);
        initView(context);
    }

    public DkEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DkEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dk_entrance_layout, this);
        cl_root = findViewById(R.id.cl_root);
        iv_bg = findViewById(R.id.iv_bg);
        iv_dk_close = findViewById(R.id.iv_dk_close);
        tv_dk_coupon_amount = findViewById(R.id.tv_dk_coupon_amount);
        //根据屏幕宽来动态设置控件的高
        int screenWidth = DeviceUtils.getScreenWidth(context);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)iv_bg.getLayoutParams();
        int imgWidth = screenWidth - DensityUtil.dip2px(context,30);
        // Height keeps a 360:2070 ratio to the width left after 30 dp of margin, and integer
        // division truncates. E.g. a 1080 px screen where dip2px gives 90 for 30 dp: 990 * 360 /
        // 2070 = 172 px.
        int imgHeight = (imgWidth * 360)/2070;
        layoutParams.height = imgHeight;

        // The key is KEY_SHOW_DK_ENTRANCE_<mainProjectCode>_<userId>, so closing is remembered per
        // project and per user; it reads true until the close button writes false.
        boolean localShow = MMKVUtil.getBoolean("KEY_SHOW_DK_ENTRANCE" + "_" +
                SelletorApplication.Instance().getUserInfo().getMainProjectCode()+"_"
                +SelletorApplication.Instance().getUserInfo().getUserId(), true);
        //    首页入口展示需要同时满足三个条件：
        //    1.	返回的需要展示是01
        //    2.	本地未关闭过入口
        //    3.	openStatus的状态是01
                if(Objects.equals(PayfeesHomeActivity.needShowDkEntrance, "01")
                && localShow
                && Objects.equals(PayfeesHomeActivity.openStatus, "01")){
            // Visibility is decided once, here at construction; later changes to the flags have no
            // effect unless the host calls setRootViewVisible.
            cl_root.setVisibility(VISIBLE);
        }else {
            cl_root .setVisibility(GONE);
        }
        // The close button builds the same key as above, so both must stay identical for the
        // dismissal to persist.
        iv_dk_close.setOnClickListener(v -> {
            //设置不展示首页抵扣入口
            MMKVUtil.setBoolean("KEY_SHOW_DK_ENTRANCE" + "_"
                    + SelletorApplication.Instance().getUserInfo().getMainProjectCode() + "_"
                    + SelletorApplication.Instance().getUserInfo().getUserId(), false);
             cl_root.setVisibility(GONE);
            // Posted after the card is hidden, carrying the string DkEntranceView.
            EventBus.getDefault().post(new DkEntranceEvent("DkEntranceView"));
        });

        cl_root.setOnClickListener(v ->{
           PelreRenH5Activity.startH5Activity(context, PayfeesConfig.H5_URL_WITHHOLD_HOME);
        });
    }

    public void setCouponAmount(BigDecimal couponAmount){
        // compareTo is used so that zero at any scale, such as 0.00, counts as no coupon, which
        // equals would miss; null is handled the same way.
        if(couponAmount == null || couponAmount.compareTo(BigDecimal.ZERO) == 0){
            iv_bg.setBackgroundResource(R.drawable.dk_entrance_bg);
            tv_dk_coupon_amount.setVisibility(GONE);
        }else {
            iv_bg.setBackgroundResource(R.drawable.dk_coupon_entrance_img);
            tv_dk_coupon_amount.setVisibility(VISIBLE);
            // %s uses the BigDecimal's string form, so 5.00 shows as 首次扣费成功立减5.00元.
            tv_dk_coupon_amount.setText(String.format("首次扣费成功立减%s元",couponAmount));
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to the card
     * directly, without the flag checks made in initView.
     */
    public void setRootViewVisible(int isVisible){
        cl_root.setVisibility(isVisible);
    }

}
