/*
 * Walks the garbage pages in order. The classification page loads its items into a tag layout, and
 * its right button starts the search page. A search for 果皮 gives one result row, and tapping that
 * row starts the item page. Each page is built from the intent the page before it started, so
 * extras pass along as the app sends them.
 */
package com.pelreren.client3.garbageclassify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Garbage sorting: the classification page shows the first category's items; a search
 * finds an item, whose page names its category and how to put it out.
 */
@RunWith(RobolectricTestRunner.class)
public class GarbageClassifyActivityTest {

    @Test
    public void aSearchedItemShowsItsCategoryAndHowToPutItOut() {
        SignedInUser.signIn();
        GarbageClassifyActivity classify = Robolectric.buildActivity(GarbageClassifyActivity.class).setup().get();
        TagFlowLayout goods = classify.findViewById(R.id.fl_goods);
        // The tag layout fills after loading, so the right button is used only once items show.
        SignedInUser.await(() -> goods.getChildCount() > 0);

        LoginSession.click(classify.findViewById(R.id.btn_right));
        Intent next = shadowOf(classify).getNextStartedActivity();
        // The started intent is checked to target the search page before it is used to build that
        // page.
        assertEquals(GarbageSearchActivity.class.getName(), next.getComponent().getClassName());
        GarbageSearchActivity search = Robolectric.buildActivity(GarbageSearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("果皮");
        RecyclerView results = search.findViewById(R.id.rv_search);
        // Exactly one match is expected for 果皮; the adapter is null-checked before its count is
        // read.
        SignedInUser.await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        results.measure(0, 0);
        // Layout at 1080 by 1920 makes RecyclerView create the row read below.
        results.layout(0, 0, 1080, 1920);
        View row = results.getChildAt(0);
        assertEquals("湿垃圾", ((TextView) row.findViewById(R.id.tv_type_name)).getText().toString());

        LoginSession.click(row);
        Intent info = shadowOf(search).getNextStartedActivity();
        GarbageInfoActivity item = Robolectric.buildActivity(GarbageInfoActivity.class, info).setup().get();
        assertEquals("果皮", ((TextView) item.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("【湿垃圾】", ((TextView) item.findViewById(R.id.tv_type)).getText().toString());
        // The put-out requirement is checked only for being non-empty, not for its wording.
        assertTrue(((TextView) item.findViewById(R.id.tv_require)).getText().length() > 0);
    }
}
