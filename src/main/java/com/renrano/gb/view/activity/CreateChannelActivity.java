/*
 * Collects a channel request. The user picks one of three sources and types a demand, and confirm
 * sends both to ChannelOpinionPresenter. The presenter is attached in initData and detached in
 * onDestroy, and onOpinionSubmitted clears the text after success. A finger-down outside the text
 * field hides the keyboard.
 */
package com.renrano.gb.view.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.presenter.ChannelOpinionPresenter;
import com.renrano.gb.utils.KeyboardUtils;

import javax.inject.Inject;

public class CreateChannelActivity extends BaseActivity
  implements ChannelOpinionPresenter.ChannelOpinionView {

  @BindView(R.id.channelTypeGroup)
  LinearLayout mChannelTypeGroup;
  @BindView(R.id.et_demand)
  EditText mEtDemand;
  @Inject
  ChannelOpinionPresenter presenter;
  /**
   * Indexed by selectedSource, so the 0, 1 and 2 set in the click handler must match this order.
   */
  String[] channelSources = new String[]{"weibo", "weixin", "hupu"};
  /**
   * -1 means no source chosen yet, and confirm refuses to submit in that case.
   */
  private int selectedSource = -1;

  @Override
  protected void initData() {
    presenter.attachView(this);
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector viewInjector) {
    viewInjector.inject(this);
  }

  @Override
  protected View createContentView() {
    return View.inflate(this, R.layout.wrapper_activity_create_channel, null);
  }

  /**
   * Every child is cleared first, so the tapped view always ends up selected; tapping it again
   * does not deselect it.
   */
  private void toggleSelection(View view) {
    clearSelections();
    view.setSelected(!view.isSelected());
  }

  /**
   * Confirm checks the trimmed text before the source, so when both are missing only the text
   * prompt shows.
   */
  @OnClick({R.id.webo, R.id.weixin, R.id.hupu, R.id.confirm})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.webo) {
      selectedSource = 0;
      toggleSelection(view);
    } else if (id == R.id.weixin) {
      selectedSource = 1;
      toggleSelection(view);
    } else if (id == R.id.hupu) {
      selectedSource = 2;
      toggleSelection(view);
    } else if (id == R.id.confirm) {
      String s = mEtDemand.getText().toString().trim();
      if (StringUtils.isEmpty((CharSequence) s)) {
        ToastUtils.show("请输入您的需求");
        return;
      }
      if (selectedSource < 0) {
        ToastUtils.show("还未选择来源哦");
        return;
      }
      String channelSource = channelSources[selectedSource];
      presenter.submitChannelOpinion(channelSource, s);
    }
  }

  public void clearSelections() {
    int i = mChannelTypeGroup.getChildCount();
    for (int index = 0; index < i; index++) {
      mChannelTypeGroup.getChildAt(index).setSelected(false);
    }
  }

  /**
   * On a finger-down, the keyboard hides and focus clears when the focused view calls for it and
   * the touch lands outside the demand field.
   */
  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (KeyboardUtils.shouldHideKeyboard(v, ev)
        && KeyboardUtils.isTouchOutsideView(ev, mEtDemand)) {
        KeyboardUtils.hideKeyboard(getApplicationContext(), v.getWindowToken());
        v.clearFocus();
      }
      return super.dispatchTouchEvent(ev);
    }
    // Other actions go to the window first, then to this activity's onTouchEvent
    return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  /**
   * Only the text is cleared after success; the chosen source stays selected.
   */
  @Override
  public void onOpinionSubmitted() {
    mEtDemand.setText("");
    mEtDemand.clearFocus();
    ToastUtils.show("提交成功！");
  }
}
