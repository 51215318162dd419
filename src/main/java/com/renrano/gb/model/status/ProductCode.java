/*
 * Maps numeric product code strings to constants carrying English and Chinese names plus a payment
 * note, which is empty for several entries; getByCode finds a constant by scanning values() for an
 * exact code match, and the four getters implement IEnum.
 */
package com.renrano.gb.model.status;

public enum  ProductCode implements IEnum{
    GOODS_SALE("8001","sale of goods", "销售商品","需要支付真实货币"),
    GOODS_PRESALE("8002","advance sale of goods", "预售商品","需要支付真实货币"),
    GOODS_RUSH("8003","rush for goods", "抢购商品",""),
    NEWS("8004","news", "新闻资讯",""),
    APPRAISAL("8005","appraisal", "鉴定","需要支付虚拟金币"),
    MOMENT("8006","moment", "日迹",""),
    GIFT("8008","gift", "礼物","需要支付虚拟金币"),
    EXCHANGE("8009","exchange", "兑换","需要支付虚拟金币"),
    CHANNEL("8101","channel", "频道",""),
    VOUCHER_TEMPLATE("8201","voucher template", "券模版",""),
    GOLD_RECHARGE("8801","recharge gold", "金币充值","充值虚拟金币"),
    GOLD_REWARD("8802","reward gold", "金币打赏","转账虚拟金币");
    /**
     * Codes are unique four-digit strings; the 8001 to 8009 run has no 8007, so getByCode("8007")
     * returns null.
     */
    private String code;
    private String englishName;
    private String chineseName;
    private String description;



    ProductCode(String code, String englishName , String chineseName,  String description) {
        this.code = code;
        this.englishName =  englishName;
        this.chineseName = chineseName;
        this.description = description;
    }

    /**
     * Comparison is exact string equality, so "8005" gives APPRAISAL but " 8005" or null gives
     * null rather than an exception.
     */
    public static ProductCode getByCode(String code){
        ProductCode[] values = ProductCode.values();
        for (ProductCode item :
                values) {
            if (item.getCode().equals(code)){
                return item;
            }
        }
        return null;
    }

    @Override
    public String getChineseName() {
        return chineseName;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getEnglishName() {
        return englishName;
    }
}
