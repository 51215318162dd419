package com.renrano.gb.model.api;

import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.member.AppraisalListBean;
import com.renrano.gb.model.domain.order.AppraiserRewardBean;
import com.renrano.gb.model.domain.order.AppraiserStatisticsBean;
import com.renrano.gb.model.domain.order.ConsumeBean;
import com.renrano.gb.model.domain.order.OrderDetailListBean;
import com.renrano.gb.model.domain.order.OrderDetailViewBean;
import com.renrano.gb.model.domain.order.ReceivedGiftBean;
import com.renrano.gb.model.domain.order.StatisticsBean;
import com.renrano.gb.model.domain.order.StatusCountBean;
import com.renrano.gb.model.domain.order.TransferCountBean;
import com.renrano.gb.model.domain.order.WatchIdentifyListBean;
import com.renrano.gb.model.net.HttpResult;

import g.a.l_2;

import l.p.a;
import l.p.b;
import l.p.f_2;
import l.p.n;
import l.p.o;
import l.p.r;

import okhttp3.RequestBody;

public interface OrderApi {
   /**
    * Same host as the other API interfaces, and the order paths join to it the same way.
    */
   String HOST = "https://server.example:8443/";

    //下单
    @n("order/sale/order")
    l_2<HttpResult<Object>> submitOrder(@a RequestBody body);

    //查询条数
    @f_2("order/sale/order/status/count")
    l_2<HttpResult<StatusCountBean>> getOrderCount();

    @n("order/sale/order/views")
    l_2<HttpResult<PageBean<OrderDetailListBean>>> getOrders(@a RequestBody body);

    @f_2("order/sale/order/detail/{orderNo}")
    l_2<HttpResult<OrderDetailViewBean>> getOrdersDetail(@r("orderNo") String orderNo);

    /**
     * deleteOrder and cancelOrder use the same path, order/sale/order/{orderNo}. Only their
     * annotations tell them apart, so change both together.
     */
    @b("order/sale/order/{orderNo}")
    l_2<HttpResult<Object>> deleteOrder(@r("orderNo") String orderNo);

    @o("order/sale/order/{orderNo}")
    l_2<HttpResult<Object>> cancelOrder(@r("orderNo") String orderNo);

    /**
     * Not the same as statistics below, which has a different path
     * (order/appraisal/surveyor/statistics) and a different result bean.
     */
    @f_2("order/appraisal/statistics")
    l_2<HttpResult<StatisticsBean>> appraisalStatistics();

    @n("order/appraisal/list")
    l_2<HttpResult<PageBean<AppraisalListBean>>> appraisalList(@a RequestBody body);

    @f_2("order/appraisal/surveyor/statistics")
    l_2<HttpResult<AppraiserStatisticsBean>> statistics();

    @n("order/appraisal/views")
    l_2<HttpResult<PageBean<WatchIdentifyListBean>>> appraisalViews(@a RequestBody body);

    @f_2("order/transfer/count")
    l_2<HttpResult<TransferCountBean>> transferCount();

    @n("order/transfer/details")
    l_2<HttpResult<PageBean<AppraiserRewardBean>>> transferDetails(@a RequestBody body);

    /**
     * Takes only the order number and no body, and the result is a String.
     */
    @n("order/alipay/{orderNo}")
    l_2<HttpResult<String>> payOrder(@r("orderNo") String orderNo);

    @n("order/recharge/build")
    l_2<HttpResult<Object>> buildRechargeOrder(@a RequestBody body);

    // 礼物兑换
    @n("order/gift/exchange/order")
    l_2<HttpResult<Object>> exchangeOrder(@a RequestBody body);

    // 赠送礼物
    @n("order/gift/order")
    l_2<HttpResult<Object>> giftOrder(@a RequestBody body);

    // 收到的礼物列表
    @n("order/gift/order/receive/views")
    l_2<HttpResult<PageBean<ReceivedGiftBean>>> giftReceiveViews(@a RequestBody body);

    // 礼物赠送列表
    @n("order/gift/order/send/views")
    l_2<HttpResult<Object>> giftSendViews(@a RequestBody body);

    /**
     * Extends the giftReceiveViews path with a productId and still takes a request body. Results
     * use the same ReceivedGiftBean page.
     */
    @n("order/gift/order/receive/views/{productId}")
    l_2<HttpResult<PageBean<ReceivedGiftBean>>> traceGiftGift(@r("productId") String productId, @a RequestBody body);

    /*消费记录*/
    @n("order/consume/views")
    l_2<HttpResult<PageBean<ConsumeBean>>> consumeViews(@a RequestBody body);

    //构建奖励订单
    @n("order/transfer/build")
    l_2<HttpResult<Object>> buildRewardOrder(@a RequestBody body);
}
