/*
 * Reaches DefenceListActivity from the My tab of a MainKitActivity kept in the main field, which
 * close later takes through pause, stop and destroy. One test works the global defence button:
 * arming takes a tap, while disarming goes through disarmWith. disarmWith waits for the password
 * dialog's field, types the password and taps its sure button, and a wrong password must leave the
 * armed text as it was. The other test disarms one sensor type from its row after a confirmation
 * and checks that its label changes.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Defence: My tab → 防御: the manager arms the home with one tap; disarming asks for the account password and takes only the right one. */
@RunWith(RobolectricTestRunner.class)
public class DefenceListActivityTest {

    private ActivityController<MainKitActivity> main;

    @Test
    public void theHomeIsArmedAndDisarmedOnlyWithThePassword() throws Exception {
        KitSession.start();
        main = KitSession.main();
        KitSession.myTab(main.get());
        KitSession.tap(main.get().findViewById(R.id.tv_defense));
        DefenceListActivity defence = KitSession.next(main.get(), DefenceListActivity.class);
        TextView state = defence.findViewById(R.id.tv_global_name);
        // The disarmed text is awaited before the tap, so the button acts on the loaded state.
        KitSession.await(() -> "已经撤防".equals(state.getText().toString()));
        KitSession.tap(defence.findViewById(R.id.tv_global_btn));
        KitSession.await(() -> "正在防御中".equals(state.getText().toString()));

        KitSession.tap(defence.findViewById(R.id.tv_global_btn));
        disarmWith("abc00000");
        // After the wrong-password toast, settle lets pending work finish, so the unchanged armed
        // text is read after any late update.
        KitSession.await(() -> KitSession.toasts().contains("密码错误"));
        KitSession.settle();
        assertEquals("正在防御中", state.getText().toString());
        disarmWith("abc12345");
        KitSession.await(() -> "已经撤防".equals(state.getText().toString()));
        KitSession.layout(defence);
        // The state text is checked for visibility after a layout, once the home is disarmed
        // again.
        assertTrue(state.isShown());
    }

    @Test
    public void aSensorTypeShowsWhetherItIsArmed() throws Exception {
        KitSession.start();
        main = KitSession.main();
        KitSession.myTab(main.get());
        KitSession.tap(main.get().findViewById(R.id.tv_defense));
        DefenceListActivity defence = KitSession.next(main.get(), DefenceListActivity.class);
        KitSession.await(() -> KitSession.texts(defence).contains("门磁"));
        assertTrue(KitSession.texts(defence).contains("已布防"));

        // The row's action is chosen by the 撤防 text of a tv_set_defence view, and the confirmation
        // below accepts it.
        KitSession.tap(defence, R.id.tv_set_defence, "撤防");
        KitSession.confirm();
        KitSession.await(() -> KitSession.texts(defence).contains("已撤防"));
        assertFalse(KitSession.texts(defence).contains("已布防"));
    }

    /** The password asked before disarming, entered and confirmed. */
    private static void disarmWith(String password) {
        // The dialog shows up later than the tap, so its field is awaited before it is filled. The
        // same steps serve both the wrong and the right password.
        KitSession.await(() -> KitSession.shown(R.id.et_content) != null);
        ((EditText) KitSession.shown(R.id.et_content)).setText(password);
        KitSession.tap(KitSession.shown(R.id.tv_sure));
    }

    /** Closes the main screen once its pages' requests have been answered, so its pages stop listening to the kit's events. */
    @After
    public void close() {
        KitSession.settle();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }
}
