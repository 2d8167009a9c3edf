/*
 * Builds the kitchen crane close-up, where a held crane item must first be installed, then a
 * bucket can be placed under the tap, filled by tapping the crane and taken back. Progress is kept
 * in the database events kitchen_crane_input, kitchen_set_bucket and kitchen_bucket_water, so each
 * visit redraws the same state from onLoad. Filling is a three-step hand-off: the crane tap arms
 * animationReadyValue, onManagedUpdate starts the water animation a few frames later, and the
 * animation's end callback swaps the empty bucket image for the full one and records the water
 * event.
 */
package com.brivarix.santa_vs_zombies_2.game.level.kitchen;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

public class CraneKitchen extends AbstractGameLocation {
	//===========================
	// ANIMATION
	//===========================
	private final float ANIMATION_TIME_WATER = 0.2f;
	/**
	 * Frame countdown for starting the water animation: 0 means idle, the crane tap sets 1, and
	 * onManagedUpdate counts it up to 3 before starting.
	 */
	private int animationReadyValue=0;
	//===========================
	// ANIMATION
	//===========================
	private EasyImg imgBucketEmpty, imgBucketWater;
	/**
	 * Created at the end of loadCrane, after both touch areas are registered; the handlers read it
	 * only when tapped, so it is set by then.
	 */
	private EasyAnimationTextureRegion animationWater;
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

	private void addBucketEmpty() {}
	private void addBucketWater() {}
	/**
	 * Runs once per visit, either from onLoad when the crane is already installed or from the
	 * install tap.
	 */
	private void loadCrane(){
		
		
		//====================================================================
		//ADD CRANE
		EasyImg spCrane=new EasyImg(new EasyTexture("scenes/kitchen/things/crane_crane.png", 128,128), 64, 192);
		this.attachChild(spCrane);
		
		//====================================================================
		//ADD BUCKET
		if(ZombieActivity.database.isEvent("kitchen_set_bucket")){
			if(!ZombieActivity.database.isEvent("kitchen_bucket_water")){
				imgBucketEmpty=new EasyImg(new EasyTexture("scenes/kitchen/things/crane_bucket_empty.png", 512,256), 236, 213);
				this.attachChild(imgBucketEmpty);
			}else{
				imgBucketWater=new EasyImg(new EasyTexture("scenes/kitchen/things/crane_bucket_water.png", 256,256), 288, 217);
				this.attachChild(imgBucketWater);
			}
		}
	
		
		EasyTouchShape touchEventBucket= new EasyTouchShape(230,90,370,332){

			@Override
			protected void onButtonPress() {
				// Taps are ignored while the water animation is on screen, so the bucket cannot be
				// taken away mid-fill.
				if(!animationWater.isShow()){
					if(!ZombieActivity.database.isEvent("kitchen_set_bucket")){
						//Used Bucket
						if(locationManager.isNowItem("bucket")){
							ZombieActivity.database.setEvent("kitchen_set_bucket");
							ZombieActivity.database.setEvent("kitchen_bucket_water",false);
							locationManager.onThrownItem("bucket");
							if(imgBucketEmpty==null){
								imgBucketEmpty=new EasyImg(new EasyTexture("scenes/kitchen/things/crane_bucket_empty.png", 512,256), 236, 213);
							}
							CraneKitchen.this.attachChild(imgBucketEmpty);
						}
					
					}else{
						// Taking the bucket back clears the placed event but leaves the water
						// event as it is; that event decides whether bucket or bucket_water is
						// handed over.
						ZombieActivity.database.setEvent("kitchen_set_bucket",false);
						if(!ZombieActivity.database.isEvent("kitchen_bucket_water")){
							locationManager.onPickUpThings("bucket");
							imgBucketEmpty.detachSelf();
						}else{
							locationManager.onPickUpThings("bucket_water");
							imgBucketWater.detachSelf();
						}
					}
				}
			}
			
		};
		registerTouchArea(touchEventBucket);
		
		//====================================================================
		//Touch event Crane
		EasyTouchShape touchEventCrane= new EasyTouchShape(57,166,120,160){

			@Override
			protected void onButtonPress() {
				// Fills only when a bucket is placed and still empty; the full image is built here
				// but attached later by onAnimationEnd.
				if(!animationWater.isShow())
				if(ZombieActivity.database.isEvent("kitchen_set_bucket")){
					if(!ZombieActivity.database.isEvent("kitchen_bucket_water")){
						//Fill water
						imgBucketWater=new EasyImg(new EasyTexture("scenes/kitchen/things/crane_bucket_water.png", 256,256), 288, 217);
						//AddAnim
						animationWater.load();
						animationWater.show();
						// The animation is not started here; onManagedUpdate starts it once the
						// counter runs out.
						animationReadyValue=1;
						CraneKitchen.this.attachChild(animationWater);
					}
				}
				
			}
			
		};
		registerTouchArea(touchEventCrane);
		
		animationWater= new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/kitchen/anim_water/0.jpg", 256, 256, 0, 0),
				new EasyAnimationMain.TextureInfo("scenes/kitchen/anim_water/1.jpg", 256, 256, 0, 0),
				new EasyAnimationMain.TextureInfo("scenes/kitchen/anim_water/2.jpg", 256, 256, 0, 0),
				new EasyAnimationMain.TextureInfo("scenes/kitchen/anim_water/3.jpg", 256, 256, 0, 0),
				new EasyAnimationMain.TextureInfo("scenes/kitchen/anim_water/4.jpg", 256, 256, 0, 0),
				new EasyAnimationMain.TextureInfo("scenes/kitchen/anim_water/5.jpg", 256, 256, 0, 0),
				new EasyAnimationMain.TextureInfo("scenes/kitchen/anim_water/6.jpg", 256, 256, 0, 0)){

			@Override
			protected void onAnimationEnd() {
				// The water event is recorded only after the full bucket replaces the empty one,
				// so the stored state matches what is drawn.
				hide();
				detachSelf();
				imgBucketEmpty.detachSelf();
				CraneKitchen.this.attachChild(imgBucketWater);
				ZombieActivity.database.setEvent("kitchen_bucket_water");
				super.onAnimationEnd();
			}
			
		};
		animationWater.setPosition(295, 133);
	}
	@Override
	protected void onLoad() {
		EasyImg spBackground= new EasyImg(new EasyTexture("scenes/kitchen/crane.jpg"));
		attachChild(spBackground);
		
		// Until the crane item is used, a full-screen touch area waits for it; on use it
		// unregisters itself so loadCrane runs only once.
		if(!ZombieActivity.database.isEvent("kitchen_crane_input")){
			EasyTouchShape touchEvent= new EasyTouchShape(0,0,600,425){

				@Override
				protected void onButtonPress() {
					if(locationManager.isNowItem("crane")){
						locationManager.onThrownItem("crane");
						ZombieActivity.database.setEvent("kitchen_crane_input");
						loadCrane();
						unregisterTouchArea(this);
					}
				}
				
			};
			registerTouchArea(touchEvent);
			
		}else{
			loadCrane();
		}
		
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Trace: from 1 the counter becomes 2 and then 3 on the next two updates; on the third
		// update it plays sound 20 from the sound pack, resets to 0 and starts the water animation
		// with ANIMATION_TIME_WATER.
		if(animationReadyValue>0){
			if(animationReadyValue<3){
				animationReadyValue++;
			}else{
				MainStateAudio.getSoundPacker().play(20);
				animationReadyValue=0;
				animationWater.startAnimation(ANIMATION_TIME_WATER, false, false);
			}
		}
		
	}

	
}
