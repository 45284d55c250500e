package com.pelreren.client3.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.model.MainConfig;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.main.model.home.HomePageModel;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.base.extensions.BaseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** HM03: the home shortcuts are customised (one taken out, one put in) and the home page keeps them. */
@RunWith(RobolectricTestRunner.class)
public class EditServiceActivityTest {

    private static NewHomePageResult.NewHomePageInfo homePage() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        AtomicReference<NewHomePageResult.NewHomePageInfo> page = new AtomicReference<>();
        HttpClient.post(MainConfig.QUERY_HOME_PAGE, params, new SimpleHttpListener<BaseResult<HomePageModel>>() {
            @Override
            public void onSucceed(BaseResult<HomePageModel> result) {
                page.set(result.getResult().toHomeInfo());
            }

            @Override
            public void onFailed(BaseResult<HomePageModel> result) {
                throw new AssertionError(result.getDesc());
            }
        });
        SignedInUser.await(() -> page.get() != null);
        return page.get();
    }

    private static List<String> names(List<NewHomePageResult.SpreadServiceBean> list) {
        List<String> names = new ArrayList<>();
        for (NewHomePageResult.SpreadServiceBean bean : list) names.add(bean.getFunctionName());
        return names;
    }

    @Test
    public void customisedShortcutsAreKept() throws Exception {
        new URL(CommonLibConfig.SERVER_SETTING + "stub/reset").openStream().close();
        SignedInUser.signIn();
        NewHomePageResult.NewHomePageInfo before = homePage();
        // the "all services" page hands over at most three shortcuts
        List<NewHomePageResult.SpreadServiceBean> shortcuts = new ArrayList<>(before.getSpreadServiceList().subList(0, 3));
        List<String> expected = names(shortcuts);
        String added = before.getPropertyServiceList().get(0).getFunctionName();
        expected.remove(0);
        expected.add(added);

        Intent intent = new Intent(SelletorApplication.Instance(), EditServiceActivity.class)
                .putExtra("spreadServiceList", (Serializable) shortcuts)
                .putExtra("propertyServiceList", (Serializable) new ArrayList<>(before.getPropertyServiceList()));
        EditServiceActivity activity = Robolectric.buildActivity(EditServiceActivity.class, intent).setup().get();
        RecyclerView top = activity.findViewById(R.id.recyclerView);
        RecyclerView all = activity.findViewById(R.id.rv_custom_service);
        SignedInUser.await(() -> top.getChildCount() == 3 && all.getChildCount() > 0);

        top.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        activity.findViewById(R.id.tv_menu).performClick();            // two left: saving refused
        assertTrue(!activity.isFinishing());
        SignedInUser.await(() -> all.getChildCount() > 1);
        all.getChildAt(1).findViewById(R.id.iv_edit).performClick();   // 0 is the one just taken out
        activity.findViewById(R.id.tv_menu).performClick();
        SignedInUser.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());

        assertEquals(expected, names(homePage().getSpreadServiceList()));
    }
}
