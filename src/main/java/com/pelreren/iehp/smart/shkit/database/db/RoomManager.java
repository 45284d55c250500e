/*
 * Room table access on BaseDao. It lists the rooms on a floor through a greenDAO query builder,
 * and it clears the table through the base deleteAll.
 */
package com.pelreren.iehp.smart.shkit.database.db;

import android.content.Context;

import com.pelreren.iehp.smart.shkit.database.dao.RoomDataSheetDao;
import com.pelreren.iehp.smart.shkit.database.entity.RoomDataSheet;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class RoomManager extends BaseDao<RoomDataSheet> {
    public RoomManager(Context context) {
        super(context);
    }

    /**
     * 根据楼层Id获取对应的房间信息
     */
    public List<RoomDataSheet> queryRoomByFloorid(long floorId) {
        Query<RoomDataSheet> build = daoSession.getRoomDataSheetDao()
                .queryBuilder().where(RoomDataSheetDao.Properties.FloorId.eq(floorId)).build();

        try {
            List<RoomDataSheet> list = build.list();
            // No match and a failed query both return null rather than an empty list.
            if(list != null && list.size() > 0 ){
                return list;
            }else {
                return null;
            }
        }catch (Exception e){
            return null;
        }
    }

    public void  deleteAll(){
        deleteAll(RoomDataSheet.class);
    }
}
