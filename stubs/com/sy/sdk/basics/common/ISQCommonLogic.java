// Replacement for the publisher SDK's interface (not served anywhere): called members only.
package com.sy.sdk.basics.common;

/**
 * The calls that every edition of the SDK takes: set-up, account, payment, share, role reports
 * and exit. Params are JSON text.
 */
public interface ISQCommonLogic {
    void init(String configJsonData);

    void login(String paramsJsonData);

    void changeAccount(String paramsJsonData);

    void pay(String paramsJsonData);

    void share(String paramsJsonData);

    void createRole(String paramsJsonData);

    void upgradeRole(String paramsJsonData);

    void submitRole(String paramsJsonData);

    void roleLogout(String paramsJsonData);

    void openWebUrl(String paramsJsonData);

    void performFeature(String paramsJsonData);

    String getAppConfig();

    String getUserInfo();

    String writeBytesToFile(String type, byte[] imgBytes);

    void screenshotNotify(byte[] imgBytes);

    void showExitDialog(String paramsJsonData);
}
