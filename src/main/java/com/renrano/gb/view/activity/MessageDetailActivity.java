/*
 * Shows one message's creation time and text, both read from the MessageListBean passed in the
 * "listBean" extra.
 */
package com.renrano.gb.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renrano.apparms.utils.DateUtils2;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.member.MessageListBean;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tvTime)
    TextView mTvTime;
    @BindView(R.id.tvContent)
    TextView mTvContent;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_message_detail, null);
    }

    @Override
    protected void initData() {
        MessageListBean bean = getIntent().getParcelableExtra("listBean");
        // The time is taken from the message template, not from the message itself, and is
        // formatted as dotted year, month and day with 24-hour time to the second.
        mTvTime.setText(DateUtils2.format(bean.getMessageTemplate().getGmtCreate(), "yyyy.MM.dd HH:mm:ss"));
        mTvContent.setText(bean.getMsgContent());
    }
}
