/*
 * Fetches recharge plans for the set-meal screen and hands the HomeModel to the HomeSetMealView
 * registered through setHomeSetMealFragmentView. On code 200 it delivers the data and then reports
 * loading as false. Other codes toast the server message, and network errors toast the throwable.
 */
package com.talveza.artifact.home.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.common.utils.SystemUtil;
import com.talveza.artifact.home.impl.HomeSetMealView;
import com.talveza.artifact.home.model.HomeModel;

import java.util.Map;

public class HomeSetMealPresenter extends BasePresenter {

	private HomeSetMealView homeSetMealFragmentView;

	public HomeSetMealPresenter(Context context) {
		super(context);
	}

	@Override
	protected void detachView() {
		homeSetMealFragmentView = null;
	}

	public void setHomeSetMealFragmentView(HomeSetMealView homeSetMealFragmentView){
		this.homeSetMealFragmentView = homeSetMealFragmentView;
	}

	/*****************************************************
	 * 首页加油套餐信息
	 *******************************************************/
	public void getHomeRecharge(Context context) {
		Map<String, String> map = UrlConfig.getCommonMap();
		// Sends the device brand as exhibitionChannel alongside the shared request parameters.
		map.put("exhibitionChannel", SystemUtil.getDeviceBrand());
		NetWorks.getInstance().getHomeNewRecharge(context, map, new MyObserver<HomeModel>() {
			@Override
			public void onNext(HomeModel model) {
				// Catches the NullPointerException thrown when a response arrives after detachView
				// has cleared the view.
				try {
					if (200 == model.getCode()) {
						homeSetMealFragmentView.onGetHomeRechargeData(model);
						initLoadingView();
					} else if (model.getMsg() != null) {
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
	 * Private and called only after a successful delivery, so a failed request leaves the loading
	 * state unchanged.
	 */
	private void initLoadingView(){
		homeSetMealFragmentView.onGetDataLoading(false);
	}

}
