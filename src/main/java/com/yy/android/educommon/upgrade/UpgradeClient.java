/*
 * Serializes the stored UpgradeReq to JSON with Gson and returns whatever CommonApp.checkUpgrade
 * answers for that JSON.
 */
package com.yy.android.educommon.upgrade;

import com.google.gson.Gson;
import com.yy.android.educommon.app.CommonApp;

public class UpgradeClient {
    private UpgradeReq request;

    public UpgradeClient(UpgradeReq request) {
        this.request = request;
    }

    public UpgradeRes requestUpgrade() {
        Gson gson = new Gson();

        CommonApp app = CommonApp.getInstance();
        return app.checkUpgrade(gson.toJson(request));
    }
}
