/*
 * Runs the splash screen. It first requires either a system permission or the write-settings
 * grant, then registers on the default EventBus and posts an InitEvent. When an
 * InitFinishInitEvent arrives, the presenter's checkOpen runs, and the SplashView callbacks decide
 * the next step. showOpenResult loads ads and schedules the move to MainActivity, and a tapped
 * linkable ad can open MainActivity earlier. The adClicked flag stops the scheduled jump from
 * opening it a second time.
 */
package com.renrano.gb.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.mvp.IView;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.presenter.SplashPresenter;
import com.renrano.gb.utils.DelayUtils;
import com.renrano.gb.model.domain.info.AdBean;
import com.renrano.gb.model.eventbus.InitEvent;
import com.renrano.gb.model.eventbus.InitFinishInitEvent;
import com.renrano.gb.model.net.TokenManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseEasyPermitActivity implements IView, SplashPresenter.SplashView {

  @BindView(R.id.banner)
  ImageView mBanner;

  SplashPresenter presenter;

  /**
   * Recorded when initData runs. It is passed as the reference time to the delayed jump in
   * showOpenResult, while showError passes the current time instead.
   */
  private long startTime;


  /**
   * Set once an ad tap has started MainActivity. From then on jumpToMain does nothing, so a
   * pending delayed jump cannot open a second MainActivity.
   */
  private boolean adClicked;

  private void jumpToMain() {
    if (!adClicked) {
      startActivity(new Intent(this, MainActivity.class));
      overridePendingTransition(R.anim.app_enter, R.anim.app_exit);
      finish();
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  private void openWriteSettings() {
    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
    intent.setData(Uri.parse("package:" + getPackageName()));
    // The result comes back to onActivityResult, which rechecks the grant for any request code.
    startActivityForResult(intent, 111);
  }


  private void showPermissionDialog() {
    SweetAlertDialog dialog = new SweetAlertDialog(this);
    dialog.setContentText(getString(R.string.write_settings_hint));
    dialog.setCancelText(getString(R.string.cancel_space));
    dialog.setConfirmText(getString(R.string.confirm_with_space));
    dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog mySweetAlertDialog) {
        openWriteSettings();
        mySweetAlertDialog.cancel();
      }
    });
    dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog mySweetAlertDialog) {
        // Cancelling closes the splash screen, so the app does not continue without the grant.
        finish();
      }
    });
    dialog.show();
  }

  private void registerAndInit() {
    // Registering before posting means this activity is already subscribed if an
    // InitFinishInitEvent is posted in response.
    EventBus.getDefault().register(this);
    EventBus.getDefault().post(new InitEvent());
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector component) {
    component.inject(this);
  }

  @Override
  public void showAds(final ArrayList<AdBean> adBeans) {
    // An empty list leaves the banner unchanged. Only the first ad is shown, whatever the list
    // size.
    if (adBeans.size() <= 0)
      return;
    final AdBean ad = adBeans.get(0);
    ImageRequest<Drawable> request = ImageLoader.with(this)
        .load(ad.getPictureUrl());
    request.applyDefaultOptions();
    request.into(mBanner);
    mBanner.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        final String url = ad.getAdUrl();
        // The tap is ignored unless the ad is linkable and has a URL. Then MainActivity starts
        // with the URL under "adUrl".
        if (ad.getCanLink() != 1 || StringUtils.isEmpty((CharSequence) url))
          return;
        adClicked = true;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putExtra("adUrl", url);
        startActivity(intent);
        overridePendingTransition(R.anim.app_enter, R.anim.app_exit);
        finish();
      }
    });

  }

  @Override
  public void showError() {
    // With a stored token the app goes straight to MainActivity. Without one, checkOpen is called
    // again after a 1000 ms delay counted from now.
    String token = TokenManager.getToken();
    if (!StringUtils.isEmpty((CharSequence) token)) {
      jumpToMain();
    } else {
      DelayUtils.runAfterDelay(System.currentTimeMillis(), 1000, new DelayUtils.DelayCallback() {

        @Override
        public void onDelayed() {
          presenter.checkOpen();
        }

      });
    }
  }

  @Override
  public void showLoading() {

  }


  @Override
  protected View createContentView() {
    return View.inflate(this, R.layout.warpper_activity_splash, null);
  }

  @Override
  protected void initData() {
    presenter.attachView(this);
    startTime = System.currentTimeMillis();
    boolean isWriteSettings = false;
    // Holding this permission, or having the write-settings grant on API 23 and above, is enough
    // to continue. Otherwise the dialog asks the user to grant it.
    String[] permissions = {"android.permission.CHANGE_NETWORK_STATE"};
    boolean hasPermission = EasyPermissions.hasPermissions(this, permissions);
    if (hasPermission)
      isWriteSettings = true;
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (Settings.System.canWrite(this))
        isWriteSettings = true;
    }

    if (isWriteSettings) {
      registerAndInit();
    } else {
      showPermissionDialog();
    }


  }

  @Override
  public void showOpenResult(String openResult) {
    // Ads are requested and the jump is scheduled together, so a banner shows only if the ads
    // arrive before the delay ends.
    presenter.loadAds(2);
    DelayUtils.runAfterDelay(startTime, 3000, new DelayUtils.DelayCallback() {

      @Override
      public void onDelayed() {
        jumpToMain();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Below API 23 nothing happens here. On API 23 and above, a grant starts initialization and
    // anything else brings the dialog back, so the user stays in this loop until granting or
    // cancelling.
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (Settings.System.canWrite(this))
        registerAndInit();
      else
        showPermissionDialog();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
    // Unregistering pairs with the register call in registerAndInit.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(InitFinishInitEvent initEvent) {
    // A null event is ignored. Otherwise initialization has finished and the open check starts.
    if (initEvent == null)
      return;
    presenter.checkOpen();

  }
}
