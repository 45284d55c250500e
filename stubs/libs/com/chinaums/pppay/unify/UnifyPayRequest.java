/* Stand-in for the ChinaUMS pay plugin's UnifyPayRequest: channel ("01" WeChat, "02" Alipay...) and its JSON parameters (not the real SDK). */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
