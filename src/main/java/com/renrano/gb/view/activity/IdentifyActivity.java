/*
 * Entry screen for the identification feature: three buttons open watching, publishing and the
 * club, and the title bar's right view opens the user's own records. Publishing goes through
 * IdentifyPaymentPresenter, which calls back with showLoading, and then with showIdentifyPrice,
 * showError or showLoginRequired. The time recorded in showLoading is passed to DelayUtils
 * together with 1000 ms before a result is shown.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.mvp.IdentifyPaymentPresenter;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.order.IdentifyPriceBean;
import com.renrano.gb.model.status.ProductCode;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.view.widget.popup.PopupHelper;

import java.util.List;

import javax.inject.Inject;

public class IdentifyActivity extends BaseActivity implements
    IdentifyPaymentPresenter.IdentifyPaymentView {

  @Inject
  IdentifyPaymentPresenter presenter;
  @BindView(R.id.titleBar)
  TitleBar mTitleBar;

  /**
   * Set in showLoading and read by the two delayed callbacks; it stays 0 until the first load.
   */
  private long lastClickTime;

  @Override
  protected View createContentView() {
    return View.inflate(this, R.layout.wrapper_activity_identify, null);
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {
    injector.inject(this);
  }

  @Override
  protected void initData() {
    attachPresenter();
    initTitleBar();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  private void attachPresenter() {
    presenter.attachView(this);
  }

  private void initTitleBar() {
    mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // An empty list sends the user to login; otherwise only the first user is checked.
        List<UserBean> users = presenter.getUserList();
        if (users.size() < 1) {
          showLoginRequired();
          return;
        }
        Intent intent = new Intent(IdentifyActivity.this, MyIdentifyActivity.class);
        // The type check ignores case, so "member" and "Member" both give true.
        if ("MEMBER".equalsIgnoreCase(users.get(0).getType())) {
          intent.putExtra("member", true);
        } else {
          intent.putExtra("member", false);
        }
        startActivity(intent);
      }
    });
  }

  @OnClick({R.id.watchIdentify, R.id.PublishIdentify, R.id.club})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.watchIdentify:
        startActivity(new Intent(this, WatchIdentifyActivity.class));
        break;
      case R.id.PublishIdentify:
        // The presenter answers through the view callbacks below rather than returning a result
        // here.
        presenter.openIdentifyPaid(ProductCode.APPRAISAL.getCode(), 4005);
        break;
      case R.id.club:
        startActivity(new Intent(this, AppraiserClubActivity.class));
        break;
      default:
        break;
    }
  }

  @Override
  public void showError(final String message) {
    // The progress dialog is dismissed only inside the callback, so it stays visible until
    // DelayUtils runs it.
    DelayUtils.runAfterDelay(lastClickTime, 1000L, new DelayUtils.DelayCallback() {
      @Override
      public void onDelayed() {
        dismissProgress();
        PopupHelper.show(IdentifyActivity.this, 2, message);
      }
    });
  }

  @Override
  public void showLoading() {
    showProgress("");
    lastClickTime = System.currentTimeMillis();
  }

  @Override
  public void showLoginRequired() {
    Intent intent = new Intent(this, LoginActivity.class);
    intent.putExtra("request", true);
    startActivity(intent);
  }

  @Override
  public void showIdentifyPrice(final IdentifyPriceBean priceBean) {
    DelayUtils.runAfterDelay(lastClickTime, 1000L, new DelayUtils.DelayCallback() {
      @Override
      public void onDelayed() {
        dismissProgress();
        // Members go to publishing with their memberView, and every other user type goes to the
        // waiting screen.
        if ("MEMBER".equalsIgnoreCase(priceBean.getUserType())) {
          Intent intent = new Intent(IdentifyActivity.this, PublishIdentifyActivity.class);
          intent.putExtra("memberView", priceBean.getMemberView());
          startActivity(intent);
        } else {
          startActivity(new Intent(IdentifyActivity.this, WaitingIdentifyActivity.class));
        }
      }
    });
  }
}
