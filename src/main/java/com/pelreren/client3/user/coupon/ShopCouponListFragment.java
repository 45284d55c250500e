/*
 * A fragment that lists the user's coupons in a ListView and shows an empty-state view when none
 * come back. The list loads once when the view is created and again whenever a
 * CouponListRefreshEvent is posted on the default EventBus. The subscription lasts from
 * onCreateView to onDestroyView. Both request callbacks return early once the fragment is no
 * longer added, so a late response does not touch its views.
 */
package com.pelreren.client3.user.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelreren.client3.R;
import com.pelreren.client3.user.model.GetUserCouponResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.user.model.UserNewCouponAdapter;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

/**
 * 优惠券第四个标签：商城券，可用的券点“立即使用”去商城看可用商品
 */
public class ShopCouponListFragment extends Fragment {

    private UserNewCouponAdapter adapter;
    private View tv_no_data;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_coupon_list, container, false);
        ListView lv_coupon = view.findViewById(R.id.lv_coupon);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        // Created with null data; setData supplies the list on each successful load.
        adapter = new UserNewCouponAdapter(requireActivity(), null);
        lv_coupon.setAdapter(adapter);
        getUserCoupon();
        // Register and unregister must stay paired with onDestroyView, or a second onCreateView
        // would register this instance twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /** 兑换码兑换成功后刷新 */
    @Subscribe
    public void onCouponListRefresh(CouponListRefreshEvent event) {
        getUserCoupon();
    }

    private void getUserCoupon() {
        HttpClient.post(UserConfig.GET_USER_COUPON_URL, new HashMap<>(), new SimpleHttpListener<GetUserCouponResult>() {
            @Override
            public void onSucceed(GetUserCouponResult result) {
                if (!isAdded()) return;
                adapter.setData(result.getResult());
                // The empty state follows the adapter's count after setData, so an empty result
                // shows tv_no_data and any rows hide it.
                tv_no_data.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(GetUserCouponResult result) {
                if (!isAdded()) return;
                // On failure the empty view is shown even if rows from an earlier load are still
                // displayed, and the server's description appears as a centered toast.
                tv_no_data.setVisibility(View.VISIBLE);
                ToastUtil.showToastToCenter(getContext(), result.getDesc());
            }
        });
    }
}
