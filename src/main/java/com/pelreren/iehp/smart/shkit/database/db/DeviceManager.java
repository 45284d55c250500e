/*
 * Device table access built on BaseDao. It looks devices up by room, floor or device id through
 * greenDAO query builders, and it upserts by copying a Device bean into a DeviceDataSheet row. The
 * query methods return null both for no match and for a failed query, never an empty list.
 * insertOrReplaceDevice first looks for an existing row by device id, so that row is overwritten
 * rather than duplicated.
 */
package com.pelreren.iehp.smart.shkit.database.db;

import android.content.Context;

import com.pelreren.iehp.smart.shkit.database.dao.DeviceDataSheetDao;
import com.pelreren.iehp.smart.shkit.database.entity.DeviceDataSheet;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.http.util.GsonUtil;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class DeviceManager extends BaseDao<DeviceDataSheet> {
    public DeviceManager(Context context) {
        super(context);
    }

    /**
     * 根据房间Id获取对应的设备信息，房间Id为-1时按楼层Id查询
     */
    public List<DeviceDataSheet> queryDeviceByRoomid(long floorId,long roomId) {
        Query<DeviceDataSheet> build;
        // A roomId of -1 means "whole floor". For example, (floorId 3, roomId -1) returns every
        // device with floorId 3, while (3, 7) matches roomId 7 only and ignores the floor.
        if(roomId==-1L){
            build    = daoSession.getDeviceDataSheetDao()
                    .queryBuilder().where(DeviceDataSheetDao.Properties.FloorId.eq(floorId)).build();
        }else {
            build    = daoSession.getDeviceDataSheetDao()
                    .queryBuilder().where(DeviceDataSheetDao.Properties.RoomId.eq(roomId)).build();
        }
        try {
            List<DeviceDataSheet> list = build.list();
            // Empty results become null, so callers must null-check rather than test isEmpty.
            if(list != null && list.size() > 0 ){
                return list;
            }else {
                return null;
            }
        }catch (Exception e){
            return null;
        }
    }

    public DeviceDataSheet queryDeviceByDeviceid(long deviceId) {
        Query<DeviceDataSheet> build = daoSession.getDeviceDataSheetDao()
                .queryBuilder().where(DeviceDataSheetDao.Properties.DeviceId.eq(deviceId)).build();

        try {
            List<DeviceDataSheet> list = build.list();
            if(list != null && list.size() > 0 ){
                // If several rows share the device id, the first one the query returns wins.
                return list.get(0);
            }else {
                return null;
            }
        }catch (Exception e){
            return null;
        }
    }

    /**
     * The boolean result of BaseDao.deleteAll is discarded.
     */
    public void  deleteAll(){
       deleteAll(DeviceDataSheet.class);
    }


    public void insertOrReplaceDevice(Device device){
        // Reusing the found entity keeps its primary key, so insertOrReplace overwrites that row,
        // while a new entity becomes a new row. device must be non-null, since getDeviceId is
        // called on it directly.
        DeviceDataSheet deviceDataSheet = queryDeviceByDeviceid(device.getDeviceId());
        if(deviceDataSheet == null){
            deviceDataSheet = new DeviceDataSheet();
        }

        deviceDataSheet.setDeviceId(device.getDeviceId());
        deviceDataSheet.setDeviceSn(device.getDeviceSn());
        deviceDataSheet.setDeviceName(device.getDeviceName());
        deviceDataSheet.setDeviceType(device.getDeviceType());
        deviceDataSheet.setHomePageIcon(device.getHomePageIcon());
        deviceDataSheet.setControlPicPath(device.getControlPicPath());
        // Launchtime is stored as its String.valueOf text.
        deviceDataSheet.setLaunchtime(String.valueOf(device.getLaunchtime()));
        deviceDataSheet.setFloorId(device.getFloorId());
        deviceDataSheet.setRoomId(device.getRoomId());
        // A null attribute leaves any previously stored attribute JSON on an existing row
        // unchanged instead of clearing it.
        if(device.getAttribute() != null){
            deviceDataSheet.setAttributeList(GsonUtil.objToString(device.getAttribute()));
        }
        // The success flag is ignored, so a failed write shows up only in the log.
        insertOrReplace(deviceDataSheet);

    }

}
