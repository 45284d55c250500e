/*
 * Lists page-visit constants, each holding the Chinese name of the page a user entered. App pages
 * and their official-account counterparts are kept as separate constants. The name is set by the
 * constructor and read through getPage, with no further behavior.
 */
package com.pelreren.client3.burypoint.model;

/**
 * <p>
 * 页面访问。传当前用户进入的页面。
 * </p>
 */
public enum PageEnum {


    PA_XJ("想家"),
    PA_WDGJ("我的管家"),
    PA_WYJF("我要缴费"),
    PA_JSYFY("缴所有费用"),
    PA_ZF("支付"),
    PA_CZ("充值"),
    PA_TZXX("通知消息"),
    PA_DL("登录"),
    PA_SFRZ("身份认证"),
    PA_SH("生活"),
    PA_XJSC("想家商城"),
    PA_GZHXJSC("公众号想家商城"),
    PA_DJFW("到家服务"),
    PA_GZHDJFW("公众号到家服务"),
    PA_SPXQ("商品详情"),
    PA_FWXQ("服务详情"),
    PA_WDDD("我的订单（商城+到家服务订单）"),
    PA_XJSQ("想家社区应用"),
    PA_XXZX("消息中心"),
    PA_SQHD("社区互动"),
    PA_JFSC("积分商城"),
    PA_WDYHQ("我的优惠券"),
    PA_GZHWDYHQ("公众号我的优惠券"),
    PA_LLQ("邻里圈"),
    PA_XQW("想趣玩"),
    PA_QBHT("全部话题"),
    PA_QBHD("全部活动"),
    PA_GXZ("逛闲置"),
    PA_WDSQ("我的社区"),
    PA_WD("我的页面"),
    PA_GRZY("个人主页"),
    PA_WDGWC("我的购物车"),
    PA_DTXQ("动态详情"),
    PA_TDZY("Ta的主页"),
    /**
     * Names joined by a slash let one constant cover both a detail view and its discussion view.
     */
    PA_HTXQ_HTTL("话题详情/话题讨论"),
    PA_HDXQ_HDTL("活动详情/活动讨论"),
    PA_XZXQ("闲置详情"),
    PA_XJBWX("想家_想家帮维修"),
    PA_SQXZ("想家_社区小站"),
    PA_FWZS("想家_房屋租售"),
    PA_FWPT("想家_房屋配套"),
    PA_GCW("想家_购车位"),
    PA_XXJ("想家_享新家"),
    PA_GZH_XJSC("微信公众号_想家商城"),
    PA_QBFL("想家商城_全部分类"),
    PA_GZH_QBFL("公众号想家商城_全部分类"),
    PA_GZH_DJFW("微信公众号_到家服务"),
    PA_FWLBMC("到家服务分类_服务类别名称"),
    PA_GZH_FWLBMC("公众号到家服务分类_服务类别名称"),
    PA_GZH_SPXQ("商品详情"),
    PA_GZH_FWXQ("公众号_服务详情");


    /**
     * Assigned only in the constructor and returned unchanged by getPage.
     */
    private String page;


    PageEnum(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }
}
