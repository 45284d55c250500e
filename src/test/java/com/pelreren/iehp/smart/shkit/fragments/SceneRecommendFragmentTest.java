/*
 * Checks that a scene template becomes a saved scene. SceneRecommendFragment is added into a
 * ChangePhoneNumberActivity, and the test waits for one template, clicks its button and follows
 * the started AddOrEditSceneActivity. There it waits for the name 起床, clicks rtText and waits for
 * the screen to finish, then looks for 起床 in the stub's scenes data.
 */
package com.pelreren.iehp.smart.shkit.fragments;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.my.setting.ChangePhoneNumberActivity;
import com.pelreren.iehp.smart.shkit.activity.scene.AddOrEditSceneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A recommended scene: a template of the scene tab is filled with the family's devices and saved as a scene. */
@RunWith(RobolectricTestRunner.class)
public class SceneRecommendFragmentTest {

    @Test
    public void aTemplateBecomesAScene() throws Exception {
        KitSession.start();
        // any kit screen hosts the recommend page as the scene tab does
        ChangePhoneNumberActivity host = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup().get();
        SceneRecommendFragment recommend = SceneRecommendFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, recommend).commitNow();
        RecyclerView templates = recommend.requireView().findViewById(R.id.rv_recommend_scene);
        KitSession.await(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand at 1000 × 2000 so its first row exists as a
        // child before getChildAt reads it.
        templates.measure(0, 0);
        templates.layout(0, 0, 1000, 2000);
        templates.getChildAt(0).findViewById(R.id.scene_btn).performClick();

        AddOrEditSceneActivity scene = KitSession.next(host, AddOrEditSceneActivity.class);
        TextView name = scene.findViewById(R.id.sceneName);
        KitSession.await(() -> "起床".contentEquals(name.getText()));
        scene.findViewById(R.id.rtText).performClick();
        // The stub data is read only once the screen is finishing.
        KitSession.await(scene::isFinishing);
        assertTrue(KitSession.stubData("scenes").contains("起床"));
    }
}
