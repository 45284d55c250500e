/*
 * Opens the third-party authorisation page directly and waits for its single row to read 未授权. It
 * then taps the row and confirms, and waits until the row reads 已授权.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Third-party authorisation: the family NAS is listed unauthorised and authorised after a confirmed tap. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizeForThirdActivityTest {

    @Test
    public void theNasIsAuthorisedFromItsRow() throws Exception {
        KitSession.start();
        AuthorizeForThirdActivity authorize = Robolectric.buildActivity(AuthorizeForThirdActivity.class).setup().get();
        RecyclerView list = authorize.findViewById(R.id.rv_list);
        KitSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying out gives the list a size so its row is created; without this,
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView state = list.getChildAt(0).findViewById(R.id.tv_authstruct_status);
        KitSession.await(() -> "未授权".contentEquals(state.getText()));

        list.getChildAt(0).performClick();
        KitSession.confirm();
        // The list is looked up and laid out again on every check, so the check reads the current
        // row rather than the view captured earlier, and requires both one row and the new text.
        KitSession.await(() -> {
            RecyclerView now = authorize.findViewById(R.id.rv_list);
            now.measure(0, 0);
            now.layout(0, 0, 1000, 2000);
            return now.getChildCount() == 1
                    && "已授权".contentEquals(((TextView) now.getChildAt(0).findViewById(R.id.tv_authstruct_status)).getText());
        });
    }
}
