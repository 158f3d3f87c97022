/*
 * Fetches one page of the activity center list through NetWorks and passes a reply with code 200
 * to the attached ActivitiesCenterView; any other code or a network error becomes a toast. The
 * view must be set with setActivitiesCenterView before a reply arrives, and detachView clears it.
 */
package com.talveza.artifact.find.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.find.impl.ActivitiesCenterView;
import com.talveza.artifact.find.model.ActivitiesCenterModel;

import java.util.Map;

public class ActivitiesCenterPresenter extends BasePresenter {
    private ActivitiesCenterView activitiesCenterView;

    public ActivitiesCenterPresenter(Context context) {
        super(context);
    }

    public void setActivitiesCenterView(ActivitiesCenterView activitiesCenterView) {
        this.activitiesCenterView = activitiesCenterView;
    }

    @Override
    protected void detachView() {
        activitiesCenterView = null;
    }

    /**
     * 获取活动列表, one page at a time
     */
    public void getActivitiesList(final Context context, int currPage) {
        // Starts from the common parameters and adds the page number; currPage 3 is sent as the
        // string "3".
        Map<String, String> params = UrlConfig.getCommonMap();
        params.put("currPage", String.valueOf(currPage));
        NetWorks.getInstance().getActivitiesList(context, params, new MyObserver<ActivitiesCenterModel>() {
            @Override
            public void onNext(ActivitiesCenterModel model) {
                try {
                    // Only code 200 reaches the view; for any other code the server's msg is
                    // shown.
                    if (200 == model.getCode()) {
                        activitiesCenterView.onGetActivitiesData(model);
                    } else {
                        ToastManager.showToast(context, model.getMsg());
                    }
                } catch (Exception e) {
                    // An exception while handling the reply, such as one from a view already
                    // cleared by detachView, is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors give only a toast; the view is not told.
                ToastManager.showToast(context, e);
            }
        });
    }
}
