package com.callevex.nativead.vivo;

import android.view.View;

import com.callevex.nativead.common.container.UIListener;

/**
 * Close button handler.
 */
public class VivoContainerOnePic1280x720UI$2 implements View.OnClickListener {

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -4962641088272324473L;

    public final VivoContainerOnePic1280x720UI container;
    public final UIListener uiListener;

    public VivoContainerOnePic1280x720UI$2(VivoContainerOnePic1280x720UI this$0, UIListener uiListener) {
        this.container = this$0;
        this.uiListener = uiListener;
    }

    @Override
    public void onClick(View v) {
        uiListener.onClosed();
    }
}
