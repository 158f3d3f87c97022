/*
 * Backs the oil card management screen with two independent requests, each carrying the token.
 * getOilManagerListData reuses the getMine endpoint that the mine tab uses and passes the whole
 * MineModel to onGetOilData. getDeleteOilCard sends the card id and, on code 200, calls
 * onDeleteOilCard with no payload. Non-200 codes toast the server's msg, and transport errors
 * toast the throwable; neither reaches the view.
 */
package com.talveza.artifact.mine.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BaseModel;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.mine.impl.OilManagerView;
import com.talveza.artifact.mine.model.MineModel;

import java.util.Map;

/**
 * The user's oil cards: list and delete. Every request sends the login token.
 */
public class OilManagerPresenter extends BasePresenter {

    /**
     * Set by setOilManagerView and cleared by detachView. Both success paths call it unchecked, so
     * a reply after detach throws inside the try and is only printed.
     */
    private OilManagerView oilManagerView;

    public OilManagerPresenter(Context context) {
        super(context);
    }

    public void setOilManagerView(OilManagerView oilManagerView) {
        this.oilManagerView = oilManagerView;
    }

    @Override
    protected void detachView() {
        oilManagerView = null;
    }

    public void getOilManagerListData(final Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // Same getMine request as MinePresenter.getMineData; this screen receives the coupon count
        // in the reply along with the cards.
        NetWorks.getInstance().getMine(context, map, new MyObserver<MineModel>() {
            @Override
            public void onNext(MineModel model) {
                try {
                    if (200 == model.getCode()) {
                        oilManagerView.onGetOilData(model);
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
            }
        });
    }

    /**
     * cardId is the id of the card to delete.
     */
    public void getDeleteOilCard(final Context context, String cardId) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("cardId", cardId);
        NetWorks.getInstance().deleteOilCard(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel model) {
                try {
                    if (200 == model.getCode()) {
                        // The view gets no model back, so whether and how the list is refreshed
                        // after a delete is decided on the view side.
                        oilManagerView.onDeleteOilCard();
                    } else {
                        ToastManager.showToast(context, model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed delete only toasts; the view is not told, so the row stays as it was.
                ToastManager.showToast(context, e);
            }
        });
    }
}
