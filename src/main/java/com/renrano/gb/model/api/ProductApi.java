/*
 * Declares the product, content, shop and order endpoints as a Retrofit service interface. Each
 * method maps to one HTTP call whose relative path resolves against HOST, and its result arrives
 * as an RxJava Observable. Most calls take a RequestBody built elsewhere, for instance by
 * ProductJson, and decode the reply into HttpResult wrapping the type named in the return.
 * logistic is the exception: it takes a full URL and decodes straight into its bean. With the
 * RxJava call adapter nothing is sent until the Observable is subscribed, and each new
 * subscription sends the request again. Several methods share one path and differ only in the body
 * sent and the type the reply is decoded into.
 */
package com.renrano.gb.model.api;

import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleDetailBean;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.domain.info.ReplyBean;
import com.renrano.gb.model.domain.member.CartGoodBean;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.model.domain.order.ConfirmOrderBean;
import com.renrano.gb.model.domain.order.IdentifyDetailBean;
import com.renrano.gb.model.domain.order.IdentifyImageBean;
import com.renrano.gb.model.domain.order.IdentifyPriceBean;
import com.renrano.gb.model.domain.order.SearchViewBean;
import com.renrano.gb.model.domain.product.GiftBean;
import com.renrano.gb.model.domain.product.GoldenGoodsBean;
import com.renrano.gb.model.domain.product.LotsWinnerBean;
import com.renrano.gb.model.domain.product.ProductUploadDTO;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.domain.product.TraceBean;
import com.renrano.gb.model.domain.product.TraceIndexBean;
import com.renrano.gb.model.domain.product.VodBean;
import com.renrano.gb.model.domain.shop.GoodsDetailBean;
import com.renrano.gb.model.domain.shop.GoodsListBean;
import com.renrano.gb.model.domain.shop.LogisticBean;
import com.renrano.gb.model.domain.shop.ShopBean;
import com.renrano.gb.model.domain.shop.SkuStuckBean;
import com.renrano.gb.model.domain.shop.WishListBean;
import com.renrano.gb.model.net.HttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Url;

import okhttp3.RequestBody;

public interface ProductApi {
    /**
     * Base URL for this service. Interface fields are implicitly public static final. Retrofit
     * requires a base URL ending in a slash, so the relative paths below are appended under it
     * instead of replacing its last segment.
     */
    String HOST = "https://api.example:8443/";

    /**
     * Retrofit URL-encodes path values before substituting them. A null path value makes Retrofit
     * throw IllegalArgumentException when the request is built, so every Path argument in this
     * interface must be non-null.
     */
    @GET("prod/news/detail/{productId}")
    Observable<HttpResult<ArticleDetailBean>> getArticle(@Path("productId") String productId);

    @POST("prod/article/collection/{productId}")
    Observable<HttpResult<Object>> collect(@Path("productId") String productId);

    @POST("prod/article/likes/{id}")
    Observable<HttpResult<Object>> articleAdmire(@Path("id") String id);

    @POST("prod/article/collections")
    Observable<HttpResult<PageBean<ArticleListBean>>> getCollection(@Body RequestBody requestBody);

    /**
     * The id is a boxed Long, so a null fails while the request is being built rather than sending
     * an empty segment.
     */
    @DELETE("prod/article/collection/{id}")
    Observable<HttpResult<Object>> deleteCollect(@Path("id") Long id);

    @GET("prod/goods/detail/{productId}")
    Observable<HttpResult<GoodsDetailBean>> getGoodDetail(@Path("productId") String productId);

    @POST("prod/goods/wishes")
    Observable<HttpResult<PageBean<WishListBean>>> wishList(@Body RequestBody requestBody);

    @POST("prod/goods/wish/{productId}")
    Observable<HttpResult<Object>> wish(@Path("productId") String productId);

    @POST("prod/goods/cart")
    Observable<HttpResult<Object>> addCart(@Body RequestBody requestBody);

    @PUT("prod/goods/cart")
    Observable<HttpResult<Object>> updateCart(@Body RequestBody requestBody);

    /**
     * Several cart lines are removed with a POST that carries the selection in the body. DELETE is
     * used in this interface only for single ids placed in the path.
     */
    @POST("prod/goods/cart/batch")
    Observable<HttpResult<Object>> deleteCart(@Body RequestBody requestBody);

    @GET("prod/goods/cart")
    Observable<HttpResult<ArrayList<CartGoodBean>>> getCart();

    @POST("prod/comment/{id}/dolike")
    Observable<HttpResult<Object>> admire(@Path("id") long id);

    // 回复评论
    @POST("prod/comment")
    Observable<HttpResult<ReplyBean>> sendReply(@Body RequestBody requestBody);

    @POST("prod/comment/views")
    Observable<HttpResult<PageBean<ReplyBean>>> replyList(@Body RequestBody requestBody);

    // 热评
    @POST("prod/comment/views/hot")
    Observable<HttpResult<List<ReplyBean>>> commentViewsHot(@Body RequestBody requestBody);

    /**
     * Returns the same ReplyBean type as sendReply but posts to the reply sub-path, so the two are
     * not interchangeable even though both take an opaque body.
     */
    @POST("prod/comment/reply")
    Observable<HttpResult<ReplyBean>> userComment(@Body RequestBody requestBody);

    /**
     * This is the first of six methods that POST to prod/product/cmds: openIdentify, createOrder,
     * createRechargeOrder, createRewardOrder, updateIdentify and exchangeCmds. On the wire only
     * the body differs between them. The caller must pair each body with the method whose return
     * type matches that reply, or decoding fails.
     */
    @POST("prod/product/cmds")
    Observable<HttpResult<IdentifyPriceBean>> openIdentify(@Body RequestBody requestBody);

    /**
     * Multipart upload in which each map entry becomes one form part named by its key, with the
     * RequestBody supplying that part's content and media type. The product code goes into the
     * path.
     */
    @Multipart
    @POST("prod/product/files/{productCode}")
    Observable<HttpResult<ArrayList<ProductUploadDTO>>> momentFiles(@Path("productCode") String productCode,
            @PartMap Map<String, RequestBody> formData);

    @POST("prod/product/cmds")
    Observable<HttpResult<ConfirmOrderBean>> createOrder(@Body RequestBody requestBody);

    /**
     * Like createRewardOrder and exchangeCmds, this decodes the reply data as a plain String
     * rather than a bean.
     */
    @POST("prod/product/cmds")
    Observable<HttpResult<String>> createRechargeOrder(@Body RequestBody requestBody);

    @POST("prod/product/cmds")
    Observable<HttpResult<String>> createRewardOrder(@Body RequestBody requestBody);

    @POST("prod/product/cmds")
    Observable<HttpResult<Object>> updateIdentify(@Body RequestBody requestBody);

    @GET("prod/appraisal/detail/{orderNo}")
    Observable<HttpResult<IdentifyDetailBean>> getIdentifyDetail(@Path("orderNo") String orderNo);

    @GET("prod/goods/index")
    Observable<HttpResult<ShopBean>> getShop();

    @POST("prod/goods/views")
    Observable<HttpResult<PageBean<GoodsListBean>>> getGoods(@Body RequestBody requestBody);

    @GET("prod/news/channel/detail/{chanNo}")
    Observable<HttpResult<ChannelVOs>> channelDetail(@Path("chanNo") String chanNo);

    /**
     * Same path as myChannelViews with the custNo segment appended. Both take a paging body.
     */
    @POST("prod/news/channel/views/home/{custNo}")
    Observable<HttpResult<PageBean<ChannelVOs>>> channelViewsHome(@Path("custNo") String custNo,
            @Body RequestBody requestBody);

    @POST("prod/news/channel/subscribe/{chanNo}")
    Observable<HttpResult<Object>> channelSubscribe(@Path("chanNo") String chanNo);

    @POST("prod/news/channel/ranking")
    Observable<HttpResult<List<ChannelVOs>>> channelRanking(@Body RequestBody requestBody);

    /**
     * Retrofit binds by annotation, not position, so the body coming before the path value here
     * has no effect on the request.
     */
    @POST("prod/news/views/channel/{chanNo}")
    Observable<HttpResult<PageBean<ArticleListBean>>> channelNewsDetail(@Body RequestBody requestBody,
            @Path("chanNo") String chanNo);

    @POST("prod/news/channel/views/home")
    Observable<HttpResult<PageBean<ChannelVOs>>> myChannelViews(@Body RequestBody requestBody);

    @POST("prod/news/channel/search")
    Observable<HttpResult<PageBean<ChannelVOs>>> channelSearch(@Body RequestBody requestBody);

    @POST("prod/news/channel/opinion")
    Observable<HttpResult<Object>> channelOpinion(@Body RequestBody requestBody);

    @POST("prod/product/cmds")
    Observable<HttpResult<String>> exchangeCmds(@Body RequestBody requestBody);

    @POST("prod/gift/exchange/views")
    Observable<HttpResult<PageBean<GoldenGoodsBean>>> exchangeViews(@Body RequestBody requestBody);

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("prod/gift/views")
    Observable<HttpResult<ArrayList<GiftBean>>> giftViews();

    @POST("prod/news/search")
    Observable<HttpResult<PageBean<ArticleListBean>>> newsSearch(@Body RequestBody requestBody);

    @POST("prod/moment/views/someone")
    Observable<HttpResult<PageBean<TraceBean>>> momentViewsSomeone(@Body RequestBody requestBody);

    @POST("prod/moment/views/someact")
    Observable<HttpResult<PageBean<TraceBean>>> momentViewsSomeAct(@Body RequestBody requestBody);

    @POST("prod/moment/tag/winners")
    Observable<HttpResult<ArrayList<LotsWinnerBean>>> tagWinners(@Body RequestBody requestBody);

    @POST("prod/moment/tag/join")
    Observable<HttpResult<TagsBean>> tagJoin(@Body RequestBody requestBody);

    @POST("prod/moment/views/recommend")
    Observable<HttpResult<PageBean<TraceBean>>> momentViewsRecommend(@Body RequestBody requestBody);

    @POST("prod/moment/views/home")
    Observable<HttpResult<PageBean<TraceBean>>> momentViewHome(@Body RequestBody requestBody);

    @POST("prod/moment/tag/views")
    Observable<HttpResult<PageBean<TagsBean>>> tagViews(@Body RequestBody requestBody);

    @GET("prod/moment/index")
    Observable<HttpResult<TraceIndexBean>> momentIndex();  //Get请求

    @POST("prod/moment")
    Observable<HttpResult<TraceBean>> moment(@Body RequestBody requestBody);

    @GET("prod/moment/tag/detail/{productId}")
    Observable<HttpResult<TagsBean>> tagDetail(@Path("productId") String productId);

    @DELETE("prod/moment/{productId}")
    Observable<HttpResult<Object>> deleteMoment(@Path("productId") String productId);

    @DELETE("prod/comment/mine/{id}")
    Observable<HttpResult<Object>> deleteComment(@Path("id") String id);

    @GET("prod/moment/detail/{productId}")
    Observable<HttpResult<TraceBean>> momentDetail(@Path("productId") String productId);

    @POST("prod/news/views/recommend")
    Observable<HttpResult<PageBean<ArticleListBean>>> getArticleList(@Body RequestBody requestBody);

    @POST("prod/product/likes/{id}")
    Observable<HttpResult<Object>> productAdmire(@Path("id") String id);

    @POST("prod/goods/sku/stock")
    Observable<HttpResult<ArrayList<SkuStuckBean>>> getSkuStock(@Body RequestBody requestBody);

    @POST("prod/news/views/home")
    Observable<HttpResult<PageBean<ArticleListBean>>> viewsHome(@Body RequestBody requestBody);

    /**
     * Multipart upload like momentFiles, but both a product code and an order number go into the
     * path.
     */
    @Multipart
    @POST("prod/product/imgs/{productCode}/{orderNo}")
    Observable<HttpResult<ArrayList<IdentifyImageBean>>> publishIdentifyImgs(@Path("productCode") String productCode, @Path("orderNo") String orderNo,
            @PartMap Map<String, RequestBody> requestBody);

    /**
     * Takes a body with title and fileName, as built by ProductJson.getVod. refreshSTSToken below
     * returns the same VodBean type, keyed only by the videoId path segment.
     */
    @POST("prod/aliyun/video")
    Observable<HttpResult<VodBean>> getVod(@Body RequestBody requestBody);

    @POST("prod/aliyun/video/{videoId}")
    Observable<HttpResult<VodBean>> refreshSTSToken(@Path("videoId") String videoId);

    @POST("prod/goods/search")
    Observable<HttpResult<PageBean<GoodsListBean>>> searchWord(@Body RequestBody requestBody);

    /**
     * Posts to search/tags, while searchTag posts to search/tag. The two paths differ by one
     * letter and both return pages of GoodsListBean.
     */
    @POST("prod/goods/search/tags")
    Observable<HttpResult<PageBean<GoodsListBean>>> searchCouponGoods(@Body RequestBody requestBody);

    @POST("prod/goods/search/tag")
    Observable<HttpResult<PageBean<GoodsListBean>>> searchTag(@Body RequestBody requestBody);

    @GET("prod/goods/search/show")
    Observable<HttpResult<SearchViewBean>> searchShow();

    /**
     * The empty POST path plus the Url parameter means the target URL is supplied per call; when
     * it is absolute, HOST is not used. Fields are sent form-encoded under exactly the names
     * given. The reply is decoded straight into LogisticBean with no HttpResult envelope, so
     * handling written for HttpResult does not apply to it.
     */
    @FormUrlEncoded
    @Headers("Accept-Encoding: ")
    @POST()
    Observable<LogisticBean> logistic(@Url String url, @Field("RequestType") String RequestType,
            @Field("DataType") String DataType, @Field("DataSign") String DataSign,
            @Field("E_BUSINESS_ID") String E_BUSINESS_ID, @Field("RequestData") String RequestData);
}
