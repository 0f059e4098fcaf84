// Replacement for the publisher SDK's interface (not served anywhere): called members only.
package com.sy.sdk.basics.china;

/**
 * The calls of the China edition: compliance dialogs, community, live rooms and game hall.
 */
public interface ISQChinaLogic {
    void showUserAgreementDialog(String paramsJsonData);

    void getAgeAppropriateIcon();

    void showAgeAppropriateDialog(String paramsJsonData);

    void showAuthResultCheckDialog(String paramsJsonData);

    void performFeatureBBS(String paramsJsonData);

    void performFeatureVPlayer(String paramsJsonData);

    void openVideoLive(String paramsJsonData);

    void closeVideoLive(String paramsJsonData);

    void openRadioLive(String paramsJsonData);

    void closeRadioLive(String paramsJsonData);

    void showGameHallHome(String paramsJsonData);

    void showGameHallBanner(String paramsJsonData);

    void showGameHallBoard(String paramsJsonData);
}
