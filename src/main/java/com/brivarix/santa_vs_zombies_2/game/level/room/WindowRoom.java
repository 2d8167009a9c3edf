/*
 * Shows the window close-up background and passes the gift picture at 307,125 to
 * locationManager.createThing with the event key "room_get_gift" and item name "gift". The back
 * button returns to "room_room", and the side buttons stay off.
 */
package com.brivarix.santa_vs_zombies_2.game.level.room;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class WindowRoom extends AbstractGameLocation{
	
	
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
	

	@Override
	protected void onLoad() {
		EasyImg background = new EasyImg(new EasyTexture("scenes/room/window.jpg"));
		attachChild(background);
		
		locationManager.createThing(new EasyTexture("scenes/room/things/window_gift.png",256,256),307,125,"room_get_gift","gift",this);
	}

}
