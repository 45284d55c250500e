/*
 * Opens HouseKeeperEvaluationActivity directly with a keeper parsed from JSON, then clicks submit
 * three times: with no score, with four stars but no text, and with both. Each refusal is checked
 * by its toast while the page stays open, and the accepted submission finishes the page. The test
 * then posts the evaluation list query itself and reads the first entry back.
 */
package com.pelreren.client3.myhousekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.myhousekeeper.model.HouseKeeperEvaluationResult;
import com.pelreren.client3.myhousekeeper.model.MyHouseKeeperDetailResult;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.RatingBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Evaluating my housekeeper: a score, then a text, are required; the evaluation is sent with
 * the chosen stars and shows in the keeper's evaluations.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseKeeperEvaluationActivityTest {

    @Test
    public void aScoredEvaluationWithTextIsSaved() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        // Only employeeId is set: K1 is the keeper the evaluation list is queried for below.
        MyHouseKeeperDetailResult.MyHouseKeeperDetail keeper = new Gson().fromJson("{\"employeeId\":\"K1\"}",
                MyHouseKeeperDetailResult.MyHouseKeeperDetail.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseKeeperEvaluationActivity.class)
                .putExtra("houseKeeperDetail", keeper);
        HouseKeeperEvaluationActivity page = Robolectric.buildActivity(HouseKeeperEvaluationActivity.class, intent).setup().get();

        LoginSession.click(page.findViewById(R.id.btn_right_1));
        assertEquals("请给本次评价打分", ShadowToast.getTextOfLatestToast());
        RatingBarView stars = page.findViewById(R.id.rating_bar);
        // The child at index 3 is the fourth star, which is why the stored level is expected to be
        // 4.
        LoginSession.click(stars.getChildAt(3));
        LoginSession.click(page.findViewById(R.id.btn_right_1));
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.et_content)).setText("管家很及时");
        LoginSession.click(page.findViewById(R.id.btn_right_1));
        // The page finishes only after the submission, so the success toast is checked once it
        // does.
        SignedInUser.await(page::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        AtomicReference<HouseKeeperEvaluationResult> list = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("employeeId", "K1");
        // Posting the query directly reads what the server kept, not what the page showed.
        HttpClient.post("api/ghome/butler/getEvaluation.do", params, new SimpleHttpListener<HouseKeeperEvaluationResult>() {
            @Override
            public void onSucceed(HouseKeeperEvaluationResult result) {
                list.set(result);
            }

            @Override
            public void onFailed(HouseKeeperEvaluationResult result) {
                list.set(result);
            }
        });
        SignedInUser.await(() -> list.get() != null);
        // Entry 0 is taken without searching by content, so this evaluation must come first in the
        // returned list.
        HouseKeeperEvaluationResult.HouseKeeperEvaluation newest = list.get().getResult().get(0);
        assertEquals("管家很及时", newest.getContent());
        // The level is a float compared with zero tolerance; four stars must give exactly 4.
        assertEquals(4f, newest.getLevel(), 0f);
        LoginSession.resetBackend();
    }
}
