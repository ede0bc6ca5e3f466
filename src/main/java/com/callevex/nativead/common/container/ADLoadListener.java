package com.callevex.nativead.common.container;

/**
 * What a native container tells the game about its load.
 */
public interface ADLoadListener {

    void onADLoadSuccess();

    void onADLoadFail(String codeAndMsg);
}
