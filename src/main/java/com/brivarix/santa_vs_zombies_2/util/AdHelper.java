/*
 * Lazily created singleton that shows the ad block only while both a show request (isAdShow) and
 * an active flag (isAdActive) are set.
 */
package com.brivarix.santa_vs_zombies_2.util;

import com.brivarix.santa_vs_zombies_2.ZombieAdsActivity;

public class AdHelper {
    private static AdHelper instance;
    private boolean isAdVisible = false;
    private boolean isAdActive;
    private boolean isAdShow;

    public static AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    public void showAd() {
        isAdShow = true;
        update();
    }

    public void hideAd() {
        isAdShow = false;
        update();
    }

    public void update() {
        // isAdVisible records what was last sent to the activity, so repeated calls show or hide
        // the block only once.
        if (isAdShow && isAdActive) {
            if (!isAdVisible) {
                ZombieAdsActivity.mainActivity.showBlockAds();
                isAdVisible = true;
            }
        } else {
            if (isAdVisible) {
                isAdVisible = false;
                ZombieAdsActivity.mainActivity.hideBlockAds();
            }
        }
    }

    public void setLocation(String location) {
        // The location argument is not read; every call activates ads.
        onAd();
    }

    public void offAd() {
        isAdActive = false;
        update();
    }

    public void onAd() {
        isAdActive = true;
        update();
    }
}
