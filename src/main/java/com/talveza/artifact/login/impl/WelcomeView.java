/*
 * Splash callbacks for the fetched opening image, a failed fetch and the logo.
 */
package com.talveza.artifact.login.impl;

import com.talveza.artifact.login.model.WelcomeModel;

public interface WelcomeView {

    void onSuccessData(WelcomeModel model);

    void onFailData();

    void welcomeLogo(WelcomeModel model);
}
