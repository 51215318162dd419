/*
 * Opens the customer-service chat screen. It reuses an earlier chat-client login or logs in with
 * the user's customer number, then builds a ChatActivity intent from the intent extras and
 * finishes itself. A progress dialog covers the wait, and cancelling it sets active to false so
 * that login callbacks arriving later are ignored. The login callbacks post their UI work with
 * runOnUiThread.
 */
package com.renrano.gb.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.cache.UserCacheManager;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.SubOrderViewDTOListBean;
import com.renrano.gb.model.domain.shop.GoodsDetailBean;
import com.renrano.gb.model.domain.thirdpart.HyphenateUser;
import com.renrano.gb.utils.hyphenate.HelpdeskFactory;

import java.lang.ref.WeakReference;

public class HyphenateLoginActivity extends AppCompatActivity {
  private ProgressDialog progressDialog;
  /**
   * Set true when a login starts and false when the dialog is cancelled; both login callbacks
   * check it before acting.
   */
  private boolean active;
  /**
   * Chooses which extras openServiceChat copies into the chat bundle: 1 for the order, 3 for the
   * goods, anything else for none.
   */
  private int messageType;
  /**
   * 1 or 2 selects a schedule queue type; any other value leaves the type null.
   */
  private int messageTo;
  private SubOrderViewDTOListBean subOrder;
  private GoodsDetailBean goodsDetail;
  private String orderNo;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    UserBean user = getIntent().getParcelableExtra("userBean");
    messageType = intent.getIntExtra("message_type", 0);
    messageTo = intent.getIntExtra("message_to", 0);
    // An existing session skips login and goes straight to the chat. Otherwise a login is tried
    // only when the user extra has a non-empty customer number; if neither holds, nothing is
    // started here.
    if (ChatClient.getInstance().isLoggedInBefore()) {
      showLoadingDialog();
      // showLoadingDialog only prepares the dialog, so it has to be shown here.
      progressDialog.show();
      openServiceChat();
    } else if (user != null && !StringUtils.isEmpty(user.getCustNo())) {
      loginWithCustNo(user.getCustNo());
    }
  }

  private void loginWithCustNo(String custNo) {
    // The customer number is used as both the user name and the password.
    login3(custNo, custNo);
  }

  private void login3(String userNamer, String pwd) {
    active = true;
    showLoadingDialog();
    // Skips the show call when the dialog is already visible.
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
    ChatClient.getInstance().login(userNamer, pwd, new Callback() {

      @Override
      public void onSuccess() {
        // After the dialog is cancelled, a late success opens no chat.
        if (!active) {
          return;
        }
        openServiceChat();
      }

      @Override
      public void onProgress(int progress, String status) {

      }

      @Override
      public void onError(int code, String error) {
        final String msg = "login fail,code:" + code + ",error:" + error;
        if (!active) {
          return;
        }
        // On failure the dialog is dismissed, a failure toast is shown and the activity closes.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            progressDialog.dismiss();
            Toast.makeText(HyphenateLoginActivity.this,
              getResources().getString(R.string.is_contact_failure), Toast.LENGTH_SHORT).show();
            finish();
          }
        });
      }
    });
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Registered with UIProvider only while in the foreground: pushed in onResume, popped here.
    UIProvider.getInstance().popActivity(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    UIProvider.getInstance().pushActivity(this);
  }

  /**
   * Creates the dialog once and reuses it. Touches outside it do not cancel it, so only an
   * explicit cancel, such as back, clears active.
   */
  private ProgressDialog ensureProgressDialog() {
    if (progressDialog == null) {
      WeakReference<Context> contextWeakReference = new WeakReference<Context>(HyphenateLoginActivity.this);
      progressDialog = new ProgressDialog(contextWeakReference.get());
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setOnCancelListener(
        new android.content.DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            active = false;
          }
        });
    }
    return progressDialog;
  }

  private void showLoadingDialog() {
    progressDialog = ensureProgressDialog();
    // The message is set on every call, including when the dialog is reused.
    progressDialog.setMessage(getResources().getString(R.string.is_contact_customer));
  }

  private void openServiceChat() {
    HyphenateUser hyphenateUser = new HyphenateUser();
    hyphenateUser.setUserId("YOUR_IM_SERVICE_NUMBER");
    hyphenateUser.setNickName("客服");
    hyphenateUser.setAvatarUrl("http://assets.example/app/member/default_head.png");
    UserCacheManager.save(hyphenateUser);
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Skips dismissing the dialog when the activity is already finishing.
        if (!isFinishing()) {
          progressDialog.dismiss();
        }
        String type = null;
        switch (messageTo) {
          case 1:
            type = "售前";
            break;

          case 2:
            type = "售后";
            break;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("message_type", messageType);
        // Type 1 forwards the order number and sub-order from this activity's intent, and type 3
        // forwards the goods detail. Type 2 and unknown values send only message_type.
        switch (messageType) {
          case 1://附带订单信息
            orderNo = getIntent().getStringExtra("orderNo");
            subOrder = getIntent().getParcelableExtra("subOrderViewDTOBean");
            bundle.putString("orderNo", orderNo);
            bundle.putParcelable("subOrderViewDTOBean", subOrder);
            break;
          case 2:
            break;
          case 3://附带商品信息
            goodsDetail = getIntent().getParcelableExtra("goodsDetailBean");
            bundle.putParcelable("goodsDetailBean", goodsDetail);
            break;
        }
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation("YOUR_IM_SERVICE_NUMBER");
        String titleName = null;
        // If the conversation has no official account, the title stays null.
        if (conversation.getOfficialAccount() != null) {
          titleName = conversation.getOfficialAccount().getName();
        }
        Intent intent = new IntentBuilder(HyphenateLoginActivity.this)
          .setTargetClass(ChatActivity.class)
          .setVisitorInfo(HelpdeskFactory.createVisitorInfo())
          .setServiceIMNumber("YOUR_IM_SERVICE_NUMBER")
          .setScheduleQueue(HelpdeskFactory.createQueueIdentityInfo(type))
          .setTitleName(titleName)
          .setShowUserNick(true)
          .setBundle(bundle)
          .build();
        startActivity(intent);
        // Finishing after starting the chat takes this screen off the back stack, so back from the
        // chat does not return here.
        finish();
      }
    });
  }
}
