/*
 * Groups strings under the upper-cased first character of a sort key. It keeps one DataEntity per
 * character and re-sorts the groups each time a new one is created.
 */
package com.pelreren.client3.user.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataDao {
    private List<DataEntity> mDataEntities = new ArrayList<DataEntity>();

    public void add(String data, String sortKey) {
        // sortKey must be non-null and non-empty, or this throws. Example: "beijing" files under
        // 'B'.
        char first = sortKey.toUpperCase().charAt(0);// 取首字母大写
        for (DataEntity dataEntity : mDataEntities) {
            if (dataEntity.isSameFirst(first)) {// 判断是否是相同首字母 如果包含相同的，那么就添加到他的后面
                dataEntity.addData(data);
                return;
            }
        }
        // 如果不包含相同的，那么就创建首字母相同对象
        DataEntity entity = new DataEntity();
        entity.setChar_First(first);
        entity.addData(data);
        mDataEntities.add(entity);
        // Sorting runs only when a group is added; data joining an existing group keeps its
        // insertion order.
        Collections.sort(mDataEntities);// 排序
    }

    public List<DataEntity> getDataEntities() {
        System.out.println(mDataEntities.toString());
        return mDataEntities;
    }
}
