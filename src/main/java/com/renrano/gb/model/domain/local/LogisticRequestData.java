/*
 * Holds three strings for one request, and the only constructor takes all three, so every instance
 * starts with each value supplied (possibly as null); the setters can replace them afterwards.
 */
package com.renrano.gb.model.domain.local;

public class LogisticRequestData {
    //主要参数
    private String OrderCode;   //订单编号
    /**
     * Field names start with capitals, so code that reads fields by name, such as a reflective
     * JSON writer, sees OrderCode, ShipperCode and LogisticCode.
     */
    private String ShipperCode; //快递公司编码
    private String LogisticCode;    //运单编号

    public LogisticRequestData(String orderCode, String shipperCode, String logisticCode) {
        this.OrderCode = orderCode;
        this.ShipperCode = shipperCode;
        this.LogisticCode = logisticCode;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public void setLogisticCode(String logisticCode) {
        // No this. is needed because the capitalized field and the lowercase parameter have
        // different names.
        LogisticCode = logisticCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public void setShipperCode(String shipperCode) {
        ShipperCode = shipperCode;
    }
}
