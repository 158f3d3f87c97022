/*
 * Callback NoticePresenter uses to deliver notice data coded 200.
 */
package com.talveza.artifact.find.impl;

import com.talveza.artifact.find.model.NoticeModel;

public interface NoticeView {
    void onGetNoticeData(NoticeModel data);
}
