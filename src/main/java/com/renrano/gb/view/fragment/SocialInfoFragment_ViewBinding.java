/*
 * Binds SocialInfoFragment's twelve view fields from an inflated layout. It routes taps on the
 * user info button, the album row and the channel row, each debounced, to the fragment's
 * onViewClicked. unbind nulls every field and removes the three listeners, and it may run only
 * once per binding.
 */
package com.renrano.gb.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrano.gb.R;
import com.renrano.gb.view.widget.EmptyView;

public class SocialInfoFragment_ViewBinding implements Unbinder {
    private SocialInfoFragment target;

    /**
     * The three clickable views are held here because unbind nulls the fragment's fields before it
     * removes their listeners.
     */
    private View btnUserInfoView;
    private View albumView;
    private View channelView;

    @UiThread
    public SocialInfoFragment_ViewBinding(final SocialInfoFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field, after the cast to LinearLayout, and the click
        // listener; the description string names both in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.btnUserInfo, "field 'mBtnUserInfo' and method 'onViewClicked'");
        target.mBtnUserInfo = Utils.castView(view, R.id.btnUserInfo, "field 'mBtnUserInfo'", LinearLayout.class);
        btnUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The plain fields only need a typed lookup, since no handler is attached to them.
        target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
        target.mEmotion = Utils.findRequiredViewAsType(source, R.id.emotion, "field 'mEmotion'", TextView.class);
        target.mHobbyInfo = Utils.findRequiredViewAsType(source, R.id.hobbyInfo, "field 'mHobbyInfo'", TextView.class);
        // The album and channel rows follow the same lookup, cast and listener steps as the user
        // info button.
        view = Utils.findRequiredView(source, R.id.album, "field 'mAlbum' and method 'onViewClicked'");
        target.mAlbum = Utils.castView(view, R.id.album, "field 'mAlbum'", LinearLayout.class);
        albumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvAlbum = Utils.findRequiredViewAsType(source, R.id.rvAlbum, "field 'mRvAlbum'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.channel, "field 'mChannel' and method 'onViewClicked'");
        target.mChannel = Utils.castView(view, R.id.channel, "field 'mChannel'", LinearLayout.class);
        channelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvChannel = Utils.findRequiredViewAsType(source, R.id.rvChannel, "field 'mRvChannel'", RecyclerView.class);
        target.mChannelEmptyView = Utils.findRequiredViewAsType(source, R.id.channelEmptyView, "field 'mChannelEmptyView'", EmptyView.class);
        target.mAlbumTitle = Utils.findRequiredViewAsType(source, R.id.albumTitle, "field 'mAlbumTitle'", TextView.class);
        target.mChannelTitle = Utils.findRequiredViewAsType(source, R.id.channelTitle, "field 'mChannelTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final SocialInfoFragment t = target;
        // target is cleared at once, so a second call throws here instead of touching nulled
        // state.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        t.mBtnUserInfo = null;
        t.mBirthday = null;
        t.mLocation = null;
        t.mEmotion = null;
        t.mHobbyInfo = null;
        t.mAlbum = null;
        t.mRvAlbum = null;
        t.mChannel = null;
        t.mRvChannel = null;
        t.mChannelEmptyView = null;
        t.mAlbumTitle = null;
        t.mChannelTitle = null;

        // Removing the listeners releases the anonymous classes, which hold the final target
        // reference.
        btnUserInfoView.setOnClickListener(null);
        btnUserInfoView = null;
        albumView.setOnClickListener(null);
        albumView = null;
        channelView.setOnClickListener(null);
        channelView = null;
    }
}
