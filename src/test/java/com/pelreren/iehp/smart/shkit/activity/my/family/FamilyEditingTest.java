package com.pelreren.iehp.smart.shkit.activity.my.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.AddDeviceSucDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Family management (SF02, SF04, SF06): a new family is created from its name and address, the
 * family is handed over to a member after confirming, and a room is added to a floor.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyEditingTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    @Test
    public void aNewFamilyIsCreatedFromItsNameAndAddress() {
        AddFamilyActivity add = Robolectric.buildActivity(AddFamilyActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_family_name)).setText("新家");
        ((EditText) add.findViewById(R.id.et_addr)).setText("科技园1号");
        ((TextView) add.findViewById(R.id.tv_addr_city)).setText("广东省深圳市南山区");
        add.findViewById(R.id.tv_right_submit).performClick();
        KitSession.await(add::isFinishing);
    }

    @Test
    public void theFamilyIsHandedToTheChosenMemberAfterConfirming() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeFamilyActivity.class)
                .putExtra("familyId", 30001L).putExtra("familyName", "我的家");
        ChangeFamilyActivity change = Robolectric.buildActivity(ChangeFamilyActivity.class, intent).setup().get();
        RecyclerView members = change.findViewById(R.id.rv);
        KitSession.await(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 1);
        members.measure(0, 0);
        members.layout(0, 0, 1000, 2000);
        members.getChildAt(0).performClick();
        change.findViewById(R.id.btn_change).performClick();
        // the dialog's "转让" button is its cancel slot
        KitSession.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        KitSession.await(() -> ShadowDialog.getLatestDialog() instanceof AddDeviceSucDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRoomIsAddedToTheFloor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRoomActivity.class)
                .putExtra("familyId", 30001L).putExtra("floorId", 1L).putExtra("type", 0);
        AddRoomActivity add = Robolectric.buildActivity(AddRoomActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.etName)).setText("书房");
        add.findViewById(R.id.tv_right).performClick();
        KitSession.await(() -> add.getString(R.string.room_add_success).equals(KitSession.lastToast()));
    }
}
