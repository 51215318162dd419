/*
 * Shows an invitation web page and lets the user share an invite link from a share sheet. initData
 * registers ShareManager with this callback and loads the page. The share button opens
 * InviteShareFragment, whose two callbacks call shareInvite with a ShareType, and ShareManager's
 * result callbacks close the sheet. The title bar's right view opens InviteHistoryActivity.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.apparms.widget.TitleBar;
import com.renrano.gb.R;
import com.renrano.gb.component.ViewInjector;
import com.renrano.gb.model.ShareManager;
import com.renrano.gb.model.ShareManager.ShareType;
import com.renrano.gb.utils.UserHelper;
import com.renrano.gb.view.fragment.InviteShareFragment;
import com.renrano.gb.view.widget.web.X5WebView;

public class InviteFriendsActivity extends BaseActivity implements InviteShareFragment.ShareListener, ShareManager.OnShareResultCallBack {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.content)
    X5WebView mContent;
    /**
     * Latest share sheet: each share-button tap replaces it, and a successful or cancelled share
     * dismisses it if it is still added.
     */
    private InviteShareFragment inviteFragment;
    private ShareManager shareManager;


    /**
     * Shares a fixed title, description and image with a link built from invite_share_prefix and
     * the user's custNo2; when custNo2 is empty nothing is shared and no message is shown.
     */
    private void shareInvite(ShareType shareType) {
        String custNo2 = UserHelper.getCustNo2();
        if(!StringUtils.isEmpty((CharSequence) custNo2)){
            shareManager.share(shareType, "我正在抢王者荣耀免费皮肤，快来帮我"
                    , "最高可获得228元限量皮肤，下载悦动App，先到先得",
                    "http://media.sportsapp.example/app/promo/fenxiangtubiao.jpg",
                    getString(R.string.invite_share_prefix, custNo2));
        }
    }

    @Override
    protected void injectComponent(@NonNull ViewInjector viewInjector) {
        viewInjector.inject(this);
    }

    @Override
    public void onWeixinShare() {
        shareInvite(ShareType.WEIXIN_FRIENDS);
    }

    @Override
    public void onCoShowShare() {
        shareInvite(ShareType.WEIXIN_CIRCLE);
    }

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.wrapper_activity_invite_friends, null);
    }

    @Override
    protected void initData() {
        shareManager = ShareManager.register(this);
        shareManager.setOnShareResultCallBack(this);
        mTitleBar.setOnRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InviteFriendsActivity.this, InviteHistoryActivity.class));
            }
        });
        mContent.loadUrl("http://www.sportsapp.example/invite");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareManager.unRegister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareManager.onNewIntent(intent);
    }

    @Override
    public void onShareCancel() {
        if (inviteFragment != null && inviteFragment.isAdded()) {
            inviteFragment.dismiss();
        }
    }

    @Override
    public void onShareError() {
        ToastUtils.show(R.string.share_fail);
    }

    @Override
    public void onShareSuccess() {
        if (inviteFragment != null && inviteFragment.isAdded()) {
            inviteFragment.dismiss();
        }
    }

    @OnClick(R.id.share)
    public void onViewClicked() {
        inviteFragment = InviteShareFragment.newInstance();
        inviteFragment.showDialog(getSupportFragmentManager(), this);
    }


}
