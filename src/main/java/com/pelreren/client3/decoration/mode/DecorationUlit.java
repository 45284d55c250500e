/*
 * Turns a two-character status code, plus a type code for the monitoring states, into a Chinese
 * display label.
 */
package com.pelreren.client3.decoration.mode;

public class DecorationUlit {

    public static String getDecorateCase(String status, String type) {

        if ("00".equals(status)) {
            return "已取消";
        } else if ("01".equals(status)) {
            return "已结束";
        } else if ("02".equals(status)) {
            return "待审核";
        } else if ("03".equals(status)) {
            return "审核失败";
        } else if ("04".equals(status)) {
            return "待签署协议";
        } else if ("05".equals(status) || "09".equals(status) || "10".equals(status)) {
            if ("01".equals(type)) {
                return "装修监控中";
            } else {
                return "动火监控中";
            }
        } else if ("06".equals(status)) {
            return "待验收";
        } else if ("07".equals(status)) {
            return "验收失败";
        } else if ("08".equals(status)) {
            return "验收成功";
        } else {
            return "未知";
        }

    }


}
