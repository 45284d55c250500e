/*
 * Converts between a day's defence time string of 48 characters, each '1' or '0' marking one
 * half-hour slot from midnight, and a start and end time in HH:mm form. binaryStrToTimeStr reads
 * only the first and last '1', so any gaps between them are lost. timeStrToBinaryStr writes one
 * continuous run of ones from the start slot up to the end.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.text.TextUtils;

public class DefenceTimeUtil {
  public static String[] binaryStrToTimeStr(String str) {
    if (TextUtils.isEmpty(str)) {
      return null;
    }

    String[] times = new String[2];
    // Index k is the slot starting at k/2 hours, plus 30 minutes when k is odd.
    int start = str.indexOf("1");
    int end = str.lastIndexOf("1");
    String startTimeStr;
    String endTimeStr;

    if (start == 0 && end == 47) {
      startTimeStr = "00:00";
      endTimeStr = "24:00";
    } else if (start == -1 || end == -1) {
      startTimeStr = "00:00";
      endTimeStr = "00:00";
    } else {
      // 每一位代表半小时
      int startHour = start / 2;
      String startMinute;
      if (start % 2 == 0) {
        startMinute = ":00";
      } else {
        startMinute = ":30";
      }
      // The end is the close of the last slot, e.g. ones at indices 17 to 20 give 08:30 to 10:30.
      int endHour = (end + 1) / 2;
      String endMinute;
      if ((end + 1) % 2 == 0) {
        endMinute = ":00";
      } else {
        endMinute = ":30";
      }
      startTimeStr = (startHour < 10 ? "0" + startHour : startHour) + startMinute;
      endTimeStr = (endHour < 10 ? "0" + endHour : endHour) + endMinute;
    }

    times[0] = startTimeStr;
    times[1] = endTimeStr;
    return times;
  }

  public static String timeStrToBinaryStr(String startTime, String endTime) {
    if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
      return "";
    }

    // Either side set to off_time gives an all-zero day.
    if ("off_time".equals(startTime) || "off_time".equals(endTime)) {
      return "000000000000000000000000000000000000000000000000";
    }

    String[] startTimeArr = startTime.split(":");
    String[] endTimeArr = endTime.split(":");
    //十进制
    int start_b = 10;
    // parseInt throws NumberFormatException when a part is not a decimal number.
    int startHour = Integer.parseInt(startTimeArr[0], start_b);
    int startMinute = Integer.parseInt(startTimeArr[1], start_b);
    int endHour = Integer.parseInt(endTimeArr[0], start_b);
    int endMinute = Integer.parseInt(endTimeArr[1], start_b);
    StringBuilder stringBuilder = new StringBuilder();

    // 48位，每一位代表半小时，位序号从1开始
    for (int i = 1; i <= 48; i++) {
      boolean isExecutionHour;
      boolean isExecutionMinute;
      // Same hour, e.g. 08:00 to 08:30, marks the single slot 17.
      if (startHour == endHour && endMinute > startMinute) {
        isExecutionHour = startHour * 2 + 1 == i;
        isExecutionMinute = false;
      } else if (startHour + 1 == endHour && startMinute == 30 && endMinute == 0) {
        isExecutionHour = endHour * 2 == i;
        isExecutionMinute = false;
      } else {
        int beginIndex;
        if (startMinute == 30) {
          beginIndex = (startHour + 1) * 2;
        } else {
          beginIndex = startHour * 2 + 1;
        }
        boolean isBegin = i > beginIndex;
        isExecutionHour = beginIndex == i;
        // An end at or before the start, e.g. 22:00 to 06:00, leaves this false everywhere, so
        // only the start slot is set.
        isExecutionMinute = endMinute == 30 ? isBegin && i <= endHour * 2 + 1 : isBegin && i <= endHour * 2;
      }

      if (isExecutionHour || isExecutionMinute) {
        stringBuilder.append(1);
      } else {
        stringBuilder.append(0);
      }
    }

    return stringBuilder.toString();
  }
}
