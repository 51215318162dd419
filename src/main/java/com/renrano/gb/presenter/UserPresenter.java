/*
 * Fetches the current member from MemberApi and stores it locally. The user table is replaced with
 * the fetched UserBean, and the customer number, nickname and phone are written to UserPrefs. The
 * view is told only after that save, and getUsers reads the table back.
 */
package com.renrano.gb.presenter;

import com.renrano.gb.model.api.MemberApi;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;
import com.renrano.gb.utils.hyphenate.UserPrefs;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserPresenter extends com.renrano.apparms.mvp.BasePresenter<UserPresenter.UserView> {

    private DataManager dataManager;

    public UserPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    public void syncUser() {
        dataManager.getHttpHelper().getApi(MemberApi.class)
                .getUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseHttpResultSubscriber<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean bean) {
                        // The save sits inside the attachment check, so an answer that arrives
                        // after the view detaches is neither stored nor reported.
                        if (isViewAttached()) {
                            saveUser(bean);
                            getView().onUserSynced();
                        }
                    }
        });
    }

    /**
     * Clears any existing rows before inserting, so after a successful save the table holds only
     * this user. That row is what the other presenters' isUserEmpty counts.
     */
    private void saveUser(UserBean bean) {
        if(dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list().size() > 0) {
            dataManager.getDataBaseHelper().getUserBeanDao().deleteAll();
        }
        dataManager.getDataBaseHelper().getUserBeanDao().insert(bean);
        // bean must be non-null. Its fields are copied into preferences only after the database
        // insert.
        UserPrefs.saveCustomerAccount(bean.getCustNo());
        UserPrefs.saveNickname(bean.getNickname());
        UserPrefs.savePhone(bean.getPhone());
    }

    public List<UserBean> getUsers() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    /**
     * View interface
     */
    public interface UserView extends com.renrano.apparms.mvp.BaseView {
        void onUserSynced();
    }
}
