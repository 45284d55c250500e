package com.pelreren.client3.articlerelease;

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
 * Goods-release passes (PS10): my pass is listed and opens its detail, which shows its state.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleReleaseHomeActivityTest {

    @Test
    public void myPassIsListedAndOpensItsDetail() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        ArticleReleaseHomeActivity home = Robolectric.buildActivity(ArticleReleaseHomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.lv_xlist_view);
        SignedInUser.await(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        int first = list.getHeaderViewsCount();
        View row = list.getChildAt(first);
        list.performItemClick(row, first, list.getItemIdAtPosition(first));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AritcleReleaseParticularsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("OW1", next.getStringExtra("id"));
        AritcleReleaseParticularsActivity detail = Robolectric.buildActivity(AritcleReleaseParticularsActivity.class, next).setup().get();
        TextView state = detail.findViewById(R.id.tv_show_stutas);
        SignedInUser.await(() -> state.getText().length() > 0);
    }
}
