/*
 * Generic data-access base that wraps one DaoSession from the DbManager singleton and routes
 * insert, update, delete and query calls through it. Subclasses fix the entity type T and add
 * table-specific queries through the public daoSession field. Every write method catches any
 * exception, logs it through LogUtil and reports failure as false or returns quietly, so callers
 * never see the exception. QueryById, getTablename and Count are not wrapped and let exceptions
 * through. Batch methods run their loop inside runInTx, so the whole list is written as one
 * transaction.
 */
package com.pelreren.iehp.smart.shkit.database.db;

import android.content.Context;

import com.pelreren.iehp.smart.shkit.database.dao.DaoSession;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;

import java.util.List;

public class BaseDao<T> {

    /**
     * Kept so CloseDataBase can close the database through the same DbManager that supplied the
     * session.
     */
    private DbManager manager;

    public DaoSession daoSession;

    public BaseDao(Context context) {
        manager = DbManager.getInstance(context);
        // Subclass queries read daoSession directly, so it must be set here before any of them
        // run.
        daoSession = manager.getDaoSession(context);
    }

    //增加单个对象
    public boolean insertObject(final T t) {
        boolean flag = false;
        try {
            // insert returns the new row id. A value of -1 counts as failure, and a thrown
            // exception is logged and also gives false.
            long id = daoSession.insert(t);
            if (id != -1) {
                flag = true;
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        return flag;
    }

    /**
     * description ：根据主键进行插入或替换，如果主键为null或不存在，则插入新数据；
     * 如果主键已经在数据库中存在，则替换它。
     */
    public boolean insertOrReplace(final T t) {
        boolean flag = false;
        try {
            long id = daoSession.insertOrReplace(t);
            if (id != -1) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.toString());
        }
        return flag;
    }

    //增加多个对象
    public boolean insertMultObject(final List<T> lists) {
        boolean flag = false;
        // A null or empty list returns false without opening a transaction.
        if(lists!=null&&!lists.isEmpty()){
            try {
                // Each row goes through insertOrReplace inside one transaction, so rows whose key
                // already exists are replaced rather than rejected. An exception from any row
                // escapes runInTx, skips flag = true and is logged, so the result is true only
                // when the loop finished.
                daoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (T t : lists) {
                            daoSession.insertOrReplace(t);
                        }
                    }
                });
                flag = true;
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
        return flag;
    }

    /**
     * 更新单个对象
     */
    public void updateObject(T t) {
        // A null entity returns without touching the database.
        if (t == null) return;
        try {
            daoSession.update(t);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * 更新多个对象
     */
    public void updateMultObject(List<T> lists, final Class class_name) {
        if(lists!=null&&!lists.isEmpty()){
            try {
                // Every row is updated in one transaction. Failures are only logged, so the caller
                // gets no success signal.
                daoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (T t : lists) {
                            daoSession.update(t);
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
    }


    /**
     * 删除
     */
    public boolean deleteAll(Class dao_class) {
        // Starts true and turns false only if deleteAll throws, so clearing an already empty table
        // still reports success.
        boolean flag=true;
        try {
            daoSession.deleteAll(dao_class);
        }catch (Exception e){
            flag=false;
            LogUtil.e(e.toString());
        }
        return flag;
    }

    /**
     * 删除单个对象
     */
    public void deleteObject(T t) {
        try {
            daoSession.delete(t);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    public boolean deleteMultObject(List<T> lists, final Class class_name){
        boolean flag=false;
        if(lists!=null&&!lists.isEmpty()) {
            try {
                // Same pattern as insertMultObject: true only when every delete in the transaction
                // ran without throwing.
                daoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (T t : lists) {
                            daoSession.delete(t);
                        }
                    }
                });
                flag=true;
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
        return flag;
    }

    public String getTablename(Class class_name){
        // Not wrapped in try, so any exception from getDao reaches the caller.
        return daoSession.getDao(class_name).getTablename();
    }

    /**
     * 通过id查询
     */
    public T QueryById(long id, Class class_name) {
        T t = null;
        // Looks the row up by SQLite rowid. The cast is unchecked, so class_name must be the
        // entity class matching T. Exceptions propagate.
        t = (T) daoSession.getDao(class_name).loadByRowId(id);
        return t;
    }

    public List<T> QueryObject(Class daoclass,String where,String... selectionArg) {
        List<T> temp = null;
        try {
            // Returns null both when no DAO is found and when queryRaw throws. Otherwise
            // selectionArg values bind to the ? placeholders in where.
            if(daoSession.getDao(daoclass)==null) return null;
            temp = (List<T>) daoSession.getDao(daoclass).queryRaw(where, selectionArg);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        return temp;
    }

    /**
     * 查询所有
     */
    public List<T> QueryAll(Class class_name) {
        List<T> temp = null;
        try {
            // Null means the load failed. An empty table gives whatever list loadAll returns.
            temp = (List<T>) daoSession.getDao(class_name).loadAll();
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        return temp;
    }
    public long Count(Class class_name){
        // Unlike QueryAll, count is not guarded, so a failure throws to the caller.
        return daoSession.getDao(class_name).count();
    }

    public void CloseDataBase() {
        manager.closeDatabase();
    }

}
