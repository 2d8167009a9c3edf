package com.brivarix.santa_vs_zombies_2;

import android.os.Bundle;

import ads.BannerAd;
import ads.InterstitialAd;

import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Game activity with the ads: the banner that util/AdHelper turns on and off, and the
 * interstitial. Both change on the UI thread.
 */
public abstract class ZombieAdsActivity extends SimpleBaseGameActivity {

    // ===========================================================
    // Fields
    // ===========================================================

    public static ZombieAdsActivity mainActivity;

    private final BannerAd bannerAd = new BannerAd();
    private final InterstitialAd interstitialAd = new InterstitialAd();

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the engine is built, since the game's callbacks reach the activity through it.
        mainActivity = this;
        super.onCreate(savedInstanceState);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void showBlockAds() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.show();
            }
        });
    }

    public void hideBlockAds() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.hide();
            }
        });
    }

    public void displayInterstitial() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.show();
            }
        });
    }
}
