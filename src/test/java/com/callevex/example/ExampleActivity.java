package com.callevex.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.callevex.manager.ISdk;
import com.callevex.manager.VivoSdk;
import com.callevex.sdk.MySDK;

/**
 * The game's part: hand MySDK the Context, start an ad channel, then show a banner and a spot.
 */
public class ExampleActivity extends Activity {

    FrameLayout adFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adFrame = new FrameLayout(this);
        setContentView(adFrame);

        MySDK.init(this);
        ISdk sdk = VivoSdk.getInstance();
        sdk.init(this);
        sdk.showBanner(adFrame);
        sdk.showSpot(adFrame);
    }
}
