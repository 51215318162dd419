/*
 * Runs a paged news search through ProductApi and lets the user like or collect an article from
 * the results. Requests are subscribed on the RxJava IO scheduler and observed on the Android main
 * thread, and their callbacks reach SearchView only while a view is attached. Like and collect are
 * gated by isUserListEmpty, which reads the local user table; when no user is stored, they ask the
 * view to show a login hint instead of sending anything.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.PageBean;
import com.renrano.gb.model.domain.info.ArticleListBean;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;

import io.reactivex.disposables.Disposable;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class NewsSearchPresenter extends BasePresenter<NewsSearchPresenter.SearchView> {

    DataManager dataManager;

    public NewsSearchPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * page and size go unchanged into ProductJson.searchNews together with the search text. A
     * transport failure shows a fixed network-failure message. The error-hint path runs only the
     * superclass handling, so the view receives no call there.
     */
    public void searchNews(int page, int size, String str) {
        dataManager.getHttpHelper().getApi(ProductApi.class).newsSearch(ProductJson.searchNews(page, size, str))
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<PageBean<ArticleListBean>>() {
                    @Override
                    protected void onSuccess(PageBean<ArticleListBean> newsBeanPageBean) {
                        if (isViewAttached()) {
                            getView().showSearchResults(newsBeanPageBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().showError("网络不给力");
                        }
                    }

                    @Override
                    protected void onProcessErrorHint(int code, String msg, String hint) {
                        super.onProcessErrorHint(code, msg, hint);
                    }
                });
    }

    /**
     * Stops early only when the user table is empty and a view is attached. Otherwise it sends the
     * same articleAdmire call used by the article screen, and success calls onLikeSuccess.
     */
    public void likeArticle(String id) {
        if (isUserListEmpty() && isViewAttached()) {
            getView().showLoginHint();
            return;
        }
        dataManager.getHttpHelper().getApi(ProductApi.class).articleAdmire(id)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object object) {
                        if (isViewAttached()) {

                            getView().onLikeSuccess();
                        }
                    }
                });
    }

    /**
     * Uses the same login gate as likeArticle. The only outcome passed to the view is success,
     * through onCollectSuccess.
     */
    public void collectArticle(String id) {
        if (isUserListEmpty() && isViewAttached()) {
            getView().showLoginHint();
            return;
        }
        dataManager.getHttpHelper().getApi(ProductApi.class).collect(id)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new BaseHttpResultSubscriber<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (isViewAttached()) {
                        }
                    }

                    @Override
                    protected void onSuccess(Object object) {
                        if (isViewAttached()) {
                            getView().onCollectSuccess();
                        }
                    }
                });
    }

    /**
     * Returns every stored UserBean from an unfiltered query that runs on the calling thread.
     */
    public List<UserBean> getUsers() {
        return dataManager.getDataBaseHelper().getUserBeanDao().queryBuilder().list();
    }

    // True when no logged-in user is stored locally
    public boolean isUserListEmpty() {
        return (getUsers().size() < 1);
    }

    /**
     * showLoginHint is the only callback raised without a network request; the others follow a
     * response.
     */
    public interface SearchView extends BaseView {
        void showSearchResults(PageBean<ArticleListBean> newsBeanPageBean);

        void showError(String str);

        void showLoginHint();

        void onLikeSuccess();

        void onCollectSuccess();
    }
}
