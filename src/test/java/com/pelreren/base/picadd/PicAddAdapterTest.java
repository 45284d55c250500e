/*
 * Inflates PicAddAdapter's first tile inside a Robolectric activity and checks that its picture
 * view is sized to the width handed to the adapter, 120, for both width and height.
 */
package com.pelreren.base.picadd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.pelreren.base.R;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "+" tile of the picture grid inflates and takes the grid width (layout root must suit the cast). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PicAddAdapterTest {

    @Test
    public void addTileTakesGridWidth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SelectPicModel> list = new ArrayList<>();
        // A one-item list; the test treats this true-flagged model as the add tile.
        list.add(new SelectPicModel(true));
        // 120 is the grid width the tile must take; the listener argument is null because nothing
        // is tapped.
        PicAddAdapter adapter = new PicAddAdapter(activity, list, 120, null);
        // A FrameLayout parent gives inflation a parent to build the tile's layout params for.
        View tile = adapter.getView(0, null, new FrameLayout(activity));
        View pic = tile.findViewById(R.id.iv_pic);
        assertEquals(120, pic.getLayoutParams().width);
        assertEquals(120, pic.getLayoutParams().height);
    }
}
