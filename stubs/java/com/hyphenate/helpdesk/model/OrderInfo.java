// Stand-in for the kefu helpdesk SDK (com.hyphenate.helpdesk.model.OrderInfo): only the members
// this app calls.
package com.hyphenate.helpdesk.model;

import org.json.JSONObject;

/**
 * An order or goods card sent with a message (attribute "order"): title, order title, price,
 * description and image.
 */
public class OrderInfo extends Content {

    OrderInfo(JSONObject content) {
        super(content);
    }

    @Override
    public String getName() {
        return "order";
    }

    public OrderInfo title(String title) {
        put("title", title);
        return this;
    }

    public OrderInfo orderTitle(String orderTitle) {
        put("order_title", orderTitle);
        return this;
    }

    public OrderInfo price(String price) {
        put("price", price);
        return this;
    }

    public OrderInfo desc(String desc) {
        put("desc", desc);
        return this;
    }

    public OrderInfo imageUrl(String imageUrl) {
        put("img_url", imageUrl);
        return this;
    }
}
