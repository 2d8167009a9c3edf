/*
 * Shows the kitchen table close-up: the background, a touch location leading to box_kitchen, the
 * bread thing tied to the kitchen_get_bread event, and two box images.
 */
package com.brivarix.santa_vs_zombies_2.game.level.kitchen;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class TableKitchen extends AbstractGameLocation {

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

	@Override
	protected void onLoad() {
		EasyImg spBackground=new EasyImg(new EasyTexture("scenes/kitchen/table.jpg"));
		attachChild(spBackground);
		registerTouchArea(locationManager.createTouchLocation("box_kitchen", 480, 0, 320, 320));
		// Each box image is drawn only while its open event is unset, so a box that was opened in
		// the box scene is no longer shown here.
		if(!ZombieActivity.database.isEvent("kitchen_box_1_open")){
			EasyImg spBox1=new EasyImg(new EasyTexture("scenes/kitchen/things/table_box_1.png", 128,64), 506, 89);
			attachChild(spBox1);
		}
		if(!ZombieActivity.database.isEvent("kitchen_box_2_open")){
			EasyImg spBox2=new EasyImg(new EasyTexture("scenes/kitchen/things/table_box_2.png", 128,64), 663, 163);
			attachChild(spBox2);
		}
		// The bread is handed to createThing with the event key kitchen_get_bread and the item
		// name bread.
		locationManager.createThing(new EasyTexture("scenes/kitchen/things/table_bread.png",256,128), 31, 144, "kitchen_get_bread", "bread", this);
		
	}

	
}
