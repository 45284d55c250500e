/*
 * Groups server endpoint strings for the parking feature as constants in a nested interface;
 * fields of an interface are implicitly public, static and final.
 */
package com.pelreren.client3.constants;

import com.pelreren.lib3.config.CommonLibConfig;

public interface ConstantUrl {

    interface WannaPark {
        /**
         * Only these first four entries are prefixed with CommonLibConfig.SERVER_URL and form full
         * URLs; the entries below are relative paths that carry no server part.
         */
        String GET_WANNA_PARK_CAR_LIST = CommonLibConfig.SERVER_URL + "app/ghome/parking/getUserCar.do";
        String BIND_USER_CAR = CommonLibConfig.SERVER_URL + "app/ghome/parking/bindUserCar.do";
        String GET_PARKING_SPACE = CommonLibConfig.SERVER_URL + "app/ghome/parking/getParkingSpace.do";
        String UNBIND_USER_CAR = CommonLibConfig.SERVER_URL + "app/ghome/parking/unbindUserCar.do";

        /**获取车辆出场延时费用*/
        String GET_DELAY_FEE = "app/ghome/parking/getDelayFee.do";

        /**获取车辆详情*/
        String GET_USER_CAR_DETAIL = "app/ghome/parking/getUserCarDetail.do";

        /**获取停车缴费订单列表*/
        String GET_ORDER_LIST_BY_PAGE = "payment/invoice/getOrderPage.do";

        /**创建交易订单*/
        String CREATE_ORDER = "payment/trade/createOrder.do";

        /**支付交易订单*/
        String PAY_ORDER = "payment/trade/payOrder.do";

        /**获取停车发票列表*/
        String GET_BILL_LIST = "payment/invoice/getList.do";

        /**开具发票*/
        String APPLY_BILL = "payment/invoice/applyInvoice.do";

        /**重发电子票*/
        String RESEND_BILL = "payment/invoice/reSendEmail.do";

        /**获取停车发票详情*/
        String GET_BILL_DETAIL = "payment/invoice/getDetail.do";

        /**获取可用停车缴费订单列表*/
        String GET_ORDER_LIST = "payment/invoice/getOrderList.do";

        /**获取交易订单信息*/
        String GET_ORDER_STATUS = "payment/trade/getOrderStatus.do";

        /**获取交易历史*/
        String GET_ORDER_HISTORY = "payment/trade/getOrderHistory.do";

    }

}
