/*
 * Loads a tag's details and joins a tag, both through ProductApi, with TagsBean results delivered
 * to TagView on the main thread. Only success paths are handled, so errors go to
 * BaseHttpResultSubscriber's defaults. needLogin reads the local UserBean table so a caller can
 * check for a stored user before calling joinTag. Nothing here enforces that check.
 */
package com.renrano.gb.presenter;

import com.renrano.apparms.mvp.BasePresenter;
import com.renrano.apparms.mvp.BaseView;
import com.renrano.gb.model.api.ProductApi;
import com.renrano.gb.model.api.ProductJson;
import com.renrano.gb.model.cache.DataManager;
import com.renrano.gb.model.domain.member.UserBean;
import com.renrano.gb.model.domain.product.TagsBean;
import com.renrano.gb.model.net.BaseHttpResultSubscriber;

import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TagPresenter extends BasePresenter<TagPresenter.TagView> {
    private DataManager dataManager;

    public TagPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * tagId is passed directly to tagDetail, while joinTag wraps it with ProductJson.tagJoin, so
     * the two requests do not share a request form.
     */
    public void loadTagDetail(String tagId) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .tagDetail(tagId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<TagsBean>() {
                    @Override
                    protected void onSuccess(TagsBean tagsBean) {
                        if (isViewAttached())
                            getView().showTagDetail(tagsBean);
                    }
                });
    }

    /**
     * The join response is also a TagsBean and is handed unchanged to showJoinResult.
     */
    public void joinTag(String tagId) {
        dataManager.getHttpHelper().getApi(ProductApi.class)
                .tagJoin(ProductJson.tagJoin(tagId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpResultSubscriber<TagsBean>() {
                    @Override
                    protected void onSuccess(TagsBean tagsBean) {
                        if (isViewAttached())
                            getView().showJoinResult(tagsBean);
                    }
                });
    }

    public List<UserBean> getUsers() {
        return dataManager
                .getDataBaseHelper()
                .getUserBeanDao()
                .queryBuilder()
                .list();
    }

    /**
     * Returns true when zero UserBean rows are stored, querying the whole table on each call.
     */
    public boolean needLogin() {
        return getUsers().size() < 1;
    }

    public interface TagView extends BaseView {
        void showTagDetail(TagsBean tagsBean);

        void showJoinResult(TagsBean tagsBean);

    }


}
