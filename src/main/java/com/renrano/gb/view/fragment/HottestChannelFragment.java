/*
 * Shows a ranked list of channels that ChannelRankingPresenter fetches with the "HOTTEST" key.
 * lazyLoad attaches the presenter as its view, sets up the RecyclerView and sends the first
 * request; results arrive in showChannelRanking. Later reloads come from onResume, onPageShown and
 * a successful result carrying resultCode 1111. Item taps open ChannelDetailActivity, and the
 * subscription state it returns is applied to the remembered item. Subscribe taps go through the
 * presenter, or to login when no user is present, and the presenter is detached in onDestroyView.
 */
package com.renrano.gb.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.ChannelRankAdapter;
import com.renrano.gb.model.domain.member.ChannelVOs;
import com.renrano.gb.presenter.ChannelRankingPresenter;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.activity.ChannelDetailActivity;
import com.renrano.gb.view.activity.LoginActivity;
import com.renrano.gb.view.widget.decoration.DividerDecoration;

import java.util.List;

import javax.inject.Inject;

public class HottestChannelFragment extends BaseFragment implements
    ChannelRankingPresenter.ChannelRankingView, ChannelRankAdapter.OnItemClickListener {
  @BindView(R.id.swipeTarget)
  RecyclerView mSwipeTarget;
  @Inject
  ChannelRankingPresenter presenter;
  @Inject
  ChannelRankAdapter adapter;

  /**
   * Holds the item last opened in the detail screen, so the subscription flag that screen returns
   * can be written back to it.
   */
  private ChannelVOs selectedChannel;

  private void loadChannels() {
    presenter.loadChannelRanking("HOTTEST");
  }

  @Override
  protected View createView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.warpper_fragment_hottest_channel, container,
        false);
  }

  public void startLogin() {
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra("request", true);
    startActivityForResult(intent, 12);
  }

  @Override
  protected void injectComponent(@NonNull ViewInjector injector) {
    injector.inject(this);
  }

  @Override
  public void onChannelSubscribed(ChannelVOs channelVOs) {
    // Flips the local flag once the presenter reports the subscription change, then redraws the
    // whole list.
    channelVOs.setDoSubscribe(!channelVOs.isDoSubscribe());
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showChannelRanking(List<ChannelVOs> channelVOs) {
    adapter.setList(channelVOs);
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void lazyLoad() {
    presenter.attachView(this);
    adapter.setOnItemClickListener(this);
    mSwipeTarget.setLayoutManager(new LinearLayoutManager(activity));
    mSwipeTarget.addItemDecoration(new DividerDecoration(activity, 0.0F));
    mSwipeTarget.setAdapter(adapter);
    // send request here
    loadChannels();
  }

  @Override
  protected void initTitle(String title) {
    // The passed title is ignored; the title always comes from the hottest string resource.
    this.title = ResourceUtils.getString2(R.string.hottest);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Branches on resultCode, not requestCode. Result 1111 with success true reloads the ranking,
    // and result 11 copies the returned subscribed flag onto selectedChannel.
    if (resultCode == 1111 && data != null) {
      boolean success = data.getBooleanExtra("success", false);
      if (success) {
        loadChannels();
      }
      return;
    }
    if (resultCode == 11 && data != null) {
      boolean subscribed = data.getBooleanExtra("subscribed", false);
      if (selectedChannel != null) {
        selectedChannel.setDoSubscribe(subscribed);
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onChannelItemClick(ChannelVOs item) {
    selectedChannel = item;
    Intent intent = new Intent(activity, ChannelDetailActivity.class);
    intent.putExtra("channelVOs", item);
    startActivityForResult(intent, 13);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.detachView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads only when isLoadNeeded() reports false; otherwise the first load is left to
    // lazyLoad.
    if (!isLoadNeeded()) {
      loadChannels();
    }
  }

  @Override
  public void onSubscribeClick(ChannelVOs item) {
    // When there is no user, login starts instead of a subscribe request.
    if (presenter.isUserEmpty()) {
      startLogin();
      return;
    }
    presenter.subscribeChannel(item);
  }

  @Override
  protected void onPageShown() {
    super.onPageShown();
    // Skips the reload until the view has been created.
    if (!isViewCreated()) {
      return;

    }
    loadChannels();
  }
}
