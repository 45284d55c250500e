/*
 * Reads and clears the stored automation rows through the inherited BaseDao helpers, turning an
 * empty result into null so callers need to test only for null.
 */
package com.pelreren.iehp.smart.shkit.database.db;

import android.content.Context;

import com.pelreren.iehp.smart.shkit.database.entity.AutomationDataSheet;

import java.util.List;

public class AutomationManager extends BaseDao<AutomationDataSheet> {
    public AutomationManager(Context context) {
        super(context);
    }

    /**
     * 没有自动化时返回null
     */
    public List<AutomationDataSheet> queryAllAutoMation() {
        List<AutomationDataSheet> list = QueryAll(AutomationDataSheet.class);
        // A null list and an empty list from QueryAll both end up as null.
        if (list != null && list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }

    public void deleteAll() {
        deleteAll(AutomationDataSheet.class);
    }
}
