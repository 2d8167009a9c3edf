/*
 * Shows the mirror close-up: a background, plus the mirror and a pulsing light once the
 * "room_mirror_input" event is stored in ZombieActivity.database. One touch area over the mirror
 * drives the puzzle. Before the event, it installs the mirror if locationManager reports
 * "comp_mirror" as the current compiled item. After the event, it moves to "room_teleport".
 * RoomRoom reads the same flag to draw its own mirror.
 */
package com.brivarix.santa_vs_zombies_2.game.level.room;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

public class MirrorRoom extends AbstractGameLocation{
	
	/**
	 * Duration in seconds of each half of the light pulse, used by this scene and RoomRoom, so one
	 * full fade in and out takes 2.0 s.
	 */
	public final static float ANIMATION_MIRROR_TIME = 1.0f;


	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("room_room");
	}

	@Override
	public boolean isRightButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationRightButton() {
	}

	@Override
	public boolean isLeftButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationLeftButton() {
	}
	
	
    /**
     * Called both from onLoad for a saved event and right after installation, so the mirror
     * appears at once without reloading the scene.
     */
    private void loadMirror(){
    	final EasyImg mirror = new EasyImg(new EasyTexture("scenes/room/things/mirror_mirror.png",512,512),434,31);
    	attachChild(mirror);
    	EasyImg light = new EasyImg(new EasyTexture("scenes/room/things/mirror_light.png"),0,0);
		final AlphaModifier modifierStart = new AlphaModifier(ANIMATION_MIRROR_TIME, 0, 1);
		final AlphaModifier modifierStop = new AlphaModifier(ANIMATION_MIRROR_TIME, 1, 0);
		// Fades the light from alpha 0 to 1, then back to 0, and the loop repeats that 2 s cycle
		// indefinitely.
		SequenceEntityModifier modifier = new SequenceEntityModifier(modifierStart,modifierStop);
		LoopEntityModifier loop = new LoopEntityModifier(modifier);
		light.registerEntityModifier(loop);
    	attachChild(light);
    }
	
	@Override
	protected void onLoad() {
		EasyImg background = new EasyImg(new EasyTexture("scenes/room/mirror.jpg"));
		attachChild(background);
		
		if(ZombieActivity.database.isEvent("room_mirror_input"))
			loadMirror();
		
		EasyTouchShape touchEvent = new EasyTouchShape(400, 0, 400, 425){
			@Override
			protected void onButtonPress() {
				// The flag decides the meaning of a touch: before it, the touch is an install
				// attempt that does nothing unless the right item is active; after it, the touch
				// is a doorway.
				if(!ZombieActivity.database.isEvent("room_mirror_input")){
					if(locationManager.isNowCompilationItem("comp_mirror")){
						// The event is stored before loadMirror so the flag and the drawn mirror
						// match if the scene is reloaded.
						ZombieActivity.database.setEvent("room_mirror_input");
						locationManager.onThrownItem("mirror_1");
						loadMirror();
						MainStateAudio.getSoundPacker().play(38);
					}
				}else
					locationManager.onChangeLocation("room_teleport");
			}
		};
		registerTouchArea(touchEvent);
	}
	
	

}
