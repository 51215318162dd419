/*
 * Static builders for the JSON bodies used by MemberApi and GtonApi. Each starts a fresh ApiJson,
 * puts one argument per fixed key and returns the RequestBody, so the key spellings here decide
 * what the server receives. int, long and boolean arguments become JSON numbers and booleans.
 * String arguments go through the Object overload, where null drops the key.
 */
package com.renrano.gb.model.api;

import okhttp3.RequestBody;

public class MemberJson {
    /**
     * The password is put exactly as given; no transformation is applied here.
     */
    public static RequestBody login(String phone, String password) {
        return ApiJson.newInstance()
                .put("phone", phone)
                .put("password", password)
                .getBody();
    }

    public static RequestBody register(String phone, String password, String verifyCode) {
        return ApiJson.newInstance()
                .put("phone", phone)
                .put("password", password)
                .put("verifyCode", verifyCode)
                .getBody();
    }

    public static RequestBody wxLogin(String code, String state) {
        return ApiJson.newInstance()
                .put("code", code)
                .put("state", state)
                .getBody();
    }

    /**
     * The second key is qqOpenid, spelled differently from the qqOpenId parameter name.
     */
    public static RequestBody qqLogin(String accessToken, String qqOpenId) {
        return ApiJson.newInstance()
                .put("accessToken", accessToken)
                .put("qqOpenid", qqOpenId)
                .getBody();
    }

    public static RequestBody wbLogin(String accessToken, String uid, String refreshToken) {
        return ApiJson.newInstance()
                .put("accessToken", accessToken)
                .put("uid", uid)
                .put("refreshToken", refreshToken)
                .getBody();
    }

    /**
     * Province, city and area are each sent twice, as an int code and as a name. For example,
     * provinceCode 11 and doDefault true give "provinceCode":11 and "doDefault":true, both
     * unquoted.
     */
    public static RequestBody addAddress(
            String name,
            String phone,
            int provinceCode,
            String province,
            int cityCode,
            String city,
            int areaCode,
            String area,
            String street,
            String address,
            boolean doDefault) {
        return ApiJson.newInstance()
                .put("name", name)
                .put("phone", phone)
                .put("provinceCode", provinceCode)
                .put("province", province)
                .put("cityCode", cityCode)
                .put("city", city)
                .put("areaCode", areaCode)
                .put("area", area)
                .put("street", street)
                .put("address", address)
                .put("doDefault", doDefault)
                .getBody();
    }

    /**
     * Both passwords are put exactly as given, under oldPassword and password.
     */
    public static RequestBody restPwd(String oldPassword, String password) {
        return ApiJson.newInstance()
                .put("oldPassword", oldPassword)
                .put("password", password)
                .getBody();
    }

    /**
     * Generic paging body with only page size and page number. currentPage is forwarded unchanged,
     * so the caller must use whatever page base the server counts from.
     */
    public static RequestBody pageView(int pageSize, int currentPage) {
        return ApiJson.newInstance()
                .put("pageSize", pageSize)
                .put("currentPage", currentPage)
                .getBody();
    }

    /**
     * The key is all lowercase custno, while socialFollows and fansRanking use custNo.
     */
    public static RequestBody set(String custno) {
        return ApiJson.newInstance()
                .put("custno", custno)
                .getBody();

    }

    /**
     * Puts the same three keys in the same order as fansRanking, so both give identical bodies for
     * identical arguments.
     */
    public static RequestBody socialFollows(int pageSize, int currentPage, String custNo) {
        return ApiJson.newInstance()
                .put("pageSize", pageSize)
                .put("currentPage", currentPage)
                .put("custNo", custNo)
                .getBody();
    }

    /**
     * sortRule is passed through as a free string with no check against allowed values.
     */
    public static RequestBody momentRanking(int pageSize, int currentPage, String sortRule) {
        return ApiJson.newInstance()
                .put("pageSize", pageSize)
                .put("currentPage", currentPage)
                .put("sortRule", sortRule)
                .getBody();
    }

    public static RequestBody fansRanking(int pageSize, int currentPage, String custNo) {
        return ApiJson.newInstance()
                .put("pageSize", pageSize)
                .put("currentPage", currentPage)
                .put("custNo", custNo)
                .getBody();
    }

    /**
     * Single toCustNo field, the shape GtonApi.sendHello takes as its body.
     */
    public static RequestBody sendHello(String toCustNo) {
        return ApiJson.newInstance()
                .put("toCustNo", toCustNo)
                .getBody();
    }


    public static RequestBody opinion(String content) {
        return ApiJson.newInstance()
                .put("content", content)
                .getBody();
    }

    /**
     * Same keys as register; only the target endpoint differs.
     */
    public static RequestBody lostFind(String phone, String password, String verifyCode) {
        return ApiJson.newInstance()
                .put("phone", phone)
                .put("password", password)
                .put("verifyCode", verifyCode)
                .getBody();
    }

    public static RequestBody voucherViews(int pageSize, int currentPage, String productCode) {
        return ApiJson.newInstance()
                .put("pageSize", pageSize)
                .put("currentPage", currentPage)
                .put("productCode", productCode)
                .getBody();
    }

    /**
     * msgType is an int and is sent as a JSON number next to the paging fields.
     */
    public static RequestBody socilaMessageView(int pageSize, int currentPage, int msgType) {
        return ApiJson.newInstance()
                .put("pageSize", pageSize)
                .put("currentPage", currentPage)
                .put("msgType", msgType)
                .getBody();
    }

    /**
     * The SMS code goes under yzCode here, not verifyCode.
     */
    public static RequestBody userBinding(String phone, String yzCode, String password) {
        return ApiJson.newInstance()
                .put("phone", phone)
                .put("yzCode", yzCode)
                .put("password", password)
                .getBody();
    }
}
