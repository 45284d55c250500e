package com.pelreren.client3.util.eventUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.share.OtherFunctionAdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * Click analytics: a tap on a view whose id is named "_evt_<key>" reports the event of that
 * key whose filter the view's tags match, with the view's params, as Umeng event "ghome_click".
 */
@RunWith(RobolectricTestRunner.class)
public class ClickEventHelperTest {

    @Test
    public void aShareBoardRowReportsTheEventItsTypePicks() {
        SelletorApplication.Instance().init();
        assertEquals("c_activity_share", clickReport("activity").get(0));
        assertEquals("c_neighbor_share", clickReport("NEIGHBOR").get(0));
        assertTrue("no event has this type", clickReport("other").isEmpty());
    }

    /** Taps the "other function" row of the share board tagged with the given type. */
    private List<String> clickReport(String type) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new OtherFunctionAdater(R.layout.item_share_tools, Arrays.asList("举报"), "42", type, "SHARE"));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLog.clear();
        list.getChildAt(0).performClick();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.msg.startsWith("ghome_click")) {
                assertTrue(item.msg, item.msg.contains("pId=42") && item.msg.contains("source=SHARE"));
                return Arrays.asList(item.msg.replaceAll(".*eventId=([a-z_]+).*", "$1"));
            }
        }
        return Arrays.asList();
    }
}
