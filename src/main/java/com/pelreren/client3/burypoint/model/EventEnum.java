/*
 * Defines a fixed set of click-event constants. Each constant carries a Chinese label naming the
 * user's action, usually the page or area, then an underscore, then the control pressed. The label
 * is supplied once at construction and read back through getEvent. The enum holds no other state
 * and performs no logic.
 */
package com.pelreren.client3.burypoint.model;

/**
 * <p>继页面访问后的点击事件。表明用户在当前页面产生的行为。</p>
 *
 */
public enum EventEnum {
    EV_XJ_WDGJ("想家_进入我的管家"),

    EV_XJ_HJGJ("想家_呼叫管家"),
    EV_WDGJ_WJGJ("我的管家_呼叫管家"),
    EV_WDGJ_ZXGT("我的管家_在线沟通"),
    EV_WDGJ_WXGT("我的管家_微信沟通"),
    EV_WDGJ_GTPJ("我的管家_给Ta评价"),
    EV_WYJF_YJJSY("我要缴费_一键缴所有"),
    EV_JSYFY_QZF("缴所有费用_去支付"),
    EV_JF_QZF("缴费_支付_去支付"),
    EV_WYJF_LSZD("我要缴费_历史账单"),
    EV_WYJF_DZFP("我要缴费_电子发票"),
    EV_WYJF_CZ("我要缴费_充值"),
    EV_CZ_CZ("充值_充值"),
    EV_CZ_QZF("充值_支付_去支付"),
    EV_TZXX_YJYD("通知消息_一键已读"),
    EV_TZXX_YJQK("通知消息_一键清空"),
    EV_DL_SBGG("登录_随便逛逛"),
    EV_TG_GGGSQ("身份认证_跳过，逛逛该社区"),

    EV_XJ_JFHD("想家_进入缴费活动"),
    EV_XJ_ZNJJ("想家_进入智能家居"),
    EV_XJ_JYHS("想家_旧衣回收"),
    EV_XJ_JPPP("想家_金品拼拼"),
    EV_XJ_JJMSG("想家_居家买蔬果"),
    EV_XJ_HLL("想家_货拉拉"),
    EV_XJ_PAHYS("想家_平安好医生"),
    EV_XJ_DZLPK("想家_电子礼品卡"),
    EV_XJ_XJJZ("想家_新家家装"),
    EV_XJ_HJDWQ("想家_弘金地网球"),
    EV_XJ_ZHFP("想家_招行饭票"),


    EV_SH_XJSC("生活_想家商城"),
    EV_SH_DJFW("生活_到家服务"),
    EV_SH_SQXZ("生活_社区小站"),
    EV_SH_XJB("生活_想家帮"),
    EV_SH_JYHS("生活_旧衣回收"),
    EV_SH_JPPP("生活_金品拼拼"),
    EV_SH_JJMSG("生活_居家买蔬果"),
    EV_SH_HLL("生活_货拉拉"),
    EV_SH_PAHYS("生活_平安好医生"),
    EV_SH_DZLPK("生活_电子礼品卡"),
    EV_SH_XJJZ("生活_新家家装"),
    EV_SH_HJDWQ("生活_弘金地网球"),
    EV_SH_ZHFP("生活_招行饭票"),
    EV_SH_CKGDMS("生活_查看更多秒杀"),
    EV_XJSC_CKGDMS("想家商城_查看更多秒杀"),
    EV_GZH_CKGDMS("公众号想家商城_查看更多秒杀"),

    EV_SH_CKGDPT("生活_查看更多拼团"),
    EV_DJFW_CKGDPT("到家服务_查看更多拼团"),
    EV_GZH_CKGDPT("公众号到家服务_查看更多拼团"),

    EV_SH_CKGDTJ("生活_查看更多推荐"),

    EV_SPXQ_JRGWC("商品详情_加入购物车"),
    EV_SPXQ_LJGM("商品详情_立即购买"),
    EV_FWXQ_LJGM("服务详情_立即购买"),
    EV_WDDD_ZCGM("我的订单_再次购买"),

    /**
     * Unlike the entries above, the banner and display-area labels name only the area, with no
     * underscore-separated action part.
     */
    EV_XJA_B("想家A级banner"),
    EV_XJB_B("想家B级banner"),

    EV_SHDB_B("生活顶部banner"),
    EV_SHHD_B1("生活活动banner1"),
    EV_SHHD_B2("生活活动banner2"),
    EV_SHHD_B3("生活活动banner3"),
    EV_GZHXJSC_B("公众号想家商城banner"),
    EV_XJSC_B("想家商城banner"),
    EV_XJSC_B1("想家商城一级展示区域"),
    EV_XJSC_B2("想家商城二级展示区域"),
    EV_XJSC_B3("想家商城三级展示区域"),

    EV_GZHDJFW_B("公众号到家服务banner"),
    EV_DJFW_B("到家服务banner"),

    /**
     * The last constant's label describes a count of app launches rather than a click inside a
     * page.
     */
    EV_DKXTTZ("App启动次数");


    /**
     * Assigned only by the constructor, so each constant keeps the label given in its declaration.
     */
    private String event;


    EventEnum(String event) {
        this.event = event;
    }


    /**
     * Returns the label exactly as declared; for example, EV_CZ_QZF yields "充值_支付_去支付".
     */
    public String getEvent() {
        return event;
    }
}
