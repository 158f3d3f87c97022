/*
 * Callback contract a mall screen implements to receive fetched data and loading state.
 */
package com.talveza.artifact.home.impl;

import com.talveza.artifact.home.model.HomeMallModel;

public interface HomeMallView {
    void onGetHomeMallData(HomeMallModel homeMallModel);

    void onGetDataLoading(Boolean loading);
}
