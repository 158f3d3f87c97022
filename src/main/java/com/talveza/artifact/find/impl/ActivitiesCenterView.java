package com.talveza.artifact.find.impl;

import com.talveza.artifact.find.model.ActivitiesCenterModel;

/**
 * Describe: 活动中心视图View
 */
public interface ActivitiesCenterView {
    /**
     * Called by ActivitiesCenterPresenter only when the response code is 200.
     */
    void onGetActivitiesData(ActivitiesCenterModel model);
}
