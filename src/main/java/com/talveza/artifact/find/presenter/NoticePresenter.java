/*
 * Loads the notice list and hands it to the attached NoticeView. getNoticeList builds the common
 * parameters with an empty currPage, unlike NewsPresenter's page number, and subscribes to
 * NetWorks.getNoticeList2. A non-null response coded 200 goes to the view; otherwise a present
 * message is toasted. Transport errors are toasted as well. setNoticeView must precede the
 * response, and detachView clears the view.
 */
package com.talveza.artifact.find.presenter;

import android.content.Context;

import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BasePresenter;
import com.talveza.artifact.common.manager.ToastManager;
import com.talveza.artifact.common.net.MyObserver;
import com.talveza.artifact.common.net.NetWorks;
import com.talveza.artifact.find.impl.NoticeView;
import com.talveza.artifact.find.model.NoticeModel;

import java.util.Map;

public class NoticePresenter extends BasePresenter {
    private NoticeView noticeView;

    public NoticePresenter(Context context) {
        super(context);
    }

    public void setNoticeView(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    /**
     * 获取所有公告列表
     *
     * @param context
     */
    public void getNoticeList(final Context context) {
        Map<String, String> params = UrlConfig.getCommonMap();
        params.put("currPage", "");
        NetWorks.getInstance().getNoticeList2(context, params, new MyObserver<NoticeModel>() {
            @Override
            public void onNext(NoticeModel noticeModel) {
                try {
                    // The null check lets a missing body fall to the else branch instead of
                    // throwing.
                    if (noticeModel != null && 200 == noticeModel.getCode()) {
                        noticeView.onGetNoticeData(noticeModel);
                    } else {
                        // Null responses and responses without a message end silently.
                        if (noticeModel != null && noticeModel.getMsg() != null) {
                            ToastManager.showToast(context, noticeModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from the view callback, including a view already cleared by
                    // detachView, are only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastManager.showToast(context, throwable);
            }
        });
    }

    @Override
    protected void detachView() {
        // Clearing the field lets the view be released.
        this.noticeView = null;
    }
}
