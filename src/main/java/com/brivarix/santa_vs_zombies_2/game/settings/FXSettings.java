/*
 * Sound-effects switch stored in MainSaveData.optionFX. isTurnOnFX keeps the chosen value so
 * turnOnFX can restore it after turnOffFX.
 */
package com.brivarix.santa_vs_zombies_2.game.settings;

import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

public class FXSettings {
    private boolean isTurnOnFX;
    private boolean isTurnUsed;

    public void turnOnFX() {
        // The first call only arms later calls and changes nothing.
        if (isTurnUsed)
            setFX(isTurnOnFX);
        isTurnUsed = true;
    }

    public void turnOffFX() {
        isTurnUsed = true;
        boolean preFX = isTurnOnFX;
        setFX(false);
        isTurnOnFX = preFX;
    }

    public void setFX(boolean fx) {
        MainSaveData.optionFX = fx;
        isTurnOnFX = fx;
    }

    public boolean isFXOn() {
        return MainSaveData.optionFX;
    }
}
