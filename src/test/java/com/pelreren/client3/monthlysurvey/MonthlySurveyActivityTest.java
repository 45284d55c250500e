package com.pelreren.client3.monthlysurvey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.main.model.NewHomePageResult;
import com.pelreren.client3.monthlysurvey.model.IsEvaluateResult;
import com.pelreren.client3.monthlysurvey.model.SurveyConfig;
import com.pelreren.client3.monthlysurvey.view.ScoreBar;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The housekeeper's monthly survey: from the home dialog ("认识，去评价") to the survey page,
 * where a score unlocks the submit button and its tags; submitted, the month counts as evaluated.
 */
@RunWith(RobolectricTestRunner.class)
public class MonthlySurveyActivityTest {

    @Test
    public void aScoredSurveyIsSubmittedAndTheMonthIsNoLongerDue() {
        // Reset first, as the first check below expects the query to answer true.
        LoginSession.resetBackend();
        SignedInUser.signIn();
        assertTrue(isEvaluateDue());

        // The dialog is hosted on a bare FragmentActivity rather than the home page, so only the
        // dialog and the survey page are exercised.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewHomePageResult.Keeper keeper = new Gson().fromJson(
                "{\"employeeId\":\"K1\",\"employeeName\":\"王管家\",\"gridCode\":\"G1\"}", NewHomePageResult.Keeper.class);
        MonthlySurveyDialogFragment.newInstance(keeper).show(home.getSupportFragmentManager(), "survey");
        // show() commits the fragment transaction asynchronously; idling the main looper runs the
        // commit so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        MonthlySurveyDialogFragment dialog = (MonthlySurveyDialogFragment) home.getSupportFragmentManager().findFragmentByTag("survey");
        LoginSession.click(dialog.getDialog().findViewById(R.id.tv_know));

        Intent next = shadowOf(home).getNextStartedActivity();
        // The employeeId from the JSON, K1, travels to the survey page as the gkeeperId extra.
        assertEquals("K1", next.getStringExtra("gkeeperId"));
        MonthlySurveyActivity survey = Robolectric.buildActivity(MonthlySurveyActivity.class, next).setup().get();
        assertFalse(survey.findViewById(R.id.btn_submit).isEnabled());

        ((ScoreBar) survey.findViewById(R.id.scorebar)).Select(4);
        assertTrue(survey.findViewById(R.id.btn_submit).isEnabled());
        TagFlowLayout tags = survey.findViewById(R.id.fl_elevation);
        // Six tags are expected once a score is chosen, and the first is clicked so the submission
        // carries a tag.
        assertEquals(6, tags.getChildCount());
        LoginSession.click(((ViewGroup) tags.getChildAt(0)));

        LoginSession.click(survey.findViewById(R.id.btn_submit));
        // The page finishes only after submission completes, so the toast and the second query are
        // checked after that.
        SignedInUser.await(survey::isFinishing);
        assertEquals("我们会认真对待您的每一个评价", ShadowToast.getTextOfLatestToast());
        assertFalse(isEvaluateDue());
        LoginSession.resetBackend();
    }

    /** The home page's question: is this month's survey due (hasEvaluated and hasProjectRight)? */
    private static boolean isEvaluateDue() {
        // The callbacks cannot assign a local, so the answer comes back through an AtomicReference
        // that the wait below polls.
        AtomicReference<IsEvaluateResult> answer = new AtomicReference<>();
        Map<String, Object> param = new HashMap<>();
        param.put("projectCode", "P001");
        param.put("houseCode", "H0101");
        HttpClient.post(SurveyConfig.POST_IS_EVALUATE, param, new SimpleHttpListener<IsEvaluateResult>() {
            @Override
            public void onSucceed(IsEvaluateResult result) {
                answer.set(result);
            }

            // A failure sets the reference too, so the wait does not hang on success alone.
            @Override
            public void onFailed(IsEvaluateResult result) {
                answer.set(result);
            }
        });
        SignedInUser.await(() -> answer.get() != null);
        IsEvaluateResult.ResultBean r = answer.get().getResult();
        // Returns true only when the result reports hasEvaluated and hasProjectRight both true; a
        // null bean gives false. The test expects true before submitting and false after.
        return r != null && r.isHasEvaluated() && r.isHasProjectRight();
    }
}
