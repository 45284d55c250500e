package com.pelreren.iehp.smart.shkit.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class FloorDataSheet {

    @Id(autoincrement = true)
    private Long id;
    private long floorId;
    private String floorName;

    @Generated(hash = 1)
    public FloorDataSheet(Long id, long floorId, String floorName) {
        this.id = id;
        this.floorId = floorId;
        this.floorName = floorName;
    }

    @Generated(hash = 2)
    public FloorDataSheet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFloorId() {
        return this.floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return this.floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }
}
