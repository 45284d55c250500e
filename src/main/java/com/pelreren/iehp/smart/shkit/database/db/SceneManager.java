/*
 * Reads and clears stored scene rows. queryAllScene loads every row, and querySceneByRoomid
 * filters on the room id column unless it is given -1, in which case it falls back to
 * queryAllScene. Both query methods return null instead of an empty list.
 */
package com.pelreren.iehp.smart.shkit.database.db;

import android.content.Context;

import com.pelreren.iehp.smart.shkit.database.dao.SceneDataSheetDao;
import com.pelreren.iehp.smart.shkit.database.entity.SceneDataSheet;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class SceneManager extends BaseDao<SceneDataSheet> {
    public SceneManager(Context context) {
        super(context);
    }

    /**
     * 没有场景时返回null
     */
    public List<SceneDataSheet> queryAllScene() {
        List<SceneDataSheet> list = QueryAll(SceneDataSheet.class);
        if (list != null && list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }

    /**
     * 根据房间Id获取场景，房间Id为-1时返回全部场景
     */
    public List<SceneDataSheet> querySceneByRoomid(long roomId) {
        if (roomId == -1L) {
            return queryAllScene();
        }
        Query<SceneDataSheet> build = daoSession.getSceneDataSheetDao()
                .queryBuilder().where(SceneDataSheetDao.Properties.RoomId.eq(roomId)).build();
        try {
            // Running the query is wrapped, so a database error also yields null; callers cannot
            // tell a failure from having no matching scenes.
            List<SceneDataSheet> list = build.list();
            if (list != null && list.size() > 0) {
                return list;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public void deleteAll() {
        deleteAll(SceneDataSheet.class);
    }
}
