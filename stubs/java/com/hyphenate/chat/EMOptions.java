// Stand-in for the Hyphenate (Easemob) chat SDK (com.hyphenate.chat.EMOptions): only the members
// this app calls.
package com.hyphenate.chat;

/**
 * Settings of the IM client. The app passes none (null) to EaseUI.init: the client is set up
 * through the helpdesk ChatClient.init.
 */
public class EMOptions {
}
