/*
 * Reads and clears stored sensor rows; queryFloorSensor loads every row for floor id -1 and
 * otherwise filters on the floor id column, returning null when nothing matches.
 */
package com.pelreren.iehp.smart.shkit.database.db;

import android.content.Context;

import com.pelreren.iehp.smart.shkit.database.dao.SensorDataSheetDao;
import com.pelreren.iehp.smart.shkit.database.entity.SensorDataSheet;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class SensorManager extends BaseDao<SensorDataSheet> {
    public SensorManager(Context context) {
        super(context);
    }

    /**
     * 根据楼层Id获取传感器，楼层Id为-1时返回全部传感器；没有时返回null
     */
    public List<SensorDataSheet> queryFloorSensor(long floorId) {
        List<SensorDataSheet> list;
        // Both branches sit inside the try, so any query error returns null, the same result as an
        // empty table.
        try {
            if (floorId == -1L) {
                list = QueryAll(SensorDataSheet.class);
            } else {
                Query<SensorDataSheet> build = daoSession.getSensorDataSheetDao()
                        .queryBuilder().where(SensorDataSheetDao.Properties.FloorId.eq(floorId)).build();
                list = build.list();
            }
        } catch (Exception e) {
            return null;
        }
        if (list != null && list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }

    public void deleteAll() {
        deleteAll(SensorDataSheet.class);
    }
}
