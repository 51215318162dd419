/*
 * Static helpers that build JSON bodies for content list, comment and reply requests. Each starts
 * a fresh ApiJson, chains one put per argument and returns the finished RequestBody. The paged
 * helpers send pageSize and currentPage as JSON numbers, exactly as passed.
 */
package com.renrano.gb.model.api;

import okhttp3.RequestBody;

public class InfoJson {
    /**
     * String arguments use ApiJson's Object overload, so a null productCode is left out of the
     * body rather than sent as null.
     */
    public static RequestBody viewsHome(int pageSize, int currentPage, String productCode) {
        return ApiJson.newInstance()
                .put("pageSize", pageSize)
                .put("currentPage", currentPage)
                .put("productCode", productCode)
                .getBody();
    }

    public static RequestBody commentViewsHot(String productId) {
        return ApiJson.newInstance()
                .put("productId", productId)
                .getBody();
    }

    public static RequestBody getArticleList(int pageSize, int currentPage, String productCode, String method) {
        return ApiJson.newInstance()
                .put("pageSize", pageSize)
                .put("currentPage", currentPage)
                .put("productCode", productCode)
                .put("method", method)
                .getBody();
    }

    public static RequestBody getCollectionList(int pageSize, int currentPage) {
        return ApiJson.newInstance()
                .put("pageSize", pageSize)
                .put("currentPage", currentPage)
                .getBody();
    }

    public static RequestBody getReplyList(int pageSize, int currentPage, String productId) {
        return ApiJson.newInstance()
                .put("pageSize", pageSize)
                .put("currentPage", currentPage)
                .put("productId", productId)
                .getBody();
    }

    /**
     * parentId takes the long overload and is sent as a JSON number, while productId stays a JSON
     * string; for example productId "5", parentId 0 gives "productId":"5","parentId":0.
     */
    public static RequestBody sendReply(String productId, String productCode, long parentId, String content) {
        return ApiJson.newInstance()
                .put("productId", productId)
                .put("productCode", productCode)
                .put("parentId", parentId)
                .put("content", content)
                .getBody();
    }
}
