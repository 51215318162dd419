package com.renrano.gb.model.adapter;

import android.view.View;
import android.widget.TextView;

import com.renrano.gb.model.domain.info.ReplyBean;

/**
 * Clicks on a comment row of CommitsAdapter / HotCommitsAdapter. The view arguments are the
 * tapped view and the row's count text, so the screen can animate and update it in place.
 */
public interface OnCommitClickListener {

    void onCommitClick(View itemView, TextView commitsNum, ReplyBean bean);

    void onHeadClick(ReplyBean bean);

    void onFavourClick(View favour, TextView favourCount, ReplyBean bean);

    void onDeleteCommentClick(ReplyBean bean);
}
