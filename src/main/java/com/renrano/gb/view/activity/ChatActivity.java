/*
 * Opens a customer-service chat that hosts ChatFragment and, on first creation, posts one message
 * chosen by the launching intent. onCreate reads the service IM number, adds the fragment with the
 * intent extras as its arguments, then calls handleExtras. handleExtras reads message_type from
 * the extra_bundle bundle and builds a goods, order or coin-mall card through the Hyphenate
 * helpdesk API. On recreation the existing fragment is looked up and no message is sent again, and
 * a new intent for a different service number finishes this screen and starts a fresh one.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.view.fragment.ChatFragment;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.order.SubOrderViewDTOListBean;
import com.renrano.gb.model.domain.shop.GoodsDetailBean;
import com.renrano.gb.utils.StatusBarUtils;
import com.renrano.gb.utils.StringIdentity;

import java.util.List;

/**
 * Chat screen hosting a {@link ChatFragment}.
 */
public class ChatActivity extends com.hyphenate.helpdesk.easeui.ui.BaseActivity {

    private ChatFragment chatFragment;
    /**
     * Recipient of every card message; it must be read from the intent before handleExtras runs.
     */
    String serviceImNumber;
    /**
     * Set from the bundle only for order messages, and used as both the message text and the card
     * title.
     */
    private String orderNo;

    /**
     * Sends an empty-text message carrying an order-info card whose only field is its title.
     */
    private void sendCoinMallMessage() {
        Message message = Message.createTxtSendMessage("", serviceImNumber);
        OrderInfo info = ContentFactory.createOrderInfo(null);
        info.title("金币商城");
        message.addContent(info);
        ChatClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Uses the first gallery image when the goods has any, otherwise its cover image. Unlike the
     * other builders, this message goes to saveMessage rather than sendMessage.
     */
    private void sendGoodsMessage(GoodsDetailBean mGoodsDetailBean) {
        String imgPath;
        List<GoodsDetailBean.ImgViewsBean> imgViewsBeans = mGoodsDetailBean.getImgViews();
        if (StringUtils.isEmpty(imgViewsBeans)) {
            imgPath = mGoodsDetailBean.getCoverImg();
        } else {
            imgPath = imgViewsBeans.get(0).getPath();
        }
        Message message = Message.createTxtSendMessage(mGoodsDetailBean.getName(), serviceImNumber);
        OrderInfo info = ContentFactory.createOrderInfo(null);
        // title, price and desc return the same card, so detailInfo and info refer to it. The
        // price is the formatted amount inserted into the price string resource.
        OrderInfo detailInfo = info.title("查看商品")
                .price(this.getString(R.string.price,
                        MoneyFormatter.format(mGoodsDetailBean.getPrice())))
                .desc(mGoodsDetailBean.getName());
        StringIdentity.identity(imgPath);
        detailInfo.imageUrl(imgPath);
        message.addContent(info);
        ChatClient.getInstance().chatManager().saveMessage(message);
    }

    /**
     * Builds the card from the first goods entry of the sub-order, with the sub-order name as the
     * card's order title under the order number.
     */
    private void sendOrderMessage(SubOrderViewDTOListBean order) {
        Message message = Message.createTxtSendMessage(orderNo, serviceImNumber);
        OrderInfo info = ContentFactory.createOrderInfo(null);
        SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean dtoList = (SubOrderViewDTOListBean.SubOrderGoodsViewDTOListBean) order.getSubOrderGoodsViewDTOList().get(0);
        String imgPath = dtoList.getGoodsImg();
        OrderInfo detailInfo = info.title(orderNo)
                .orderTitle(order.getName())
                .price(this.getString(R.string.price,
                        MoneyFormatter.format(order.getSubOrderAmt())))
                .desc(dtoList.getGoodsName());
        StringIdentity.identity(imgPath);
        detailInfo.imageUrl(imgPath);
        message.addContent(info);
        ChatClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * A missing message_type defaults to 3, the goods card. A value of 0 sends nothing, and values
     * outside 0 to 3 match no case.
     */
    private void handleExtras() {
        Bundle bundle = getIntent().getBundleExtra("extra_bundle");
        if (bundle != null) {
            int messageType = bundle.getInt("message_type", 3);
            switch (messageType) {
                case 0:
                    //no extra message
                    break;
                case 1:
                    //send order message
                    orderNo = bundle.getString("orderNo");
                    sendOrderMessage((SubOrderViewDTOListBean) bundle.getParcelable("subOrderViewDTOBean"));
                    break;
                case 2:
                    //send mall message
                    sendCoinMallMessage();
                    break;
                case 3:
                    //send goods message
                    sendGoodsMessage((GoodsDetailBean) bundle.getParcelable("goodsDetailBean"));
                    break;
            }
        }
    }

    public void setupStatusBar() {
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.wrapperColorBackground), 1);
        StatusBarUtils.setDarkMode(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_chat);
        // Status bar styling only runs on KitKat or newer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            setupStatusBar();
        }

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            serviceImNumber =
                bundle.getString("extra_service_im_number");
        }
        // Only a fresh start adds the fragment and sends the initial message. After recreation the
        // fragment manager has restored the fragment, so it is fetched from the container instead.
        if (savedInstanceState == null) {
            chatFragment = new ChatFragment();
            //set arguments
            chatFragment.setArguments(bundle);

            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, chatFragment)
                .commit();

            handleExtras();
        } else {
            chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }

    /**
     * setIntent makes later getIntent calls return the new intent. An equal service number keeps
     * this screen; a different one finishes it and relaunches with the new intent, so the new chat
     * starts with a fresh fragment and extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String serviceIMNumber =
                intent.getStringExtra("extra_service_im_number");

        if (android.text.TextUtils.equals(serviceImNumber, serviceIMNumber)) {
            super.onNewIntent(intent);
        }else {
            finish();
            startActivity(intent);
        }
    }
}
