package com.pelreren.client3.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Renovation filing (PS09): with the agreement signed the home opens the filing form, which names
 * the first missing part before anything is sent: the company (unless the owner decorates), then
 * the drawings.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationHomeActivityTest {

    @Test
    public void theFilingFormNamesWhatIsMissing() {
        SignedInUser.signIn();
        DecorationHomeActivity home = Robolectric.buildActivity(DecorationHomeActivity.class).setup().get();
        LoginSession.click(home.findViewById(R.id.rl_decoration_on_file));
        SignedInUser.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DecorationOnFileActivity.class.getName(), next.getComponent().getClassName());

        DecorationOnFileActivity form = Robolectric.buildActivity(DecorationOnFileActivity.class, next).setup().get();
        assertFalse(((TextView) form.findViewById(R.id.tv_apply_name)).getText().toString().isEmpty());
        form.onNextClick(null);
        assertEquals("装修公司信息不能为空", ShadowToast.getTextOfLatestToast());

        LoginSession.click(form.findViewById(R.id.tb_decoration_for_me_switch));
        ((EditText) form.findViewById(R.id.et_decoration_content)).setText("厨房翻新");
        form.onNextClick(null);
        assertEquals("装修图纸不能为空", ShadowToast.getTextOfLatestToast());
    }
}
