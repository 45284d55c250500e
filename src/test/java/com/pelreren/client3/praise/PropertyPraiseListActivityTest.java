package com.pelreren.client3.praise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My praises (PS07): each praise I gave is listed with its text and day, and opens its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyPraiseListActivityTest {

    @Test
    public void myPraiseIsListedAndOpensItsPicture() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        PropertyPraiseListActivity praises = Robolectric.buildActivity(PropertyPraiseListActivity.class).setup().get();
        ListView list = praises.findViewById(R.id.xlist);
        SignedInUser.await(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        int first = list.getHeaderViewsCount();
        View row = list.getChildAt(first);
        assertEquals("服务热情周到", ((TextView) row.findViewById(R.id.tv_praise_text)).getText().toString());
        assertEquals("2024-04-30", ((TextView) row.findViewById(R.id.tv_data_time)).getText().toString());

        list.performItemClick(row, first, list.getItemIdAtPosition(first));
        Intent next = shadowOf(praises).getNextStartedActivity();
        assertEquals(PropertyPraiseDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
