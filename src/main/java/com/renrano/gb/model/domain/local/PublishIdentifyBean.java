/*
 * Gathers the values for one publish request: product identifiers, an int eventCode, a
 * description, a status, a list of image URL strings and two nested form objects. The outer bean
 * only keeps references, so a caller builds an OrderFormDTO and an ArticleFormDTO, fills them,
 * then hands them in with the setters. A form that is never set stays null. Both nested classes
 * are static, so they are created without an outer instance, for example new
 * PublishIdentifyBean.OrderFormDTO().
 */
package com.renrano.gb.model.domain.local;

import java.util.List;

public class PublishIdentifyBean {

    private String productCode;
    /**
     * An int like CreateOrderBean's eventCode; it reads 0 until setEventCode runs.
     */
    private int eventCode;
    private String productId;
    private OrderFormDTO orderFormDTO;
    private ArticleFormDTO articleFormDTO;
    private String description;
    private String status;
    /**
     * Stores the list the caller passes, not a copy, so adding a URL to that list later also
     * changes this bean.
     */
    private List<String> imgUrlList;

    public ArticleFormDTO getArticleFormDTO() {
        return articleFormDTO;
    }

    public String getDescription() {
        return description;
    }

    public int getEventCode() {
        return eventCode;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public OrderFormDTO getOrderFormDTO() {
        return orderFormDTO;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getStatus() {
        return status;
    }

    public void setArticleFormDTO(ArticleFormDTO articleFormDTO) {
        this.articleFormDTO = articleFormDTO;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setOrderFormDTO(OrderFormDTO orderFormDTO) {
        this.orderFormDTO = orderFormDTO;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class OrderFormDTO {

        /**
         * Both amounts are long and default to 0, so here an unset amount cannot be told apart
         * from an explicit zero.
         */
        private long orderAmt;
        private String orderNo;
        /**
         * payType and voucherNo are free-form strings; this class checks no values.
         */
        private String payType;
        private long voucherAmt;
        private String voucherNo;

        public long getOrderAmt() {
            return orderAmt;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayType() {
            return payType;
        }

        public long getVoucherAmt() {
            return voucherAmt;
        }

        public String getVoucherNo() {
            return voucherNo;
        }

        public void setOrderAmt(long orderAmt) {
            this.orderAmt = orderAmt;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setVoucherAmt(long voucherAmt) {
            this.voucherAmt = voucherAmt;
        }

        public void setVoucherNo(String voucherNo) {
            this.voucherNo = voucherNo;
        }
    }

    /**
     * Holds only a title and a summary, both null unless set.
     */
    public static class ArticleFormDTO {

        private String summary;
        private String title;

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
