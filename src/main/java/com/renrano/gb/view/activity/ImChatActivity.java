/*
 * Hosts a helpdesk chat screen. initData reads the chat partner's "userId" from the launch intent
 * and adds a ChatFragment that gets the same extras, unless a restored one already sits in
 * R.id.container. Back presses go to the fragment, and MainActivity is started when this is the
 * only activity left. A new intent for the same userId is kept; a different one restarts the
 * screen. Permission results are forwarded to the helpdesk PermissionsManager, and each resume
 * resets the helpdesk notifier.
 */
package com.renrano.gb.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.runtimepermission.PermissionsManager;
import com.hyphenate.util.EasyUtils;
import com.renrano.gb.R;
import com.renrano.gb.view.fragment.ChatFragment;

public class ImChatActivity extends BaseActivity{

	/**
	 * Compared in onNewIntent to decide whether an incoming intent concerns the current chat.
	 */
	String userId;
	private ChatFragment chatFragment;

	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.em_activity_chat, null);
	}

	@Override
	protected void initData() {
		// The launch intent must carry extras; a missing bundle makes getExtras() return null and
		// this line throws.
		userId = getIntent().getExtras().getString("userId");
		// A screen rebuilt from saved state finds its restored fragment instead of adding a second.
		chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(R.id.container);
		if (chatFragment == null) {
			chatFragment = ChatFragment.newInstance();
			chatFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so the screen closes only through whatever the
		// fragment's onBackPressed does.
		chatFragment.onBackPressed();
		// When this chat is the only activity in the task, MainActivity is started so that leaving
		// the chat does not exit the app.
		if (EasyUtils.isSingleActivity(this)) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
			@NonNull int[] grantResults) {
		// Only the helpdesk PermissionsManager learns of the results, since the superclass method
		// is not called.
		PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A launcher intent that lands on top of an existing task finishes at once, so tapping the
		// app icon returns to the running task instead of opening an empty chat.
		if (!isTaskRoot()) {
			Intent intent = getIntent();
			String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
				finish();
				return;
			}
		}

		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	// A chat with another user restarts the activity with the new intent.
	@Override
	protected void onNewIntent(Intent intent) {
		String username = intent.getStringExtra("userId");
		// TextUtils.equals treats two nulls as equal, so an intent without "userId" counts as the
		// same chat when userId is also null.
		if (android.text.TextUtils.equals(userId, username)) {
			super.onNewIntent(intent);
		} else {
			// finish is called before startActivity, so the old chat closes and the new intent
			// creates a fresh instance whose initData reads the new userId.
			finish();
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, including the first display.
		UIProvider.getInstance().getNotifier().reset();
	}

}
