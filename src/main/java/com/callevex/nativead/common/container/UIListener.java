package com.callevex.nativead.common.container;

import android.view.View;

/**
 * What a ContainerUI tells its container.
 */
public interface UIListener {

    void onClosed();

    void onClicked(View view);

    void onViewInitSuccess();

    void onViewInitFailed(String msg);
}
