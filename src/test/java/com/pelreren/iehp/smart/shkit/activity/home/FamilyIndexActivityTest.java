/*
 * Opens FamilyIndexActivity directly and waits for its environment value, then follows the env
 * layout to the analysis screen and checks its score, its index type and the sizes of its two
 * lists.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reading the family's environment index and its analysis. */
@RunWith(RobolectricTestRunner.class)
public class FamilyIndexActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    @Test
    public void theEnvironmentScoreIsExplainedItemByItem() {
        // Built with setup() on its own, so the activity starts without a launching intent.
        FamilyIndexActivity index = Robolectric.buildActivity(FamilyIndexActivity.class).setup().get();
        TextView env = index.findViewById(R.id.tv_environment_value);
        // The 95 shown here must match the score that the analysis screen shows below.
        KitSession.await(() -> "95".contentEquals(env.getText()));
        index.findViewById(R.id.layout_env).performClick();

        FamilyIndexAnalysisActivity analysis = KitSession.next(index, FamilyIndexAnalysisActivity.class);
        TextView score = analysis.findViewById(R.id.tv_score);
        KitSession.await(() -> "95".contentEquals(score.getText()));
        assertEquals("环境指数", ((TextView) analysis.findViewById(R.id.tv_index_type)).getText().toString());
        RecyclerView details = analysis.findViewById(R.id.rv_device_list);
        // The analysis is expected to hold two device detail rows and one alarm tip.
        assertEquals(2, details.getAdapter().getItemCount());
        RecyclerView tips = analysis.findViewById(R.id.rv_alarm_list);
        assertEquals(1, tips.getAdapter().getItemCount());
    }
}
