// Replacement for the publisher SDK's interface (not served anywhere): called members only.
package com.sy.sdk.basics.common;

/**
 * Names the engine object that receives the SDK's answers.
 */
public interface IGameObjectInterface {
    void setGameObjectName(String gameObjectName);

    String getGameObjectName();
}
