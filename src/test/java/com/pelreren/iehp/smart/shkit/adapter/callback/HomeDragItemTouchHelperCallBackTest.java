package com.pelreren.iehp.smart.shkit.adapter.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Reordering devices in a room (SH05): a drop reports the move once, from the drag's start to where it ended. */
@RunWith(RobolectricTestRunner.class)
public class HomeDragItemTouchHelperCallBackTest {

    @Test
    public void dropReportsOneMoveAndRefusesTheFixedTail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("device " + position);
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        activity.setContentView(rv);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);

        List<String> moves = new ArrayList<>();
        HomeDragItemTouchHelperCallBack callBack = new HomeDragItemTouchHelperCallBack(activity, true);
        callBack.setMaxSize(4);
        callBack.itemMoveListener = new HomeDragItemTouchHelperCallBack.ItemMoveListener() {
            @Override
            public void onMove(int from, int to) {
                moves.add(from + ">" + to);
            }

            @Override
            public void onNoMove() {
                moves.add("none");
            }
        };
        RecyclerView.ViewHolder dragged = rv.findViewHolderForAdapterPosition(1);
        callBack.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        assertFalse(callBack.onMove(rv, dragged, rv.findViewHolderForAdapterPosition(4)));
        assertTrue(callBack.onMove(rv, dragged, rv.findViewHolderForAdapterPosition(3)));
        callBack.clearView(rv, dragged);

        RecyclerView.ViewHolder other = rv.findViewHolderForAdapterPosition(0);
        callBack.onSelectedChanged(other, ItemTouchHelper.ACTION_STATE_DRAG);
        callBack.clearView(rv, other);
        assertEquals("[1>3, none]", moves.toString());
    }
}
