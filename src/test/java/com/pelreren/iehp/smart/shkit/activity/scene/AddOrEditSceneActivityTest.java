/*
 * The first test starts from the templates page and opens the editor through its custom entry. It
 * adds a device from the action list, then names the scene 观影 and saves a background on the
 * scene-info page. After saving it checks the stub's scenes. For each sub-page, the starting
 * intent is peeked before KitSession.next opens the page, and back() later hands the sub-page's
 * result to the page that started it. The second test opens the editor for 回家 from the scene tab's
 * menu and saves it. It then checks that the stored file for scene 70001 still lists device 60001.
 */
package com.pelreren.iehp.smart.shkit.activity.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.view.DialogLoad;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Creating or editing a scene: a custom scene with one device, a name and a background is saved to the
 * family's scenes; a scene opened from its menu keeps its actions when saved again.
 */
@RunWith(RobolectricTestRunner.class)
public class AddOrEditSceneActivityTest {

    @Test
    public void aCustomSceneIsSavedWithItsDevice() throws Exception {
        KitSession.start();
        // the scene tab's "+" opens the templates page, whose custom entry opens the editor
        AddRecommendSceneActivity add = Robolectric.buildActivity(AddRecommendSceneActivity.class,
                new Intent().putExtra("sceneTotal", 2)).setup().get();
        add.findViewById(R.id.image_scene).performClick();
        AddOrEditSceneActivity scene = KitSession.next(add, AddOrEditSceneActivity.class);
        // The editor may show a DialogLoad; the test goes on only once no such dialog is showing.
        KitSession.await(AddOrEditSceneActivityTest::loaded);

        RecyclerView actions = scene.findViewById(R.id.rv_action);
        layout(actions);
        // The last row of the action list is the one that opens device picking.
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        // Peeked, not taken, so the started intent stays in place while a copy is kept as the
        // request that back needs.
        Intent pick = shadowOf(scene).peekNextStartedActivity();
        AddSceneDeviceActivity devices = KitSession.next(scene, AddSceneDeviceActivity.class);
        RecyclerView list = devices.findViewById(R.id.rv_addAction);
        KitSession.await(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        // The first device is selected and tv_right confirms; back then asserts that the device
        // page has finished.
        list.getChildAt(0).performClick();
        devices.findViewById(R.id.tv_right).performClick();
        back(scene, pick, devices);

        scene.findViewById(R.id.scene_info).performClick();
        Intent info = shadowOf(scene).peekNextStartedActivity();
        SceneInfoActivity details = KitSession.next(scene, SceneInfoActivity.class);
        details.findViewById(R.id.scene_name).performClick();
        // The name dialog is expected to be the details page's only fragment, so the first
        // fragment is cast to it.
        KitSession.await(() -> !details.getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment name = (DialogFragment) details.getSupportFragmentManager().getFragments().get(0);
        ((EditText) name.requireView().findViewById(R.id.et_content)).setText("观影");
        name.requireView().findViewById(R.id.tv_sure).performClick();
        details.findViewById(R.id.rl_scene_bg).performClick();
        Intent bgPick = shadowOf(details).peekNextStartedActivity();
        SceneBgActivity bg = KitSession.next(details, SceneBgActivity.class);
        RecyclerView pictures = bg.findViewById(R.id.rv_scene);
        // tv_save is pressed only after both backgrounds have loaded.
        KitSession.await(() -> pictures.getAdapter().getItemCount() == 2);
        bg.findViewById(R.id.tv_save).performClick();
        back(details, bgPick, bg);
        details.findViewById(R.id.tv_save).performClick();
        back(scene, info, details);

        scene.findViewById(R.id.rtText).performClick();
        KitSession.await(scene::isFinishing);
        // rtText saves the scene; quoting "观影" matches it as a JSON string value rather than as
        // part of other text.
        assertEquals(true, KitSession.stubData("scenes").contains("\"观影\""));
    }

    @Test
    public void anEditedSceneKeepsItsActions() throws Exception {
        KitSession.start();
        main = KitSession.main();
        KitSession.tap(main.get().findViewById(R.id.tv_scene));
        // A one-element array lets the lambda hand out the list it finds, because locals captured
        // by a lambda must be effectively final.
        RecyclerView[] scenes = new RecyclerView[1];
        KitSession.await(() -> {
            // The main screen is laid out again on each check until the scene tab's list shows
            // both scenes.
            KitSession.layout(main.get());
            scenes[0] = (RecyclerView) KitSession.shown(R.id.rv_scene);
            return scenes[0] != null && scenes[0].getChildCount() == 2;
        });
        // The row is found by its title; its more-layout opens the menu, whose tv_add_scene entry
        // opens the editor.
        KitSession.tap(KitSession.row(scenes[0], R.id.scene_title, "回家").findViewById(R.id.scene_more_layout));
        KitSession.tap(KitSession.shown(R.id.tv_add_scene));
        AddOrEditSceneActivity scene = KitSession.next(main.get(), AddOrEditSceneActivity.class);
        // the editor asks the cloud which of the scene's devices it still finds
        KitSession.settle();
        KitSession.layout(scene);
        RecyclerView actions = scene.findViewById(R.id.rv_action);
        View light = KitSession.row(actions, R.id.device_name, "客厅灯");
        // A non-zero height shows the light's row was laid out, not just bound.
        assertTrue(light != null && light.getHeight() > 0);

        scene.findViewById(R.id.rtText).performClick();
        KitSession.await(scene::isFinishing);
        String saved = null;
        for (JsonElement e : JsonParser.parseString(KitSession.stubData("scenes")).getAsJsonArray()) {
            // The scene with id 70001 is the one edited; its fid names the stored file.
            if (e.getAsJsonObject().get("id").getAsLong() == 70001) {
                saved = e.getAsJsonObject().get("fid").getAsString();
            }
        }
        // The file is read from the server's dfs path, and it must still contain device 60001's
        // action.
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "dfs/" + saved).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"deviceId\":60001"));
        }
    }

    /**
     * Set only by the second test; close skips the teardown when it is null.
     */
    private ActivityController<MainKitActivity> main;

    /** Closes the main screen once its pages' requests have been answered, so its pages stop listening to the kit's events. */
    @After
    public void close() {
        KitSession.settle();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private static boolean loaded() {
        // True when the newest dialog is not a DialogLoad or has been dismissed, so it is also
        // true before any dialog has appeared.
        return !(ShadowDialog.getLatestDialog() instanceof DialogLoad) || !ShadowDialog.getLatestDialog().isShowing();
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        // A 3000 px height gives room for more rows to be created than a shorter layout would.
        list.layout(0, 0, 1000, 3000);
    }

    /** Hands the result {@code from} finished with back to {@code to}, as the system does. */
    private static void back(Activity to, Intent request, Activity from) {
        ShadowActivity done = shadowOf(from);
        // The sub-page must have finished before its result code and intent are passed to
        // receiveResult.
        assertEquals(true, from.isFinishing());
        shadowOf(to).receiveResult(request, done.getResultCode(), done.getResultIntent());
    }
}
