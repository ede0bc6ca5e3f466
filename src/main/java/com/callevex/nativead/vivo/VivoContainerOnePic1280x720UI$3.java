package com.callevex.nativead.vivo;

import android.view.View;

import com.callevex.nativead.common.container.UIListener;

/**
 * Root view click handler.
 */
public class VivoContainerOnePic1280x720UI$3 implements View.OnClickListener {

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 2692804668608567681L;
    public final VivoContainerOnePic1280x720UI container;
    public final UIListener uiListener;

    public VivoContainerOnePic1280x720UI$3(VivoContainerOnePic1280x720UI this$0, UIListener uiListener) {
        this.container = this$0;
        this.uiListener = uiListener;
    }

    @Override
    public void onClick(View v) {
        // The listener may be null. In that case the click is dropped, and v is the root view.
        if (uiListener != null) {
            uiListener.onClicked(v);
        }
    }
}
