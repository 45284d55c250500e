/*
 * Binds ShopOrderInfo entries to rows of one layout and chooses per row between an after-sale
 * display and a normal order-status display. getView reuses rows through a ViewTowHolder kept in
 * the view tag. Then doSaleOrder or doTowStyle fills in the shop name, status label and price
 * line, shows up to four thumbnails sized from the screen width, and sets the text, visibility and
 * click handlers of the two action buttons. A click either goes to the DistributionOnClickListener
 * supplied by the host or opens a web page through onHfiveClick. onHfiveClick builds an encrypted
 * query parameter from the signed-in user, the project code and the order number.
 */
package com.pelreren.client3.user.order;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.user.model.ShopOrderInfo;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.rsa.Des3_g;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.util.List;

public class UserOrderAdater extends BaseAdapter {
    /**
     * Side length in pixels of each square thumbnail; countImageWidth sets it again before each
     * row is bound.
     */
    private int imageHeight;
    private Context context;
    private List<ShopOrderInfo> result;
    /**
     * Host callbacks for pay, cancel, confirm receipt and delete; the click handlers call it
     * without a null check, so a host that lets those buttons be tapped must pass a non-null
     * listener.
     */
    public DistributionOnClickListener distributionOnClickListener;

    public UserOrderAdater(Context context, List<ShopOrderInfo> result,
                           DistributionOnClickListener distributionOnClickListener) {
        this.context = context;
        this.result = result;
        this.distributionOnClickListener = distributionOnClickListener;
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to that list appear after the
     * next notifyDataSetChanged.
     */
    public void setResult(List<ShopOrderInfo> result) {
        this.result = result;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return result == null ? 0 : result.size();
    }

    @Override
    public Object getItem(int position) {
        return result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type "01" gives view type 1 and any other type gives 0; getType must not return null
        // because equals is called on it.
        if (result.get(position).getType().equals("01")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewTowHolder holder;
        // Inflates and builds a holder only when no recycled row is offered; otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_shop_order, null);
            holder = new ViewTowHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewTowHolder) convertView.getTag();
        }
        // Rows whose after-sale order has type "03" take the after-sale path and show the extra
        // status line. All other rows hide that line, which matters because a recycled row may
        // have shown it.
        if (result.get(position).getAfterSaleOrder() != null &&
                "03".equals(result.get(position).getAfterSaleOrder().getType())) {
            holder.tv_new_add_text.setVisibility(View.VISIBLE);
            doSaleOrder(position, holder);
        } else {
            holder.tv_new_add_text.setVisibility(View.GONE);
            doTowStyle(position, holder);
        }
        return convertView;
    }

    private void doSaleOrder(final int position, final ViewTowHolder holder) {
        countImageWidth();
        ImageView[] views = new ImageView[4];
        views[0] = holder.im_one;
        views[1] = holder.im_tow;
        views[2] = holder.im_there;
        views[3] = holder.im_four;
        final ShopOrderInfo info = result.get(position);
        holder.tv_title_view_distribution.setText(info.getServiceName());
        // The label reads "待发货" only when the after-sale status is "02" and the deal status is
        // "00"; every other combination shows "已取消".
        if ("02".equals(result.get(position).getAfterSaleOrder().getStatus()) &&
                "00".equals(result.get(position).getAfterSaleOrder().getDealStatus())) {
            holder.tv_title_mark_distribution.setText(getDistributionStatus("02"));
        } else {
            holder.tv_title_mark_distribution.setText(getDistributionStatus("07"));
        }
        // Besides returning the text, selectNewText sets up both action buttons, so the button
        // state of after-sale rows is decided here.
        holder.tv_new_add_text.setText(selectNewText(result.get(position).getAfterSaleOrder().getStatus(),
                result.get(position).getAfterSaleOrder().getDealStatus(), holder));
        holder.tv_order_money_distribution.setText("共" + info.getProductCount() + "件商品" + " ￥" + info.getConfirmPrice());
        holder.tv_title_mark_distribution.setTextColor(context.getResources().getColor(R.color.user_order_status_closed));
        // imgUrl holds comma-separated URLs; e.g. "a,b,c" yields three entries.
        String[] imgUrls = info.getImgUrl().split(",");
        // Hiding all four first keeps a recycled row from showing thumbnails left over from an
        // order with more images.
        for (int i = 0; i < 4; i++) {
            views[i].setVisibility(View.GONE);
        }
        // With exactly one product, one thumbnail and the product text are shown; otherwise the
        // text is hidden and up to four URLs get thumbnails, e.g. six URLs show four.
        if (info.getProductCount() == 1) {
            views[0].setVisibility(View.VISIBLE);
            ImageLoader.with(context).url(StringUtil.checkUrlProfix(imgUrls[0])).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(views[0]);
            views[0].setVisibility(View.VISIBLE);
            for (int i = 1; i < 4; i++) {
                views[i].setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams lp = views[0].getLayoutParams();
            lp.height = imageHeight;
            lp.width = imageHeight;
            views[0].setLayoutParams(lp);
            views[0].setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.tv_shopping_title.setVisibility(View.VISIBLE);
            holder.tv_shopping_title.setText(info.getContent());
        } else {
            holder.tv_shopping_title.setVisibility(View.GONE);
            for (int i = 0; i < (imgUrls.length > 4 ? 4 : imgUrls.length); i++) {
                views[i].setVisibility(View.VISIBLE);
                ImageLoader.with(context).url(StringUtil.checkUrlProfix(imgUrls[i])).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(views[i]);
                views[i].setVisibility(View.VISIBLE);
                views[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                ViewGroup.LayoutParams lp = views[i].getLayoutParams();
                lp.height = imageHeight;
                lp.width = imageHeight;
                views[i].setLayoutParams(lp);
            }
        }
        // On after-sale rows the first button always opens the buy-again page and the second
        // always asks the host to delete; selectNewText only decides whether they are visible.
        holder.tv_todobutton_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHfiveClick(info.getOrderNo(), UserConfig.DISTRIBUTION_ANGIN_SHOPPING);
            }
        });
        holder.tv_todobutton_tow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                distributionOnClickListener.setDeleteOnClick(position, info);
            }
        });
    }

    /**
     * Receives the after-sale status as type and the deal status as status. Both buttons are first
     * reset to buy again and delete. After-sale status "01" returns "退款审核中" and shows only the
     * first button. Otherwise deal status "00" hides both buttons, and any other deal status shows
     * both and returns "已退款".
     */
    private String selectNewText(String type, String status, ViewTowHolder holder) {
        holder.tv_todobutton_one.setText("再次购买");
        holder.tv_todobutton_one.setClickable(true);
        holder.tv_todobutton_tow.setText("删除订单");
        holder.tv_todobutton_tow.setClickable(true);
        if ("01".equals(type)) {
            holder.tv_todobutton_one.setVisibility(View.VISIBLE);
            holder.tv_todobutton_tow.setVisibility(View.GONE);
            return "退款审核中";
        }
        if ("00".equals(status)) {
            holder.tv_todobutton_tow.setVisibility(View.GONE);
            holder.tv_todobutton_one.setVisibility(View.GONE);
            return "审核未通过，商品将正常发货";
        } else {
            holder.tv_todobutton_one.setVisibility(View.VISIBLE);
            holder.tv_todobutton_tow.setVisibility(View.VISIBLE);
            return "已退款";
        }
    }


    private void doTowStyle(final int position, UserOrderAdater.ViewTowHolder holder) {
        countImageWidth();
        ImageView[] views = new ImageView[4];
        views[0] = holder.im_one;
        views[1] = holder.im_tow;
        views[2] = holder.im_there;
        views[3] = holder.im_four;
        final ShopOrderInfo info = result.get(position);
        holder.tv_title_view_distribution.setText(info.getServiceName());
        // Codes that getDistributionStatus does not list show "未知".
        holder.tv_title_mark_distribution.setText(getDistributionStatus(info.getStatus()));
        holder.tv_order_money_distribution.setText("共" + info.getProductCount() + "件商品" + " ￥" + info.getConfirmPrice());
        // Visibility and text come from showDistributionButton, but the click handlers below
        // branch on the status separately, so the two must match; e.g. "02" hides both buttons and
        // neither handler has a branch for it.
        showDistributionButton(info.getStatus(), holder);
        // 已经点亮颜色： 05 06
        if ("05".equals(info.getStatus()) || "06".equals(info.getStatus())) {
            holder.tv_title_mark_distribution.setTextColor(context.getResources().getColor(R.color.user_order_status_closed));
        } else {
            holder.tv_title_mark_distribution.setTextColor(context.getResources().getColor(R.color.user_order_status));
        }
        String[] imgUrls = info.getImgUrl().split(",");
        for (int i = 0; i < 4; i++) {
            views[i].setVisibility(View.GONE);
        }
        if (info.getProductCount() == 1) {
            views[0].setVisibility(View.VISIBLE);
            ImageLoader.with(context).url(StringUtil.checkUrlProfix(imgUrls[0])).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(views[0]);
            views[0].setVisibility(View.VISIBLE);
            for (int i = 1; i < 4; i++) {
                views[i].setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams lp = views[0].getLayoutParams();
            lp.height = imageHeight;
            lp.width = imageHeight;
            views[0].setLayoutParams(lp);
            views[0].setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.tv_shopping_title.setVisibility(View.VISIBLE);
            holder.tv_shopping_title.setText(info.getContent());
        } else {
            holder.tv_shopping_title.setVisibility(View.GONE);
            for (int i = 0; i < (imgUrls.length > 4 ? 4 : imgUrls.length); i++) {
                views[i].setVisibility(View.VISIBLE);
                ImageLoader.with(context).url(StringUtil.checkUrlProfix(imgUrls[i])).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(views[i]);
                views[i].setVisibility(View.VISIBLE);
                views[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                ViewGroup.LayoutParams lp = views[i].getLayoutParams();
                lp.height = imageHeight;
                lp.width = imageHeight;
                views[i].setLayoutParams(lp);
            }
        }
        holder.tv_todobutton_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read when the button is tapped, not when the row is bound, so a
                // status changed later on the same object sends the tap down the new branch.
                if ("01".equals(info.getStatus())) {
                    distributionOnClickListener.setPayForOnClick(info);
                } else if ("03".equals(info.getStatus())) {
                    distributionOnClickListener.setEnSureInPutOnClick(position, info);
                } else if ("04".equals(info.getStatus())) {
                    onHfiveClick(info.getOrderNo(), UserConfig.DISTRIBUTION_CONMENT);
                } else if ("05".equals(info.getStatus()) || "06".equals(info.getStatus())) {
                    onHfiveClick(info.getOrderNo(), UserConfig.DISTRIBUTION_ANGIN_SHOPPING);
                }

            }
        });
        holder.tv_todobutton_tow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button acts only for "05"/"06" (delete) and "01" (cancel); for "03"
                // and "04" it is invisible and not clickable.
                if ("05".equals(info.getStatus()) || "06".equals(info.getStatus())) {
                    distributionOnClickListener.setDeleteOnClick(position, info);
                } else if ("01".equals(info.getStatus())) {
                    distributionOnClickListener.setOrderCancelOnClick(position, info);
                }
            }
        });
    }

    private void countImageWidth() {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        manager.getDefaultDisplay().getSize(point);
        // Screen width minus a 90 dp margin in pixels, split into four squares; e.g. a width of
        // 1080 px and a margin of 270 px give (1080-270)/4 = 202 px by integer division.
        this.imageHeight = (point.x - DensityUtil.dip2px(context, 90)) / 4;
    }

    /**
     * Turns a two-digit status code into its label; null or any code not listed gives "未知".
     */
    private String getDistributionStatus(String status) {
        if ("00".equals(status)) {
            return "已删除";
        } else if ("01".equals(status)) {
            return "待付款";
        } else if ("02".equals(status)) {
            return "待发货";
        } else if ("03".equals(status)) {
            return "待收货";
        } else if ("04".equals(status)) {
            return "待评价";
        } else if ("05".equals(status)) {
            return "已关闭";
        } else if ("06".equals(status)) {
            return "评价成功";
        } else if ("07".equals(status)) {
            return "已取消";
        } else {
            return "未知";
        }
    }

    /**
     * status must not be null because equals is called on it. For "03" and "04" the second button
     * is INVISIBLE rather than GONE, so it still takes up its space in the layout. Unlisted codes
     * hide both buttons.
     */
    private void showDistributionButton(String status, ViewTowHolder holder) {
        if (status.equals("05") || status.equals("06")) {
            holder.tv_todobutton_one.setVisibility(View.VISIBLE);
            holder.tv_todobutton_one.setText("再次购买");
            holder.tv_todobutton_one.setClickable(true);
            holder.tv_todobutton_tow.setVisibility(View.VISIBLE);
            holder.tv_todobutton_tow.setText("删除订单");
            holder.tv_todobutton_tow.setClickable(true);
        } else if (status.equals("02")) {
            holder.tv_todobutton_one.setVisibility(View.GONE);
            holder.tv_todobutton_tow.setVisibility(View.GONE);
        } else if (status.equals("01")) {
            holder.tv_todobutton_one.setVisibility(View.VISIBLE);
            holder.tv_todobutton_one.setText("去付款");
            holder.tv_todobutton_one.setClickable(true);
            holder.tv_todobutton_tow.setText("取消");
            holder.tv_todobutton_tow.setVisibility(View.VISIBLE);
            holder.tv_todobutton_tow.setClickable(true);
        } else if (status.equals("03")) {
            holder.tv_todobutton_one.setVisibility(View.VISIBLE);
            holder.tv_todobutton_one.setText("确认收货");
            holder.tv_todobutton_one.setClickable(true);
            holder.tv_todobutton_tow.setVisibility(View.INVISIBLE);
            holder.tv_todobutton_tow.setClickable(false);
        } else if (status.equals("04")) {
            holder.tv_todobutton_one.setVisibility(View.VISIBLE);
            holder.tv_todobutton_one.setText("去评价");
            holder.tv_todobutton_one.setClickable(true);
            holder.tv_todobutton_tow.setVisibility(View.INVISIBLE);
            holder.tv_todobutton_tow.setClickable(false);
        } else {
            holder.tv_todobutton_one.setVisibility(View.GONE);
            holder.tv_todobutton_tow.setVisibility(View.GONE);
        }
    }


    //调到H5界面
    public void onHfiveClick(String orderNo, String orderUrls) {
        // Stays null if anything in the try block throws, and null is then passed to
        // startH5Activity.
        String urls = null;
        String[] initDeviceInfo = initDeviceInfo();
        try {
            String projectCode="";
            // Browsing users send their browsed community code; other users send their main
            // project code.
            if (SelletorApplication.Instance().getUserInfo().isBrowsed()){
                // 浏览者状态
                 projectCode=SelletorApplication.Instance().getUserInfo().getBrowsedCommunityCode();
            }else {
                projectCode=SelletorApplication.Instance().getUserInfo().getMainProjectCode();
            }
            // userId is inserted without quotes, and orderNo and projectCode are inserted as
            // quoted strings without escaping.
            String param = "{\"userId\":" + SelletorApplication.Instance().getUserInfo().getUserId() + ",\"orderNo\":\"" + orderNo + "\",\"projectCode\":\"" + projectCode + "\"}";
            // The JSON is encrypted with Des3_g under HttpUtil.DES_KEY and sent as the p
            // parameter, while v carries the app's version name from initDeviceInfo.
            param = Des3_g.encode(param, HttpUtil.DES_KEY);
            urls = orderUrls + "?p=" + param + "&v=enjoy_link|ghome|" + initDeviceInfo[0] + "&shareType=pelreren_share";
        } catch (Exception e) {
            e.printStackTrace();
        }
        PelreRenH5Activity.startH5Activity(context, urls, false, false);
    }

    protected String[] initDeviceInfo() {
        // Holds three entries: the version name, the metadata string stored under "UMENG_CHANNEL",
        // and the device model joined to the OS release by "|". A NameNotFoundException leaves the
        // entries not yet filled as null; onHfiveClick reads only index 0.
        String[] deviceInfo = new String[3];
        PackageManager pm = (context).getPackageManager();
        try {
            deviceInfo[0] = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            deviceInfo[1] = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
            deviceInfo[2] = Build.MODEL + "|" + Build.VERSION.RELEASE;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * Implemented by the host; the position arguments are the adapter positions captured when the
     * row was bound.
     */
    interface DistributionOnClickListener {
        void setEnSureInPutOnClick(int positon, ShopOrderInfo orderInfo);

        void setPayForOnClick(ShopOrderInfo orderInfo);

        void setDeleteOnClick(int position, ShopOrderInfo orderInfo);

        void setOrderCancelOnClick(int position, ShopOrderInfo orderInfo);
    }

    class ViewTowHolder {
        public LinearLayout lyt_content_distribution;
        public TextView tv_title_view_distribution;
        public TextView tv_title_mark_distribution;
        public ImageView im_one;
        public ImageView im_tow;
        public ImageView im_there;
        public ImageView im_four;
        public TextView tv_shopping_title;
        public TextView tv_order_money_distribution;
        public TextView tv_todobutton_tow;
        public TextView tv_todobutton_one;
        public TextView tv_new_add_text;

        /**
         * Looks up each child view once, when the row is inflated, so binding a recycled row needs
         * no further findViewById calls.
         */
        ViewTowHolder(View view) {
            tv_title_view_distribution = view.findViewById(R.id.tv_title_view_distribution);
            tv_title_mark_distribution = view.findViewById(R.id.tv_title_mark_distribution);
            im_one = view.findViewById(R.id.im_one);
            im_tow = view.findViewById(R.id.im_tow);
            im_there = view.findViewById(R.id.im_there);
            im_four = view.findViewById(R.id.im_four);
            tv_shopping_title = view.findViewById(R.id.tv_shopping_title);
            tv_order_money_distribution = view.findViewById(R.id.tv_order_money_distribution);
            tv_todobutton_tow = view.findViewById(R.id.tv_todobutton_tow);
            tv_todobutton_one = view.findViewById(R.id.tv_todobutton_one);
            tv_new_add_text = view.findViewById(R.id.tv_new_add_text);
        }
    }
}
