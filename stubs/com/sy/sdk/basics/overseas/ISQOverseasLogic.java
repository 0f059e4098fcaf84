// Replacement for the publisher SDK's interface (not served anywhere): called members only.
package com.sy.sdk.basics.overseas;

/**
 * The calls of the overseas edition: account centre, store, ads, language and funnel events.
 */
public interface ISQOverseasLogic {
    void manageAccount(String paramsJsonData);

    void openCustomerService(String paramsJsonData);

    void showRewardedAd(String paramsJsonData);

    void reportCustomEvent(String paramsJsonData);

    boolean setSDKLanguage(String paramsJsonData);

    void startAppReview(String paramsJsonData);

    void queryProductDetails(String productIds);

    void completeTutorial(String paramsJsonData);

    void gameInitStart(String paramsJsonData);

    void gameInitSuccess(String paramsJsonData);

    void gameSplashScreenStart(String paramsJsonData);

    void gameSplashScreenSuccess(String paramsJsonData);

    void gameHotfixStart(String paramsJsonData);

    void gameHotfixSuccess(String paramsJsonData);

    void gameServerPageSuccess(String paramsJsonData);

    void gameRolePageSuccess(String paramsJsonData);
}
