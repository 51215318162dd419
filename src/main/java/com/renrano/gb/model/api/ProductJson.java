/*
 * Builds the request bodies that ProductApi methods take, with one static factory per request
 * shape. Each factory starts a fresh ApiJson through newInstance, chains put calls that pair fixed
 * key strings with the arguments, and returns the result of getBody. No builder state outlives a
 * call. The key strings are what reach the request, so renaming a parameter changes nothing sent,
 * while changing a key changes the body.
 */
package com.renrano.gb.model.api;

import okhttp3.RequestBody;

public class ProductJson {

    /**
     * Carries both productId and productCode, the body shape that ProductApi.getSkuStock takes;
     * its reply is a list of SkuStuckBean.
     */
    public static RequestBody getSkuStock(String productId, String productCode) {
        return ApiJson.newInstance().put("productId", productId).put("productCode", productCode)
                .getBody();
    }

    /**
     * Produces exactly the same keys as appraisalList; only the method name differs.
     */
    public static RequestBody getOrders(int pageSize, int currentPage, String status) {
        return ApiJson.newInstance().put("pageSize", pageSize).put("currentPage", currentPage).put("status", status)
                .getBody();
    }

    public static RequestBody searchUser(int pageSize, int currentPage, String nickname) {
        return ApiJson.newInstance().put("pageSize", pageSize).put("currentPage", currentPage).put("nickname", nickname)
                .getBody();
    }

    public static RequestBody searchNews(int pageSize, int currentPage, String title) {
        return ApiJson.newInstance().put("pageSize", pageSize).put("currentPage", currentPage).put("title", title)
                .getBody();
    }

    public static RequestBody searchTag(int pageSize, int currentPage, String displayName, String sortRule) {
        return ApiJson.newInstance().put("pageSize", pageSize).put("currentPage", currentPage)
                .put("displayName", displayName).put("sortRule", sortRule).getBody();
    }

    public static RequestBody searchChannel(int pageSize, int currentPage, String name) {
        return ApiJson.newInstance().put("pageSize", pageSize).put("currentPage", currentPage)
                .put("name", name).getBody();
    }

    /**
     * The orderBy argument is sent under the key sortRule, as in searchTag and momentViewsSomeAct,
     * not under orderBy.
     */
    public static RequestBody searchWord(int pageSize, int currentPage, String name, String orderBy) {
        return ApiJson.newInstance().put("pageSize", pageSize).put("currentPage", currentPage)
                .put("name", name).put("sortRule", orderBy).getBody();
    }

    /**
     * The amount is passed through as a long with no conversion or range check, so the caller must
     * already hold it in the unit the request expects.
     */
    public static RequestBody rewardeOrder(long orderAmt, String orderNo, String appraiserCustNo) {
        return ApiJson.newInstance().put("orderAmt", orderAmt).put("orderNo", orderNo)
                .put("appraiserCustNo", appraiserCustNo).getBody();
    }

    public static RequestBody rechargeOrder(long orderAmt, String orderNo) {
        return ApiJson.newInstance().put("orderAmt", orderAmt).put("orderNo", orderNo)
                .getBody();
    }

    /**
     * count is a boxed Long handed to put as given, so a null count reaches ApiJson unchanged.
     */
    public static RequestBody addCart(String productCode, String productId, String stockId, Long count) {
        return ApiJson.newInstance().put("productCode", productCode).put("productId", productId)
                .put("stockId", stockId).put("count", count).getBody();
    }

    /**
     * Identifies the cart line by its id rather than by product code, with stockId and count
     * carrying the new selection.
     */
    public static RequestBody updateCart(Long id, String stockId, Long count) {
        return ApiJson.newInstance().put("id", id).put("stockId", stockId)
                .put("count", count).getBody();
    }

    public static RequestBody channelDetail(int pageSize, int currentPage, String chanNo) {
        return ApiJson.newInstance().put("pageSize", pageSize).put("currentPage", currentPage)
                .put("chanNo", chanNo).getBody();
    }

    public static RequestBody channelRanking(String sortRule) {
        return ApiJson.newInstance().put("sortRule", sortRule).getBody();
    }

    public static RequestBody channelOpinion(String sourceFrom, String content) {
        return ApiJson.newInstance().put("sourceFrom", sourceFrom).put("content", content).getBody();
    }

    public static RequestBody momentViewsSomeAct(int pageSize, int currentPage, String productId, String sortRule) {
        return ApiJson.newInstance().put("pageSize", pageSize).put("currentPage", currentPage)
                .put("productId", productId).put("sortRule", sortRule).getBody();
    }

    /**
     * tagWinners and tagJoin build identical single-key bodies; only the ProductApi method they
     * are passed to tells them apart.
     */
    public static RequestBody tagWinners(String productId) {
        return ApiJson.newInstance().put("productId", productId).getBody();
    }

    public static RequestBody tagJoin(String productId) {
        return ApiJson.newInstance().put("productId", productId).getBody();
    }

    /**
     * Paging-only body for list calls with no filter. The other page factories here add one or two
     * keys to this same pageSize and currentPage pair.
     */
    public static RequestBody pageViews(int pageSize, int currentPage) {
        return ApiJson.newInstance().put("pageSize", pageSize).put("currentPage", currentPage)
                .getBody();
    }

    public static RequestBody appraisalList(int pageSize, int currentPage, String status) {
        return ApiJson.newInstance().put("pageSize", pageSize).put("currentPage", currentPage).put("status", status)
                .getBody();
    }

    /**
     * eventCode is an int here but a String in exchangeCmds, so bodies under the same key carry
     * the value with different JSON types depending on which factory built them.
     */
    public static RequestBody operate(String productCode, int eventCode) {
        return ApiJson.newInstance().put("productCode", productCode).put("eventCode", eventCode)
                .getBody();
    }

    public static RequestBody getVod(String title, String fileName) {
        return ApiJson.newInstance().put("title", title).put("fileName", fileName)
                .getBody();
    }

    public static RequestBody exchangeCmds(String productCode, String eventCode, String productId) {
        return ApiJson.newInstance().put("productCode", productCode).put("eventCode", eventCode).put("productId", productId)
                .getBody();
    }

    public static RequestBody exchangeOrder(String orderNo, String buyerPlatform, String buyerGamename, String buyerGamezone, String buyerWeixin) {
        return ApiJson.newInstance().put("orderNo", orderNo).put("buyerPlatform", buyerPlatform).put("buyerGamename", buyerGamename).
                put("buyerGamezone", buyerGamezone).put("buyerWeixin", buyerWeixin).getBody();
    }

    /**
     * addressId is sent as an int, while orderNo and voucherNo are Strings.
     */
    public static RequestBody submitOrder(String orderNo, int addressId, String voucherNo) {
        return ApiJson.newInstance().put("orderNo", orderNo).put("addressId", addressId).put("voucherNo", voucherNo)
                .getBody();
    }

    /**
     * The paging pair plus custNo, with the three keys added in that order.
     */
    public static RequestBody giftReceiveViews(int pageSize, int currentPage, String custNo) {
        return ApiJson.newInstance().put("pageSize", pageSize).put("currentPage", currentPage).put("custNo", custNo)
                .getBody();
    }
}
