/*
 * Holds the display fields of one unlock record row and builds lists of them, either a fixed
 * three-row sample or rows made from record beans. convertDataToModels parses each bean's creation
 * time, passes it to DateTimeUtil, and reads back a date text, a time text and a slot 0 marker.
 * From that marker it sets the line and date flags that SmartLockRecordAdapter reads. A row's
 * bottom line is set while the row after it is handled.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock.model;

import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shlib.bean.smartlock.SmartLockMomentsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SmartLockRecordModel {
    public String name;
    public String date;
    public String time;
    public String type;
    public boolean isFirstItem = false;
    public boolean dateVisible = false;
    public boolean topLineVisible = false;
    public boolean bottomLineVisible = false;

    /**
     * Three hard-coded rows shaped as a timeline: the first shows the date and a bottom line, the
     * middle both lines, the last only a top line.
     */
    public static ArrayList<SmartLockRecordModel> createTestCase() {
        ArrayList<SmartLockRecordModel> cases = new ArrayList<>();
        SmartLockRecordModel m1 = new SmartLockRecordModel();
        m1.name = "指纹1";
        m1.date = "昨天";
        m1.time = "13:33";
        m1.type = "指纹开锁";
        m1.dateVisible = true;
        m1.bottomLineVisible = true;
        m1.isFirstItem = false;
        m1.topLineVisible = false;
        cases.add(m1);

        SmartLockRecordModel m2 = new SmartLockRecordModel();
        m2.name = "密码";
        m2.date = "昨天";
        m2.time = "12:33";
        m2.type = "密码开锁";
        m2.dateVisible = false;
        m2.bottomLineVisible = true;
        m2.isFirstItem = false;
        m2.topLineVisible = true;
        cases.add(m2);

        SmartLockRecordModel m3 = new SmartLockRecordModel();
        m3.name = "临时密码开锁";
        m3.date = "昨天";
        m3.time = "11:33";
        m3.type = "卡片开锁";
        m3.dateVisible = false;
        m3.bottomLineVisible = false;
        m3.isFirstItem = false;
        m3.topLineVisible = true;
        cases.add(m3);

        return cases;
    }

    /**
     * Pattern for the beans' createTime strings: year-month-day, then 24-hour time with seconds.
     */
    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static ArrayList<SmartLockRecordModel> convertDataToModels(List<SmartLockMomentsBean.SmartLockMomentBean> datas) {
        ArrayList<SmartLockRecordModel> cases = new ArrayList<>();
        // Null or empty input gives an empty list, not null.
        if (datas == null || datas.isEmpty()) return cases;

        Date today = new Date();
        for (int i = 0; i < datas.size(); i++) {
            SmartLockRecordModel model = new SmartLockRecordModel();
            // The model is added before it is filled, so cases.get(i - 1) in the next pass is the
            // previous row.
            cases.add(model);
            SmartLockMomentsBean.SmartLockMomentBean bean = datas.get(i);
            // nextBean is the element at i - 1; for the first element it stays null and nextTime
            // stays -1.
            SmartLockMomentsBean.SmartLockMomentBean nextBean = null;
            if (i > 0) {
                nextBean = datas.get(i - 1);
            }
            long nextTime = -1;
            long currentTime = 0;
            try {
                // On a parse failure the stack trace is printed and the time stays 0 (or -1 for
                // nextTime), and it is still passed on.
                currentTime = simpleDateFormat.parse(bean.getCreateTime()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (nextBean != null) {
                try {
                    nextTime = simpleDateFormat.parse(nextBean.getCreateTime()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            String[] info = DateTimeUtil.convertTimeStampToDateInfoStrings(currentTime, nextTime, today);
            model.time = info[2];
            model.date = info[1];
            model.type = bean.getLogTypeName();
            model.name = bean.getSecretName();
            // A non-null slot 0 links this row to the previous one: it shows this row's top line
            // and the previous row's bottom line. The last row's bottom line is never set true.
            model.topLineVisible = info[0] != null;
            model.bottomLineVisible = false;
            if (i != 0) {
                cases.get(i - 1).bottomLineVisible = info[0] != null;
            }
            // The date shows on row 0 and on every later row whose slot 0 is null.
            model.dateVisible = (i == 0 || info[0] == null);
        }

        return cases;
    }

}
