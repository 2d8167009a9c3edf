/*
 * Shows the refrigerator close-up in one of two states kept in the kitchen_refr_open event:
 * closed, where a tap opens it, or open, with meat to take and a block of ice that the held hummer
 * item breaks to free a spatula. The broken ice is stored in kitchen_refr_ice_destr, and both ice
 * branches draw the same images at the same positions, so a later visit matches.
 */
package com.brivarix.santa_vs_zombies_2.game.level.kitchen;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class RefrigeratorKitchen extends AbstractGameLocation {

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("room_kitchen");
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
	private void loadClose(){
		EasyImg spBackground=new EasyImg(new EasyTexture("scenes/kitchen/refrigerator.jpg"));
		attachChild(spBackground);
		// Covers the right-hand part of the screen; the tap saves the open event, unregisters
		// itself so it fires once, and draws the open scene over the closed background.
		EasyTouchShape touchEvent=new EasyTouchShape(200,0,600,425){

			@Override
			protected void onButtonPress() {
				ZombieActivity.database.setEvent("kitchen_refr_open");
				unregisterTouchArea(this);
				loadOpen();
			}
			
		};
		registerTouchArea(touchEvent);
	}

	private void loadOpen(){
		EasyImg spBackground=new EasyImg(new EasyTexture("scenes/kitchen/refrigerator_open.jpg"));
		attachChild(spBackground);
		
		//Add Thing
		locationManager.createThing(new EasyTexture("scenes/kitchen/things/refr_meat.png",128,128), 321, 0, "kitchen_get_meat", "meat", this);
		 
		if(!ZombieActivity.database.isEvent("kitchen_refr_ice_destr")){
			// Only a tap made while hummer is the current item breaks the ice; any other tap
			// leaves this area registered.
			EasyTouchShape touchEvent=new EasyTouchShape(272,181,260,103){

				@Override
				protected void onButtonPress() {
					if(locationManager.isNowItem("hummer")){
						MainStateAudio.getSoundPacker().play(29);
						locationManager.onThrownItem("hummer");
						ZombieActivity.database.setEvent("kitchen_refr_ice_destr");
						unregisterTouchArea(this);
						EasyImg spIceDestr=new EasyImg(new EasyTexture("scenes/kitchen/things/refr_ice_destr.png",512,256), 274, 155);
						RefrigeratorKitchen.this.attachChild(spIceDestr);
						locationManager.createThing(new EasyTexture("scenes/kitchen/things/refr_spatula.png", 512,256), 257, 154, "refr_get_spaluta", "spatula", RefrigeratorKitchen.this);
					}
				}
				
			};
			registerTouchArea(touchEvent);
		}else{
			EasyImg spIceDestr=new EasyImg(new EasyTexture("scenes/kitchen/things/refr_ice_destr.png",512,256), 274, 155);
			attachChild(spIceDestr);
			locationManager.createThing(new EasyTexture("scenes/kitchen/things/refr_spatula.png",512,256), 257, 154,"refr_get_spaluta", "spatula", this);
		}
		
	}
	@Override
	protected void onLoad() {
		// The stored event picks which state to build.
		if(!ZombieActivity.database.isEvent("kitchen_refr_open")){
			loadClose();
		}else{
			loadOpen();
		}
	}

	
}
