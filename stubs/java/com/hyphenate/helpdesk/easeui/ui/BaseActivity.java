// Stand-in for the kefu helpdesk SDK's UI kit (com.hyphenate.helpdesk.easeui.ui.BaseActivity): only
// the members this app calls.
package com.hyphenate.helpdesk.easeui.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.helpdesk.easeui.UIProvider;

/**
 * Base of the helpdesk screens: reports itself to UIProvider while in the foreground, so that no
 * notification is shown then.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        UIProvider.getInstance().pushActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UIProvider.getInstance().popActivity(this);
    }
}
