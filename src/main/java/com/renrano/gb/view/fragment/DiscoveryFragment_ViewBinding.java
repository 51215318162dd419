/*
 * Binds the fragment's four view fields and ten click targets from the inflated view, sending
 * every click to onViewClicked through ButterKnife's DebouncingOnClickListener. The constructor
 * does all lookups at once. unbind undoes them: it clears the fragment fields, removes each
 * listener and drops its own references, and may run only once.
 */
package com.renrano.gb.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the already-unbound marker checked there.
   */
  private DiscoveryFragment target;

  /**
   * Each click view is kept only so unbind can later remove its listener.
   */
  private View infoCardView;

  private View traceView;

  private View eventView;

  private View shopView;

  private View wallView;

  private View rankListView;

  private View identifyView;

  private View watchIdentifyView;

  private View clubView;

  private View btn_privacy_policy;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description when the id is not
    // found under source, so every id bound here must exist in the view passed in.
    target.mBlank = Utils.findRequiredView(source, R.id.blank, "field 'mBlank'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mNick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'mNick'", TextView.class);
    // infoCard is both a field and a click target, so one lookup serves both, and castView then
    // checks that the view is a CardView.
    view = Utils.findRequiredView(source, R.id.infoCard, "field 'mInfoCard' and method 'onViewClicked'");
    target.mInfoCard = Utils.castView(view, R.id.infoCard, "field 'mInfoCard'", CardView.class);
    infoCardView = view;
    // The debouncing listener drops a click that arrives before it re-enables itself, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.trace, "method 'onViewClicked'");
    traceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.event, "method 'onViewClicked'");
    eventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop, "method 'onViewClicked'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wall, "method 'onViewClicked'");
    wallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rankList, "method 'onViewClicked'");
    rankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.identify, "method 'onViewClicked'");
    identifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watchIdentify, "method 'onViewClicked'");
    watchIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.club, "method 'onViewClicked'");
    clubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'onViewClicked'");
    btn_privacy_policy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // A second call throws here, because the first call cleared target before doing any other
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlank = null;
    target.mAvatar = null;
    target.mNick = null;
    target.mInfoCard = null;

    // Each anonymous listener captures the fragment, so clearing them keeps these views from
    // holding it after unbind.
    infoCardView.setOnClickListener(null);
    infoCardView = null;
    traceView.setOnClickListener(null);
    traceView = null;
    eventView.setOnClickListener(null);
    eventView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    wallView.setOnClickListener(null);
    wallView = null;
    rankListView.setOnClickListener(null);
    rankListView = null;
    identifyView.setOnClickListener(null);
    identifyView = null;
    watchIdentifyView.setOnClickListener(null);
    watchIdentifyView = null;
    clubView.setOnClickListener(null);
    clubView = null;
    btn_privacy_policy.setOnClickListener(null);
    btn_privacy_policy = null;
  }
}
