/*
 * Shows a dialog window centred on the camera with three buttons. Cancel hides the dialog, exit
 * asks the activity to end the game, and rate clears a saved option and opens the game's store
 * page with an ACTION_VIEW intent. Every button is a child of the window sprite, so its position
 * is given in the window's coordinates. The scene registers each button as a touch area so that
 * presses reach it. Everything is built in onLoad; the key handler and onUnload are empty.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.simple;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.santa_vs_zombies_2.util.Data;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class RateScene extends VisibleMonitoringScene {
    private Sprite spriteWindow;
    private DoubleSwitchStaticSprite buttonCancel;
    private DoubleSwitchStaticSprite buttonRate;
    private DoubleSwitchStaticSprite buttonExit;

    public RateScene(){
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    @Override
    protected void onLoad() {
        this.spriteWindow = new Sprite(0,0,MainStateTexturePacker.menuTextureRegionLibrary.get(15));
        // Centres the window by taking half the sprite size from half the camera size. For
        // example, with a camera 800 wide and a window 500 wide, x is 400 - 250 = 150.
        this.spriteWindow.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - spriteWindow.getWidth()/2,Data.CAMERA.CAMERA_HEIGHT / 2 - spriteWindow.getHeight()/2);

        // Regions 2, 4 and 14 supply the cancel, exit and rate buttons, each recut as one column
        // of two stacked frames.
        ITextureRegion trCancel = MainStateTexturePacker.menuTextureRegionLibrary.get(2);
        TiledTextureRegion textureRegionCancel = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trCancel.getTextureX(),(int)trCancel.getTextureY(),(int)trCancel.getWidth(),(int)trCancel.getHeight(),1,2,false);
        // Each button's position is its screen point minus the window's position, because the
        // button is drawn relative to its parent. With the window at x 150, cancel gets local x 22
        // and still appears at screen x 172.
        buttonCancel = new DoubleSwitchStaticSprite(172f-spriteWindow.getX(),294f-spriteWindow.getY(),textureRegionCancel){
            @Override
            protected void onButtonPress() {
                // Closes the dialog without touching any saved option.
                RateScene.this.hide();
                super.onButtonPress();
            }
        };

        ITextureRegion trExit = MainStateTexturePacker.menuTextureRegionLibrary.get(4);
        TiledTextureRegion textureRegionExit = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trExit.getTextureX(),(int)trExit.getTextureY(),(int)trExit.getWidth(),(int)trExit.getHeight(),1,2,false);
        buttonExit = new DoubleSwitchStaticSprite(326f-spriteWindow.getX(),294f-spriteWindow.getY(),textureRegionExit){
            @Override
            protected void onButtonPress() {
                Log.d("DebugDev", "BUTTON");
                // The activity is asked to end the game before the base press handling runs.
                ZombieActivity.mainActivity.exitGame();
                super.onButtonPress();
            }
        };

        ITextureRegion trRate = MainStateTexturePacker.menuTextureRegionLibrary.get(14);
        TiledTextureRegion textureRegionRate = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trRate.getTextureX(),(int)trRate.getTextureY(),(int)trRate.getWidth(),(int)trRate.getHeight(),1,2,false);
        buttonRate = new DoubleSwitchStaticSprite(481f-spriteWindow.getX(),294f-spriteWindow.getY(),textureRegionRate){
            @Override
            protected void onButtonPress() {
                // The flag is set to false before startActivity is called, so it is already
                // cleared even if opening the page fails.
                MainSaveData.optionShowReset = false;
                Uri address = Uri.parse("https://play.google.com/store/apps/details?id=com.brivarix.santa_vs_zombies_2");
                Intent openlink = new Intent(Intent.ACTION_VIEW, address);
                ZombieActivity.mainActivity.startActivity(openlink);
                super.onButtonPress();
            }
        };


        // The window is attached before its buttons become its children, so the buttons draw on
        // top of it.
        attachChild(spriteWindow);
        spriteWindow.attachChild(buttonExit);
        spriteWindow.attachChild(buttonCancel);
        spriteWindow.attachChild(buttonRate);

        // Touch areas are registered on the scene even though the buttons hang under the window;
        // AndEngine tests each area against its on-screen position, so this nesting does not
        // affect hit testing.
        registerTouchArea(buttonRate);
        registerTouchArea(buttonCancel);
        registerTouchArea(buttonExit);
    }

    @Override
    protected void onUnload() {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }
}
