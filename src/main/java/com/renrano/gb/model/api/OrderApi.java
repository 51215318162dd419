/*
 * Declares Retrofit endpoints for the order service: placing, counting, listing, cancelling and
 * deleting sale orders; appraisal statistics and lists; transfers and rewards; payment and
 * recharge; gift exchange, sending and receiving; and consumption records. As in the other API
 * interfaces, each call returns an RxJava Observable of HttpResult. Paged results come as
 * PageBean, and bodies are prebuilt RequestBody objects. A single order is addressed by its
 * orderNo path segment.
 */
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import okhttp3.RequestBody;

public interface OrderApi {
   /**
    * Same base URL as GtonApi and MemberApi.
    */
   String HOST = "https://server.example:8443/";

    //下单
    @POST("order/sale/order")
    Observable<HttpResult<Object>> submitOrder(@Body RequestBody body);

    //查询条数
    @GET("order/sale/order/status/count")
    Observable<HttpResult<StatusCountBean>> getOrderCount();

    /**
     * Paged order list; the body carries the paging and filter fields, and entries arrive as
     * OrderDetailListBean.
     */
    @POST("order/sale/order/views")
    Observable<HttpResult<PageBean<OrderDetailListBean>>> getOrders(@Body RequestBody body);

    /**
     * Retrofit URL-encodes orderNo when substituting it into the path.
     */
    @GET("order/sale/order/detail/{orderNo}")
    Observable<HttpResult<OrderDetailViewBean>> getOrdersDetail(@Path("orderNo") String orderNo);

    /**
     * deleteOrder and cancelOrder use the same path and differ only by HTTP method, DELETE here
     * versus PUT below.
     */
    @DELETE("order/sale/order/{orderNo}")
    Observable<HttpResult<Object>> deleteOrder(@Path("orderNo") String orderNo);

    @PUT("order/sale/order/{orderNo}")
    Observable<HttpResult<Object>> cancelOrder(@Path("orderNo") String orderNo);

    /**
     * appraisalStatistics and statistics use different paths and return different types,
     * StatisticsBean versus AppraiserStatisticsBean.
     */
    @GET("order/appraisal/statistics")
    Observable<HttpResult<StatisticsBean>> appraisalStatistics();

    @POST("order/appraisal/list")
    Observable<HttpResult<PageBean<AppraisalListBean>>> appraisalList(@Body RequestBody body);

    @GET("order/appraisal/surveyor/statistics")
    Observable<HttpResult<AppraiserStatisticsBean>> statistics();

    /**
     * Returns WatchIdentifyListBean pages, a different type from the AppraisalListBean pages of
     * appraisalList.
     */
    @POST("order/appraisal/views")
    Observable<HttpResult<PageBean<WatchIdentifyListBean>>> appraisalViews(@Body RequestBody body);

    /**
     * transferCount returns the summary, while transferDetails below pages the individual reward
     * entries.
     */
    @GET("order/transfer/count")
    Observable<HttpResult<TransferCountBean>> transferCount();

    @POST("order/transfer/details")
    Observable<HttpResult<PageBean<AppraiserRewardBean>>> transferDetails(@Body RequestBody body);

    /**
     * Takes only the order number and returns a String payload rather than a typed object.
     */
    @POST("order/alipay/{orderNo}")
    Observable<HttpResult<String>> payOrder(@Path("orderNo") String orderNo);

    /**
     * The payload is typed Object, so callers get the untyped result with no declared fields.
     */
    @POST("order/recharge/build")
    Observable<HttpResult<Object>> buildRechargeOrder(@Body RequestBody body);

    // 礼物兑换
    @POST("order/gift/exchange/order")
    Observable<HttpResult<Object>> exchangeOrder(@Body RequestBody body);

    // 赠送礼物
    @POST("order/gift/order")
    Observable<HttpResult<Object>> giftOrder(@Body RequestBody body);

    // 收到的礼物列表
    @POST("order/gift/order/receive/views")
    Observable<HttpResult<PageBean<ReceivedGiftBean>>> giftReceiveViews(@Body RequestBody body);

    // 礼物赠送列表
    @POST("order/gift/order/send/views")
    Observable<HttpResult<Object>> giftSendViews(@Body RequestBody body);

    /**
     * Combines a productId path segment with a paging body. It returns the same ReceivedGiftBean
     * pages as giftReceiveViews, on that path with the id appended.
     */
    @POST("order/gift/order/receive/views/{productId}")
    Observable<HttpResult<PageBean<ReceivedGiftBean>>> traceGiftGift(@Path("productId") String productId, @Body RequestBody body);

    /*消费记录*/
    @POST("order/consume/views")
    Observable<HttpResult<PageBean<ConsumeBean>>> consumeViews(@Body RequestBody body);

    //构建奖励订单
    @POST("order/transfer/build")
    Observable<HttpResult<Object>> buildRewardOrder(@Body RequestBody body);
}
