/*
 * Screen that only inflates the chat room layout; initData does no setup.
 */
package com.renrano.gb.view.activity;

import android.view.View;

import com.renrano.gb.R;

public class ChatRoomActivity extends BaseActivity {
  @Override
  protected void initData() {

  }

  @Override
  protected View createContentView() {
    return View.inflate(this, R.layout.wrapper_activity_chat_room, null);
  }
}
