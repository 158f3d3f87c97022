package com.talveza.artifact.mine.impl;

import com.talveza.artifact.mine.model.MineModel;

/**
 * OilManagerPresenter reports the card list and a deleted card.
 */
public interface OilManagerView {

    void onGetOilData(MineModel model);

    void onDeleteOilCard();
}
