/*
 * RecyclerView that shows a comma-separated string of image ids as a grid. init splits the ids,
 * builds the displayed list and the full list, and installs an ImageAdapter with a
 * GridLayoutManager of spanCount columns. It can be called again to replace the content.
 */
package com.pelreren.client3.complain.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.complain.adapter.ImageAdapter;
import com.pelreren.client3.main.view.SpaceItemDecoration;
import com.pelreren.lib3.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageList extends RecyclerView {
    private Context context;
    /**
     * Stops a second spacing decoration from being added when init runs more than once, which
     * would stack the gaps.
     */
    private boolean isinit = false;

    public ImageList(Context context) {
        super(context);
        this.context = context;
    }

    public ImageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public ImageList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void init(String ids, int spanCount, boolean isPic, boolean isDrawable, int defaultPic, int deletePic) {

        setNestedScrollingEnabled(false);
        // An empty or null id string returns before setAdapter, leaving any adapter from an
        // earlier call in place.
        if (TextUtils.isEmpty(ids))
            return;
        String[] idArr = ids.split(",");
        if (idArr == null || idArr.length == 0) {
            return;
        }

        List<String> listFour = new ArrayList<>();
        List<String> listAll = new ArrayList<>();
        // Example with ids "a,b,c,d,e" and spanCount 4: when isPic is false, listFour holds
        // a,b,c,d and listAll holds all five; when isPic is true, both hold all five.
        for (String id : idArr) {
            if (!isPic) {
                if (listFour.size() < spanCount)
                    listFour.add(id);
            } else {
                listFour.add(id);
            }
            listAll.add(id);
        }
        setAdapter(new ImageAdapter(context, R.layout.item_image, listFour, listAll, spanCount, isPic, isDrawable, defaultPic, deletePic));
        setLayoutManager(new GridLayoutManager(context, spanCount));
        if (!isinit) {
            int spacing = DensityUtil.dip2px(context, 5f);
            addItemDecoration(new SpaceItemDecoration(spacing));
            isinit = true;
        }
    }
}
