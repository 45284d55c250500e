/*
 * Reads and clears the stored floor rows through the inherited BaseDao helpers; queryAllFloor
 * returns null, never an empty list, when nothing is stored.
 */
package com.pelreren.iehp.smart.shkit.database.db;

import android.content.Context;

import com.pelreren.iehp.smart.shkit.database.entity.FloorDataSheet;

import java.util.List;

public class FloorManager extends BaseDao<FloorDataSheet> {
    public FloorManager(Context context) {
        super(context);
    }

    /**
     * 没有楼层时返回null
     */
    public List<FloorDataSheet> queryAllFloor() {
        List<FloorDataSheet> list = QueryAll(FloorDataSheet.class);
        if (list != null && list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }

    public void deleteAll() {
        deleteAll(FloorDataSheet.class);
    }
}
