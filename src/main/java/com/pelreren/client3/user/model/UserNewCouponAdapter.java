/*
 * Shows a list of user coupon records as rows, reusing row views through a ViewHolder kept in each
 * view's tag. Each row is colored and labeled by its status code, and shows either a whole amount
 * or a scaled discount depending on its type code. Tapping a row's button builds a page address
 * with the coupon id and passes it to startH5Page. That method stores the address in tarGetUrl and
 * posts message 1 to baseHandler, which then opens the H5 activity with whatever tarGetUrl holds
 * when the message runs. So the field carries state between the call and the message. A separate
 * helper returns the version, a channel metadata value and the device description.
 */
package com.pelreren.client3.user.model;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.NumberUtils;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.List;

public class UserNewCouponAdapter extends BaseAdapter {

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * adapter. If startH5Page runs twice before message 1 is delivered, only the later address is
     * opened, because the handler reads the shared field at delivery time.
     */
    private Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PelreRenH5Activity.startH5Activity(activity, tarGetUrl, false, false);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Written only by startH5Page and read only by the handler.
     */
    private String tarGetUrl;
    /**
     * May be null, in which case getCount reports zero. getItem and getView index it directly,
     * relying on the list only asking for positions below getCount.
     */
    private List<GetUserCouponResult.UserCouponResult> dataList;
    /**
     * Serves as the inflation context, the source of colors, drawables and strings, and the launch
     * context for the H5 page.
     */
    private Activity activity;

    /**
     * Keeps the caller's list reference as it is. Later edits to that list appear only after
     * notifyDataSetChanged.
     */
    public UserNewCouponAdapter(Activity activity, List<GetUserCouponResult.UserCouponResult> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    /**
     * Passing null is allowed: the list then shows no rows.
     */
    public void setData(List<GetUserCouponResult.UserCouponResult> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means layout parameters declared on the XML root are
            // not applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_usercoupon, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set every color, because a recycled row may still carry the colors of a
        // different status. Only the 01 branch sets the button label and enables the button.
        if (dataList.get(position).getStatus().equals("01")) {// 可用
            holder.tv_coupon_money.setTextColor(activity.getResources().getColor(R.color.coffee));
            holder.tv_unit_text.setTextColor(activity.getResources().getColor(R.color.coffee));
            holder.tv_full_availability.setTextColor(activity.getResources().getColor(R.color.coffee));
            holder.tv_only_delivery_use.setTextColor(activity.getResources().getColor(R.color.darkGray));
            holder.tv_valid_date.setTextColor(activity.getResources().getColor(R.color.golden));
            holder.user_coupon.setText("立即使用");
            holder.user_coupon.setBackground(activity.getResources().getDrawable(R.drawable.blue_theme_oval));
            holder.user_coupon.setTextColor(activity.getResources().getColor(R.color.white));
            holder.user_coupon.setEnabled(true);
        } else {
            holder.tv_coupon_money.setTextColor(activity.getResources().getColor(R.color.darkRed));
            holder.tv_unit_text.setTextColor(activity.getResources().getColor(R.color.darkRed));
            holder.tv_full_availability.setTextColor(activity.getResources().getColor(R.color.golden));
            holder.tv_only_delivery_use.setTextColor(activity.getResources().getColor(R.color.darkRed));
            holder.tv_valid_date.setTextColor(activity.getResources().getColor(R.color.golden));
            holder.user_coupon.setBackground(activity.getResources().getDrawable(R.drawable.grey_oval));
            holder.user_coupon.setTextColor(activity.getResources().getColor(R.color.darkRed));
            holder.user_coupon.setEnabled(false);
        }

        //已使用
        if (dataList.get(position).getStatus().equals("02")) {
            holder.user_coupon.setText("已使用");
            holder.user_coupon.setEnabled(false);
        }

        //已经过期
        if (dataList.get(position).getStatus().equals("00")) {
            holder.user_coupon.setText("已过期");
            holder.user_coupon.setEnabled(false);
        }

        GetUserCouponResult.UserCouponResult item = (GetUserCouponResult.UserCouponResult) getItem(position);
        holder.tv_valid_date.setText(activity.getString(R.string.valid_date) + item.getStartEffectiveDate() + "至" + item.getEndEffectiveDate());
        holder.tv_only_delivery_use.setText(item.getBusinessType());
        pocessWaterMark(position, holder);
        // Type 01 is treated as cash, and every other type code falls through to the discount
        // layout.
        if ("01".equals(item.getType())) {// 现金券
            holder.tv_unit_text.setText("元");
            // Double.valueOf throws on an empty or non-numeric use amount, so each record must
            // carry a numeric string here.
            holder.tv_full_availability.setText("满" + NumberUtils.numberFormat(Double.valueOf(item.getUseAmount())) + "元可用");
            if (!TextUtils.isEmpty(item.getAmount())) {
                String money = NumberUtils.decimalFormat(Double.valueOf(item.getAmount()), "#");
                SpannableString spanMoney = new SpannableString(money);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtil.sp2px(activity, 23));
                // The whole formatted amount gets one 23sp span. An empty amount skips the span
                // and sets the raw value.
                spanMoney.setSpan(absoluteSizeSpan, 0, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_coupon_money.setText(spanMoney);
            } else {
                holder.tv_coupon_money.setText(item.getAmount());
            }
        } else {// 折扣券
            holder.tv_unit_text.setText("折");
            holder.tv_full_availability.setText("满" + NumberUtils.numberFormat(Double.valueOf(item.getUseAmount())) + "元可用"
                    + "，最多抵扣" + NumberUtils.numberFormat(Double.valueOf(item.getMaxAmount())) + "元");

            if (!TextUtils.isEmpty(item.getDiscount()) && item.getDiscount().contains(".")) {
                // The index comes from the raw string, not the scaled one. For a raw discount of
                // 0.85 the index is 1, so if the scaled text reads 8.5, the "8" gets 23sp and ".5"
                // gets 14sp.
                String discount = NumberUtils.decimalFormat(Double.valueOf(item.getDiscount()) * 10, "0.0");
                int index = item.getDiscount().indexOf(".");
                SpannableString spanDiscount = new SpannableString(discount);
                AbsoluteSizeSpan absoluteSizeSpanInteger = new AbsoluteSizeSpan(DisplayUtil.sp2px(activity, 23));
                spanDiscount.setSpan(absoluteSizeSpanInteger, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan absoluteSizeSpanDecimal = new AbsoluteSizeSpan(DisplayUtil.sp2px(activity, 14));
                spanDiscount.setSpan(absoluteSizeSpanDecimal, index, discount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_coupon_money.setText(spanDiscount);
            } else {
                // A discount with no dot, such as 1 or an empty value, is shown raw and unscaled.
                holder.tv_coupon_money.setText(item.getDiscount());
            }
        }

        // A new listener is attached on every bind. It reads dataList at click time, so after
        // setData it uses the new list's entry at the captured position.
        holder.user_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon id is appended to the query string as it is, without encoding.
                String url = CommonLibConfig.SERVER_URL + "gshop/enjoyMall/html/usableGoods.html?couponId=" + dataList.get(position).getCouponId();
                startH5Page(url);
            }
        });
        return convertView;
    }

    /**
     * If an PelreRenH5Activity is alive, it is finished and the new page opens 200 ms later.
     * Otherwise the page opens on the next message. Activities match by simple class name only.
     */
    public void startH5Page(String url) {
        // Must be stored before any message is posted, since the handler reads this field rather
        // than a message argument.
        tarGetUrl = url;
        List<Activity> activityList = SelletorApplication.Instance().getAllActivity();
        for (Activity activity : activityList) {
            LogUtil.d("startH5Page:" + activity.getClass().getSimpleName());
            // The only name compared is EnjoyLinkH5Activity. An activity that is already finishing
            // is ignored.
            if ("EnjoyLinkH5Activity".equals(activity.getClass().getSimpleName()) && !activity.isFinishing()) {
                activity.finish();
                // The 200 ms delay separates the finish of the old page from the launch of the new
                // one.
                baseHandler.sendEmptyMessageDelayed(1, 200);
                // Returns after the first match, so at most one matching activity is finished per
                // call.
                return;
            }
        }

        // Even without a match, the launch is posted rather than called directly, so it runs after
        // the click handling returns.
        baseHandler.sendEmptyMessage(1);
    }

    /**
     * 根据优惠券状态切换水印颜色
     *
     * @param position
     * @param holder
     */
    private void pocessWaterMark(int position, ViewHolder holder) {
        // Any status other than 01 gets the graylight watermark, matching the disabled button
        // styling in getView.
        if (!dataList.get(position).getStatus().equals("01")) {// 不可用
            holder.iv_coupon_watermark.setBackgroundColor(activity.getResources().getColor(R.color.graylight));
        } else {// 可用
            holder.iv_coupon_watermark.setBackgroundColor(activity.getResources().getColor(R.color.coffee));
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter.
     */
    class ViewHolder {
        TextView tv_coupon_money;// 券金额（0.95）
        TextView tv_unit_text;//单位 元   折
        TextView tv_full_availability;// 满XX元可用
        TextView tv_only_delivery_use;// 业务类型
        TextView tv_valid_date;// 有效期

        ImageView iv_coupon_watermark;// 水印标识

        TextView user_coupon;

        /**
         * Looks up each view once per inflated row. Recycled rows reuse these references from the
         * tag.
         */
        public ViewHolder(View v) {
            tv_coupon_money = (TextView) v.findViewById(R.id.user_coupon_money);
            tv_unit_text = (TextView) v.findViewById(R.id.tv_unit_text);
            tv_full_availability = (TextView) v.findViewById(R.id.tv_full_availability);
            tv_only_delivery_use = (TextView) v.findViewById(R.id.tv_only_delivery_use);
            tv_valid_date = (TextView) v.findViewById(R.id.tv_valid_date);
            iv_coupon_watermark = (ImageView) v.findViewById(R.id.iv_coupon_watermark);

            user_coupon = (TextView) v.findViewById(R.id.user_coupon);

        }
    }


    /**
     * Returns three entries: version name, channel metadata value, and model and release joined by
     * a vertical bar, for example ABC|12. If the package lookup throws NameNotFoundException, the
     * entries not yet filled stay null.
     */
    public String[] initDeviceInfo() {
        String[] str = new String[3];
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            str[0] = packageInfo.versionName;
            ApplicationInfo appInfo = packageManager.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // Reads the channel from application metadata, which needs the GET_META_DATA flag used
            // on the line above.
            str[1] = appInfo.metaData.getString("UMENG_CHANNEL");
            str[2] = Build.MODEL + "|" + Build.VERSION.RELEASE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return str;
    }
}
