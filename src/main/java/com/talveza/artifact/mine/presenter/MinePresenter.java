/*
 * Loads the data behind the mine tab and pushes it into a MineView. getMineInfo and getMineData
 * each send the common map plus the token. On code 200 they hand the model to the view and then
 * call onGetDataLoading(true) to reveal the content. getNewMessage only delivers its model and
 * leaves the loading state alone, while initLoadingView and setLoadingView drive that same flag
 * directly. Any non-200 code toasts the server's msg; a transport error toasts and, for the two
 * data calls only, also reports onNetLoadingFail.
 */
package com.talveza.artifact.mine.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.mine.impl.MineView;
import com.talveza.artifact.mine.model.MessageNewModel;
import com.talveza.artifact.mine.model.MineInfoModel;
import com.talveza.artifact.mine.model.MineModel;

import java.util.Map;

/**
 * The mine tab's user data: user info (balance), cards with the coupon count, and new messages.
 * Every request sends the login token.
 */
public class MinePresenter extends BasePresenter {

    /**
     * Set by setMineView and cleared by detachView. Every callback and both loading methods
     * dereference it, so a view has to be attached before any of them runs.
     */
    private MineView mineView;

    public MinePresenter(Context context) {
        super(context);
    }

    public void setMineView(MineView mineView) {
        this.mineView = mineView;
    }

    @Override
    protected void detachView() {
        mineView = null;
    }

    /**
     * Hides the content until the first user data arrives.
     */
    public void initLoadingView() {
        mineView.onGetDataLoading(false);
    }

    /**
     * Shows the content without waiting for data, for a logged-out user who has none to load.
     */
    public void setLoadingView() {
        mineView.onGetDataLoading(true);
    }

    public void getMineInfo(final Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // The token is read from the application singleton when the call is made, not cached in
        // the presenter.
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMineInfo(context, map, new MyObserver<MineInfoModel>() {
            @Override
            public void onNext(MineInfoModel model) {
                try {
                    if (200 == model.getCode()) {
                        // The data is delivered before the content is revealed, so the view is
                        // filled when it becomes visible. Either data call reveals it, whichever
                        // answers first with code 200.
                        mineView.onGetMineInfo(model);
                        mineView.onGetDataLoading(true);
                    } else {
                        ToastManager.showToast(context, model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, e);
                // Wrapped on its own because the toast has already been shown; if the view is
                // detached here, the exception is printed and nothing else happens.
                try {
                    mineView.onNetLoadingFail();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * The getMine reply carries the coupon count next to the cards.
     */
    public void getMineData(final Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMine(context, map, new MyObserver<MineModel>() {
            @Override
            public void onNext(MineModel model) {
                try {
                    if (200 == model.getCode()) {
                        mineView.onGetMineData(model);
                        // Same order as getMineInfo: fill the cards and coupon count first, then
                        // reveal the content.
                        mineView.onGetDataLoading(true);
                    } else {
                        ToastManager.showToast(context, model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, e);
                try {
                    mineView.onNetLoadingFail();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public void getNewMessage(final Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getNewMessage(context, map, new MyObserver<MessageNewModel>() {
            @Override
            public void onNext(MessageNewModel model) {
                try {
                    if (200 == model.getCode()) {
                        mineView.onGetNewMessage(model);
                    } else {
                        ToastManager.showToast(context, model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed message check only toasts; the loading state and the failure view are
                // left as they are.
                ToastManager.showToast(context, e);
            }
        });
    }
}
