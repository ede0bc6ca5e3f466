package com.callevex.video.common;

/**
 * What a video container tells the game.
 */
public interface VideoADListener {

    void onReady();

    void onReward();

    void onNoReward();
}
