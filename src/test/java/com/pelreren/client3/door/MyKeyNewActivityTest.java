/*
 * Signs in and has the main activity cache the Bluetooth keys, then opens the key screen. It
 * checks the door rows, a reordering that the server records, and the size of the QR code bitmap
 * on the QR side.
 */
package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.door.adapter.OpenDoorListAdapter;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.util.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * My keys: with the keys the home page cached, my doors are listed; a new order is saved to
 * the server; the visitor pass's QR code shows on the QR side.
 */
@RunWith(RobolectricTestRunner.class)
public class MyKeyNewActivityTest {

    @Test
    public void myDoorsAreListedSortedAndTheQrCodeShows() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        // The main activity is built but never set up; only its key loading is called, so the key
        // screen can read what was cached.
        Robolectric.buildActivity(MainActivity.class).get().loadBlueOpenKey();
        SignedInUser.await(com.pelreren.client3.door.bluetooth.InitLopeSdk::checkBluePermission);

        MyKeyNewActivity screen = Robolectric.buildActivity(MyKeyNewActivity.class).setup().get();
        RecyclerView doors = screen.findViewById(R.id.rv_bluetooth_doors_list);
        SignedInUser.await(() -> doors.getAdapter() != null && doors.getAdapter().getItemCount() == 2);
        // measure(0, 0) passes unspecified specs; the layout that follows is what makes the list
        // create the row views that getChildAt reads.
        doors.measure(0, 0);
        doors.layout(0, 0, 1080, 1920);
        assertEquals("1栋大门", ((TextView) doors.getChildAt(0).findViewById(R.id.tv_blue_key_name)).getText().toString());

        TextView order = screen.findViewById(R.id.tv_order);
        LoginSession.click(order);
        assertEquals("完成", order.getText().toString());
        ((OpenDoorListAdapter) doors.getAdapter()).onItemMove(0, 1);
        LoginSession.click(order);
        // After rows 0 and 1 swap, door 2 holds position 0 and door 1 position 1; the saved order
        // is read back from the server until it appears.
        SignedInUser.await(() -> sorted().contains("\"id\":2,\"orderNum\":0"));
        assertTrue(sorted().contains("\"id\":1,\"orderNum\":1"));

        LoginSession.click(screen.findViewById(R.id.tv_switch_qrcode_or_bluetooth));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_qrcode).getVisibility());
        ImageView qrCode = screen.findViewById(R.id.iv_qrcode);
        SignedInUser.await(() -> qrCode.getDrawable() != null);
        assertEquals(DensityUtil.dip2px(screen, 190f), ((BitmapDrawable) qrCode.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Reads the whole response of the server's keySorts page as one string, since the \A delimiter
     * makes next() return everything; an empty body or a failed request comes out as
     * IllegalStateException.
     */
    private static String sorted() {
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/keySorts").openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
