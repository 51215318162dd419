/*
 * Connects PublishTraceActivity's view fields to the views under a given root and routes clicks on
 * the event name, delete-location and delete-event views to onViewClicked. Each lookup throws when
 * the id is absent or the view has another type, so the layout must hold all ten views. The three
 * clickable views are kept so unbind can detach their listeners; unbind also nulls the activity's
 * fields and fails when called a second time.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyControlVideo;

public class PublishTraceActivity_ViewBinding implements Unbinder {
    private PublishTraceActivity target;

    /**
     * Held only so unbind can remove the click listeners set below.
     */
    private View viewEventName;
    private View viewDeleteLocation;
    private View viewDeleteEvent;

    @UiThread
    public PublishTraceActivity_ViewBinding(final PublishTraceActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mTrendContent = Utils.findRequiredViewAsType(source, R.id.trendContent, "field 'mTrendContent'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.eventName, "field 'mEventName' and method 'onViewClicked'");
        target.mEventName = Utils.castView(view, R.id.eventName, "field 'mEventName'", TextView.class);
        viewEventName = view;
        // DebouncingOnClickListener collapses rapid repeated taps into a single call to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLocationText = Utils.findRequiredViewAsType(source, R.id.locationText, "field 'mLocationText'", TextView.class);
        target.mEvent = Utils.findRequiredViewAsType(source, R.id.event, "field 'mEvent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.deleteLocation, "field 'mDeleteLocation' and method 'onViewClicked'");
        target.mDeleteLocation = Utils.castView(view, R.id.deleteLocation, "field 'mDeleteLocation'", ImageView.class);
        viewDeleteLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteEvent, "field 'mDeleteEvent' and method 'onViewClicked'");
        target.mDeleteEvent = Utils.castView(view, R.id.deleteEvent, "field 'mDeleteEvent'", ImageView.class);
        viewDeleteEvent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEmptyControlVideo = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mEmptyControlVideo'", EmptyControlVideo.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second call hits the null check and throws
        // instead of clearing twice.
        PublishTraceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleBar = null;
        target.mTrendContent = null;
        target.mRecyclerView = null;
        target.mLocation = null;
        target.mEventName = null;
        target.mLocationText = null;
        target.mEvent = null;
        target.mDeleteLocation = null;
        target.mDeleteEvent = null;
        target.mEmptyControlVideo = null;

        viewEventName.setOnClickListener(null);
        viewEventName = null;
        viewDeleteLocation.setOnClickListener(null);
        viewDeleteLocation = null;
        viewDeleteEvent.setOnClickListener(null);
        viewDeleteEvent = null;
    }
}
