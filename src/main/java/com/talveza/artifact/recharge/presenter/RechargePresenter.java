/*
 * Sends the recharge screen's three server requests and hands the results to a RechargeView. Each
 * method starts from UrlConfig.getCommonMap, adds the app's login token and its own fields, then
 * calls NetWorks with a MyObserver. In onNext the model goes to the view only when its code is
 * 200. Other codes show the server message as a toast if there is one, and onError shows the
 * Throwable as a toast. setRechargeView must be called before any response arrives, and detachView
 * clears the reference.
 */
package com.talveza.artifact.recharge.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.common.utils.SystemUtil;
import com.talveza.artifact.home.model.HomeModel;
import com.talveza.artifact.home.model.RechargeOrderModel;
import com.talveza.artifact.mine.model.MineModel;
import com.talveza.artifact.recharge.impl.RechargeView;

import java.util.Map;

public class RechargePresenter extends BasePresenter {
    /**
     * Set by setRechargeView and cleared by detachView. The callbacks use it without a null check,
     * so a NullPointerException from a late response is caught by their try block and only
     * printed.
     */
    RechargeView rechargeView;

    public RechargePresenter(Context context) {
        super(context);
    }

    public void setRechargeView(RechargeView rechargeView) {
        this.rechargeView = rechargeView;
    }
    @Override
    protected void detachView() {
        rechargeView = null;
    }

    public void getOilListData(Context context){
        Map<String,String> params = UrlConfig.getCommonMap();
        params.put("token",BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMine(context,params,new MyObserver<MineModel>(){
            @Override
            public void onNext(MineModel model) {
                // Any exception raised while handling the response is printed and goes no further.
                // This includes exceptions from the view callback, such as an empty package list
                // making the fragment index past its end.
                try{
                    if(200==model.getCode()){
                        rechargeView.onGetOilListData(model);
                    }else{
                        if(model.getMsg()!=null){
                            ToastManager.showToast(context,model.getMsg());
                        }
                    }


                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context,e);

            }
        });
    }

    public void getRechargeListData(Context context,String type){
        Map<String,String> params = UrlConfig.getCommonMap();
        // The type picks which package list the server returns; RechargeFragment asks for "1".
        params.put("type",type);
        params.put("token",BaseApplication.getInstance().getToken());
        // exhibitionChannel carries the device brand reported by SystemUtil.
        params.put("exhibitionChannel", SystemUtil.getDeviceBrand());

        NetWorks.getInstance().getRechargeList(context,params,new MyObserver<HomeModel>(){
            @Override
            public void onNext(HomeModel model) {
                try{
                    if(200==model.getCode()){
                        rechargeView.onGetRechargeList(model);
                        // The loading flag is sent only after a successful list and only after the
                        // list itself has been delivered.
                        rechargeView.onGetDataLoading(true);
                    }else{
                        if(model.getMsg()!=null){
                            ToastManager.showToast(context,model.getMsg());
                        }
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context,e);

            }
        });
    }

    /**
     * cardId and cardNo are empty strings when the user confirms an order without a saved card.
     * isCustom is always "0" from this method, and goodsId is the chosen package's id.
     */
    public void getRecharge(Context context,String cardId,String cardNo,String goodsId){
        Map<String,String> params = UrlConfig.getCommonMap();
        params.put("token",BaseApplication.getInstance().getToken());
        params.put("cardId",cardId);
        params.put("cardNo",cardNo);
        params.put("isCustom","0");
        params.put("goodsId",goodsId);

        NetWorks.getInstance().getRecharge(context,params,new MyObserver<RechargeOrderModel>(){
            @Override
            public void onNext(RechargeOrderModel model) {
                try{
                    if(200==model.getCode()){
                        rechargeView.onGetRecharge(model);
                    }else{
                        if(model.getMsg()!=null){
                            ToastManager.showToast(context,model.getMsg());
                        }
                    }


                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context,e);

            }
        });
    }

}
