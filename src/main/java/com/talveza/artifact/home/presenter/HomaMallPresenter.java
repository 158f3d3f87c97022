/*
 * Fetches the mall home page data for a HomeMallView. The screen registers itself with
 * setHomeMallFragmentView and then calls getHomeMallDatas. On a 200 response the view receives the
 * model and then a loading-false signal. detachView clears the view reference, so results that
 * arrive afterwards reach a null view.
 */
package com.talveza.artifact.home.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.common.utils.SystemUtil;
import com.talveza.artifact.home.impl.HomeMallView;
import com.talveza.artifact.home.model.HomeMallModel;

import java.util.Map;

public class HomaMallPresenter extends BasePresenter {

	HomeMallView homeMallView;

	public HomaMallPresenter(Context context) {
		super(context);
	}

	public void setHomeMallFragmentView(HomeMallView homeMallView){
		this.homeMallView = homeMallView;
	}

	@Override
	protected void detachView() {
		homeMallView = null;
	}


	/*****************************************************
	 * 商城首页数据
	 *******************************************************/
	public void getHomeMallDatas(final Context context) {
		Map<String, String> map = UrlConfig.getCommonMap();
		// Tags the request with the device brand as exhibitionChannel, on top of the shared
		// parameters.
		map.put("exhibitionChannel", SystemUtil.getDeviceBrand());
		NetWorks.getInstance().getHomeMallList(context, map, new MyObserver<HomeMallModel>(){
			@Override
			public void onNext(HomeMallModel model) {
				// Catches exceptions raised in this handler, including the NullPointerException
				// thrown when the view was detached before the response came back.
				try {
					// Only code 200 delivers data and ends loading. Any other code shows the
					// server message as a toast when one is present, and the view is not told that
					// loading has stopped.
					if (200 == model.getCode()) {
						homeMallView.onGetHomeMallData(model);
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

	private void initLoadingView(){
		homeMallView.onGetDataLoading(false);
	}

}
