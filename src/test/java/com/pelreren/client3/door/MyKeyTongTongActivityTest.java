/*
 * Opens the key screen after sign-in and checks its two door rows, then a remote open confirmed by
 * a toast. It starts the sort screen for a result, hands it a parcelled copy of the request intent
 * and drags the rows into a new order. The result comes back to the key screen through
 * receiveResult, and the new order shows in the rows and in the screen's static device sort
 * string. A second test opens the usage guide dialog.
 */
package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Smart keys: my doors are listed with their ways to open; a video door opens remotely; a
 * new order set on the sort screen comes back to the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyKeyTongTongActivityTest {

    @Test
    public void aDoorOpensRemotelyAndANewOrderComesBack() {
        SignedInUser.signIn();
        MyKeyTongTongActivity screen = Robolectric.buildActivity(MyKeyTongTongActivity.class).setup().get();
        RecyclerView doors = screen.findViewById(R.id.recyclerView);
        SignedInUser.await(() -> doors.getAdapter().getItemCount() == 2);
        // Rows exist as child views only after an exact measure and layout, so the key list is
        // laid out before any row is read by position.
        layout(doors);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_door).getVisibility());
        assertEquals("1栋大门", name(doors, 0));

        LoginSession.click(doors.getChildAt(0).findViewById(R.id.cl_remote));
        SignedInUser.await(() -> ShadowToast.showedToast("开门成功"));

        LoginSession.click(screen.findViewById(R.id.sortDevice));
        // The request is taken together with its request code, so the same intent can be paired
        // with the result later.
        Intent sort = shadowOf(screen).getNextStartedActivityForResult().intent;
        DoorDeviceSortActivity sorting = Robolectric.buildActivity(DoorDeviceSortActivity.class, delivered(sort)).setup().get();
        RecyclerView list = sorting.findViewById(R.id.rv_list);
        layout(list);
        drag(list, 0, 1);
        sorting.finish();
        // Hands the result to the key screen as onActivityResult, matched to the original request;
        // the rows are then laid out again to show the rebound order.
        shadowOf(screen).receiveResult(sort, shadowOf(sorting).getResultCode(), delivered(shadowOf(sorting).getResultIntent()));
        layout(doors);
        assertEquals(Activity.RESULT_OK, shadowOf(sorting).getResultCode());
        assertEquals("小区南门", name(doors, 0));
        // The static sort string lists door ids in their new order, door 2 before door 1.
        assertTrue(MyKeyTongTongActivity.getDeviceSort().startsWith("2,1"));
    }

    @Test
    public void theUsageGuideOpensFromTheKeyScreen() {
        SignedInUser.signIn();
        MyKeyTongTongActivity screen = Robolectric.buildActivity(MyKeyTongTongActivity.class).setup().get();
        LoginSession.click(screen.findViewById(R.id.useDirection));
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("UseDirectorForOpenDoorDialogFragment"));
    }

    /** An intent as another activity gets it: a copy, through a parcel (Robolectric hands on the object itself). */
    private static Intent delivered(Intent intent) {
        // The parcel is rewound to position 0 after writing, without which createFromParcel would
        // read from its end; it is recycled once the copy is made.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.deviceName)).getText().toString();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** A finger drags row {@code from} down onto row {@code to} (the sort screen's ItemTouchHelper). */
    private static void drag(RecyclerView list, int from, int to) {
        // Touches the centre of the dragged row and moves to one pixel below the target row's
        // bottom in 10 px steps, idling the main looper after each step so the ItemTouchHelper,
        // taken as decoration 0, handles every move. With 200 px rows, a drag from 0 to 1 moves y
        // from 100 to 400 and lifts at 401.
        View row = list.getChildAt(from);
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        float end = list.getChildAt(to).getBottom() + 1;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ((ItemTouchHelper) list.getItemDecorationAt(0)).startDrag(list.getChildViewHolder(row));
        for (float at = y; at <= end; at += 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, at, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, end, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
