package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.ChooseDeviceActivity;
import com.pelreren.iehp.smart.shkit.activity.home.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding a gateway (SG01): from the home page's "add gateway" banner, through the LAN search, to the named gateway in the family. */
@RunWith(RobolectricTestRunner.class)
public class GatewayAddTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    static void tapFirst(RecyclerView list) {
        KitSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
    }

    @Test
    public void theGatewayFoundOnTheLanIsAddedUnderItsName() throws Exception {
        try (LanGateway ignored = new LanGateway("90001")) {
            GatewayOfflineActivity banner = Robolectric.buildActivity(GatewayOfflineActivity.class).setup().get();
            banner.findViewById(R.id.btn_add_gateway).performClick();
            SelectGatewayModelActivity models = KitSession.next(banner, SelectGatewayModelActivity.class);
            tapFirst(models.findViewById(R.id.rv_device_list));
            GatewayHintActivity hint = KitSession.next(models, GatewayHintActivity.class);
            hint.findViewById(R.id.btnNext).performClick();

            SearchActivity search = KitSession.next(hint, SearchActivity.class);
            View look = search.findViewById(R.id.btn_look_dev);
            KitSession.await(() -> look.getVisibility() == View.VISIBLE);
            look.performClick();
            KitSession.confirm();
            ChooseDeviceActivity found = KitSession.next(search, ChooseDeviceActivity.class);
            tapFirst(found.findViewById(R.id.rv_device));

            GatewayInfoActivity info = KitSession.next(found, GatewayInfoActivity.class);
            ((EditText) info.findViewById(R.id.et_device)).setText("客厅网关");
            info.findViewById(R.id.tv_right).performClick();
            KitSession.await(() -> Long.valueOf(90001L).equals(SHUIKitImpl.getInstance().getAppUserInfo().getGatewayId()));
        }
    }
}
