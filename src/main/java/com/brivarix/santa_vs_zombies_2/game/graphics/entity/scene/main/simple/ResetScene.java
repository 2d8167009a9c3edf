/*
 * Asks whether to wipe stored data, in a dialog centred on the camera with yes and no buttons
 * placed in the window's coordinates. Yes deletes the database and stores a fresh DataHelper in
 * ZombieActivity.database. It then passes that helper to MainSaveData.updateDatabaseFromSettings
 * and hides the dialog. No only hides it.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.santa_vs_zombies_2.util.Data;
import com.brivarix.santa_vs_zombies_2.util.savedata.DataHelper;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ResetScene extends VisibleMonitoringScene {
    private Sprite spriteWindow;
    private DoubleSwitchStaticSprite buttonYes;
    private DoubleSwitchStaticSprite buttonNo;

    public ResetScene(){
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    @Override
    protected void onLoad() {
        this.spriteWindow = new Sprite(0,0,MainStateTexturePacker.menuTextureRegionLibrary.get(17));
        // Centred by subtracting half the window size from half the camera size on each axis.
        this.spriteWindow.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - spriteWindow.getWidth()/2,Data.CAMERA.CAMERA_HEIGHT / 2 - spriteWindow.getHeight()/2);

        // Region 22 gives the yes button and region 12 gives the no button, each as two stacked
        // frames.
        ITextureRegion trYes = MainStateTexturePacker.menuTextureRegionLibrary.get(22);
        TiledTextureRegion textureRegionYes = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trYes.getTextureX(),(int)trYes.getTextureY(),(int)trYes.getWidth(),(int)trYes.getHeight(),1,2,false);
        // Yes belongs at screen point (231, 288) and no at (419, 288); both are stored as offsets
        // from the window, which is their parent.
        buttonYes = new DoubleSwitchStaticSprite(231f-spriteWindow.getX(),288f-spriteWindow.getY(),textureRegionYes){
            @Override
            protected void onButtonPress() {
                // The old database is deleted first. A new helper is then built on the base
                // context and stored in the shared static field, so code that reads
                // ZombieActivity.database afterwards gets the new one.
                ZombieActivity.database.deleteDatabase();
                ZombieActivity.database = new DataHelper(ZombieActivity.mainActivity.getBaseContext());
                // Receives the new helper rather than the deleted one, because the field was
                // reassigned on the line above.
                MainSaveData.updateDatabaseFromSettings(ZombieActivity.database);
                // Hide runs only after the database calls return, so the dialog stays up while
                // they work.
                ResetScene.this.hide();
                super.onButtonPress();
            }
        };

        ITextureRegion trNo = MainStateTexturePacker.menuTextureRegionLibrary.get(12);
        TiledTextureRegion textureRegionNo = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),(int)trNo.getTextureX(),(int)trNo.getTextureY(),(int)trNo.getWidth(),(int)trNo.getHeight(),1,2,false);
        buttonNo = new DoubleSwitchStaticSprite(419f-spriteWindow.getX(),288f-spriteWindow.getY(),textureRegionNo){
            @Override
            protected void onButtonPress() {
                ResetScene.this.hide();
                super.onButtonPress();
            }
        };

        attachChild(spriteWindow);
        spriteWindow.attachChild(buttonYes);
        // Registration lets the scene pass touches to a button; an unregistered button would draw
        // but never take a press.
        registerTouchArea(buttonYes);
        spriteWindow.attachChild(buttonNo);
        registerTouchArea(buttonNo);

    }

    @Override
    protected void onUnload() {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }
}
