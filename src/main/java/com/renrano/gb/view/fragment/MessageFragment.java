package com.renrano.gb.view.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.adapter.FragmentListAdapter;
import com.renrano.gb.mvp.UnreadPresenter;
import com.renrano.gb.utils.ResourceUtils;
import com.renrano.gb.view.widget.RedPointTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The message centre: chats (0), notices (1), comments (2) and likes (3), one page each, under a
 * row of tabs. A tab shows a red dot while its page reports unread messages through updateBadge;
 * the notice count is also fetched here whenever the centre is shown or refreshed.
 */
public class MessageFragment extends BaseFragment implements UnreadPresenter.UnreadView {
    private static final int TAB_ALERT = 1;

    @Inject
    UnreadPresenter presenter;

    private ViewPager mPager;
    private final List<RedPointTextView> tabs = new ArrayList<>();
    private List<BaseFragment> fragments;
    private InboxMsgFragment inboxFragment;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.views_fragment_message, container, false);
        mPager = view.findViewById(R.id.viewsMessagePager);
        LinearLayout tabRow = view.findViewById(R.id.viewsMessageTabs);

        if (fragments == null) {
            inboxFragment = new InboxMsgFragment();
            fragments = new ArrayList<>();
            fragments.add(inboxFragment);
            fragments.add(AlertMsgFragment.newInstance());
            fragments.add(new CommentMsgFragment());
            fragments.add(new LikeMsgFragment());
        }

        tabs.clear();
        for (int i = 0; i < fragments.size(); i++) {
            final int position = i;
            RedPointTextView tab = new RedPointTextView(inflater.getContext());
            tab.setText(fragments.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            tabRow.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }

        mPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
        // Every page stays alive, so each one keeps reporting its badge.
        mPager.setOffscreenPageLimit(fragments.size() - 1);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(mPager.getCurrentItem());
        return view;
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void lazyLoad() {
        presenter.attachView(this);
        presenter.loadUnreadCount(TAB_ALERT);
    }

    @Override
    protected void initTitle(String title) {
        this.title = ResourceUtils.getString2(R.string.views_message_title);
    }

    /**
     * Shows or clears the red dot of the tab at index.
     */
    public void updateBadge(int index, int count) {
        tabs.get(index).setMsgCount(count);
    }

    @Override
    public void showUnreadCount(int type, int count) {
        updateBadge(type, count);
    }

    /**
     * New chat messages arrived: the notice count is fetched again and the chat list reloads.
     * Pages whose views do not exist yet load everything when they are first shown.
     */
    public void refresh() {
        if (!isViewCreated()) {
            return;
        }
        presenter.loadUnreadCount(TAB_ALERT);
        if (inboxFragment.isViewCreated()) {
            inboxFragment.refresh();
        }
    }

    @Override
    protected void onPageShown() {
        super.onPageShown();
        if (isViewCreated()) {
            presenter.loadUnreadCount(TAB_ALERT);
        }
    }

    @Override
    public void onPageReset() {
        fragments.get(mPager.getCurrentItem()).onPageReset();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void selectTab(int position) {
        int selected = ContextCompat.getColor(mPager.getContext(), R.color.wrapperColorPrimary);
        int normal = ContextCompat.getColor(mPager.getContext(), R.color.wrapperTextColorPrimary);
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? selected : normal);
        }
    }
}
