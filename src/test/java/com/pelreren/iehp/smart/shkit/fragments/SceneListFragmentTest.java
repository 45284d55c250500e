package com.pelreren.iehp.smart.shkit.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scenes: the scene tab lists the family's scenes; a scene's menu offers edit and delete, and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class SceneListFragmentTest {

    private MainKitActivity main;

    @Test
    public void aSceneIsDeletedFromItsMenu() throws Exception {
        KitSession.start();
        // the home page loaded first: the family's answers rebuild the tabs' pages
        main = KitSession.home();
        KitSession.tap(main.findViewById(R.id.tv_scene));
        RecyclerView list = scenes();
        assertTrue(list.getHeight() > 0);
        View leaving = KitSession.row(list, R.id.scene_title, "离家");

        KitSession.tap(leaving.findViewById(R.id.scene_more_layout));
        assertEquals("编辑", ((TextView) KitSession.shown(R.id.tv_add_scene)).getText().toString());
        TextView delete = (TextView) KitSession.shown(R.id.tv_sort_scene);
        assertEquals("删除", delete.getText().toString());
        KitSession.tap(delete);
        // the alert's action ("删除") sits in its cancel slot
        KitSession.await(() -> KitSession.shown(R.id.cancel_button) != null);
        KitSession.tap(KitSession.shown(R.id.cancel_button));
        KitSession.await(() -> {
            KitSession.layout(main);
            return list.getChildCount() == 1;
        });
        assertEquals("回家", ((TextView) list.getChildAt(0).findViewById(R.id.scene_title)).getText().toString());
        assertFalse(KitSession.stubData("scenes").contains("离家"));
    }

    /** The scene tab's list, laid out once both scenes have arrived. */
    private RecyclerView scenes() {
        RecyclerView[] list = new RecyclerView[1];
        KitSession.await(() -> {
            KitSession.layout(main);
            list[0] = (RecyclerView) KitSession.shown(R.id.rv_scene);
            return list[0] != null && list[0].getChildCount() == 2;
        });
        return list[0];
    }

    /** Closes the main screen, so its pages stop listening to the kit's events. */
    @After
    public void close() {
        KitSession.close();
    }
}
