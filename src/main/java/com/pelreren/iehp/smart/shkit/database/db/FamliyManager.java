/*
 * Family table access on BaseDao. It reads all family rows, the gateway id of the first row, and
 * the sub-gateway list of a given family. Each read maps empty results or failures to null, or to
 * "0" for the gateway id.
 */
package com.pelreren.iehp.smart.shkit.database.db;

import android.content.Context;

import com.pelreren.iehp.smart.shkit.database.dao.FamilyDataSheetDao;
import com.pelreren.iehp.smart.shkit.database.entity.FamilyDataSheet;

import java.util.List;

import org.greenrobot.greendao.query.Query;

public class FamliyManager extends BaseDao<FamilyDataSheet> {
    public FamliyManager(Context context) {
        super(context);
    }

    public List<FamilyDataSheet> queryAllFamily(){
       List<FamilyDataSheet> familyDataSheets = QueryAll(FamilyDataSheet.class);
       // An empty table and a failed QueryAll both come back as null.
       if(familyDataSheets != null && familyDataSheets.size() > 0){
           return familyDataSheets;
       }else {
           return null;
       }
   }

    public String  getGatewayId(){
        List<FamilyDataSheet> familyDataSheets = QueryAll(FamilyDataSheet.class);
        if(familyDataSheets != null && familyDataSheets.size() > 0){
            // Only the first stored family counts. Its gateway id is turned into a String by
            // concatenation.
            return "" + familyDataSheets.get(0).getGatewayId();
        }else {
            // This fallback covers both an empty table and a failed read.
            return "0";
        }
    }

    public List<String>  getAllSubGwList(Long FamilyId){
        Query<FamilyDataSheet> build = daoSession.getFamilyDataSheetDao()
                .queryBuilder().where(FamilyDataSheetDao.Properties.FamilyId.eq(FamilyId)).build();
        try {
            List<FamilyDataSheet> list = build.list();
            if(list != null && list.size() > 0 ){
                // Returns the first matching row's list. An absent family or a thrown query gives
                // null.
                return list.get(0).getSubGWList();
            }else {
                return null;
            }
        }catch (Exception e){
            return null;
        }

    }

   public void  deleteAll(){
       deleteAll(FamilyDataSheet.class);
   }
}
