/*
 * Loads the three pieces of the home screen (banner, announcement loop and grid cards), each as an
 * independent request whose result goes to the HomeView set through setHomeView. The requests
 * share only that view reference and none waits for another, so they can complete in any order.
 * Every handler delivers data only on code 200, shows the server message otherwise, and toasts
 * network errors. detachView nulls the view, and a response arriving later then throws inside the
 * try and is printed.
 */
package com.talveza.artifact.home.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.common.utils.SystemUtil;
import com.talveza.artifact.home.impl.HomeView;
import com.talveza.artifact.home.model.HomeBannerModel;
import com.talveza.artifact.home.model.HomeCardvMode;
import com.talveza.artifact.home.model.HomeLoopModel;

import java.util.Map;

public class HomePresenter extends BasePresenter {

	private HomeView homeView;

	public HomePresenter(Context context) {
		super(context);
	}

	public void setHomeView(HomeView view){
		this.homeView = view;
	}

	@Override
	protected void detachView() {
		homeView = null;
	}

	/*****************************************************
	 * 首页banner
	 *******************************************************/
	public void getHomeBanner(final Context context) {
		Map<String, String> map = UrlConfig.getCommonMap();
		// Only the banner request tags the device brand, and it uses the key phoneType rather than
		// the exhibitionChannel key the other presenters use.
		map.put("phoneType", SystemUtil.getDeviceBrand());
		NetWorks.getInstance().getHomeBanner(context, map, new MyObserver<HomeBannerModel>() {
			@Override
			public void onNext(HomeBannerModel model) {
				try {
					if(200 == model.getCode()){
						homeView.onGetHomeBannerData(model);
					}else if (model.getMsg() != null){
						ToastManager.showToast(context, model.getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable e) {
				ToastManager.showToast(context,e);
			}
		});
	}

	/*****************************************************
	 * 首页公告轮播
	 *******************************************************/
	public void getHomeLoop(final Context context) {
		Map<String, String> map = UrlConfig.getCommonMap();
		NetWorks.getInstance().getHomeLoop(context, map, new MyObserver<HomeLoopModel>() {
			@Override
			public void onNext(HomeLoopModel model) {
				try {
					if(200 == model.getCode()){
						homeView.onGetHomeLoopData(model);
					}else if (model.getMsg() != null){
						ToastManager.showToast(context, model.getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable e) {
				ToastManager.showToast(context,e);
			}
		});
	}

	/*****************************************************
	 * 首页 GridView
	 *******************************************************/
	public void getHomeGvData(final Context context) {
		Map<String, String> map = UrlConfig.getCommonMap();
		NetWorks.getInstance().getHomeNewCardView(context, map, new MyObserver<HomeCardvMode>() {
			@Override
			public void onNext(HomeCardvMode model) {
				try {
					if(200 == model.getCode()){
						homeView.onGetHomeGvData(model);
						// After the grid data arrives, the view is told that loading is true. The
						// false state comes only from the separate public initLoadingView, so
						// switching the loading state off is left to the caller.
						homeView.onGetDataLoading(true);
					}else if (model.getMsg() != null){
						ToastManager.showToast(context, model.getMsg());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable e) {
				ToastManager.showToast(context,e);
			}
		});
	}

	/**
	 * Public so the screen decides when to report loading as finished. It throws if called after
	 * detachView.
	 */
	public void initLoadingView(){
		homeView.onGetDataLoading(false);
	}

}
