/*
 * Builds the main kitchen room, the hub that leads back to mirror_main and, once its zombie is
 * dead, on to the refrigerator, table, crane and cooker close-ups. On a first visit a zombie walks
 * in under a blood screen and keeps moving until the player taps with the crossbow. That tap runs
 * a gun animation whose callbacks swap the gun sprites, show the arrow hit and then the dead
 * zombie. The kitchen_zombie_dead event is set at the tap itself, so any later visit goes straight
 * to loadZombieDead.
 */
package com.brivarix.santa_vs_zombies_2.game.level.kitchen;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.SpriteBloodScreen;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.animgun.SingleAnimationGun;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;
import com.brivarix.santa_vs_zombies_2.util.Data;

public class RoomKitchen extends AbstractGameLocation {
	//=======================
	// ANIMATION
	//=======================
	private final static float ANIMATION_TIME_ZOMBIE=0.4f;
	private EasyTexture textureGun, textureGun2;
	private EasyTouchShape touchEvent;
	private EasySpriteBatch spGun,spGun2;
	private SingleAnimationGun singleAnimationGun;
	//BLOOD 
	private SpriteBloodScreen bloodScreen;
	private EasyImg spZombieArrow, spZombieDead;
	//ANIMATION ZOMBIE
	private EasyAnimationTextureRegion animationZombie,animationZombieWalk;
	/**
	 * Same frame countdown as in the crane scene: onLoad sets 1, and onManagedUpdate counts it to
	 * 3 and then starts the walk.
	 */
	private int animationReadyValue=0;
	//=======================
	// ANIMATION
	//=======================
	
	
	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}
	
	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("mirror_main");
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
	 * Reached either from the fire-end callback, where spZombieDead already exists and is reused,
	 * or from onLoad on a later visit, where it is created here. The four touch locations are
	 * registered only here, so the other kitchen scenes can be opened only once the zombie is
	 * dead.
	 */
	private void loadZombieDead(){
		if(spZombieDead==null){
			spZombieDead=new EasyImg(new EasyTexture("scenes/kitchen/things/room_zombie_dead.png", 256,128), 216, 313);
			attachChild(spZombieDead);
		}
		/* LOAD TOUCH LOCATION */
		registerTouchArea(locationManager.createTouchLocation("refrigerator_kitchen", 506, 0, 110, 212));
		registerTouchArea(locationManager.createTouchLocation("table_kitchen", 544, 208, 256, 217));
		registerTouchArea(locationManager.createTouchLocation("crane_kitchen", 0, 83, 161, 314));
		registerTouchArea(locationManager.createTouchLocation("cooker_kitchen", 243, 92, 142, 239));
		/* LOAD THINGS */
		if(ZombieActivity.database.isEvent("kitchen_refr_open"))
			attachChild(new EasyImg(new EasyTexture("scenes/kitchen/things/room_refr.png",256,512), 435, 0));
	}
	@Override
	protected void onLoad() {
		EasyImg spBackground=new EasyImg(new EasyTexture("scenes/kitchen/room.jpg"));
		attachChild(spBackground);
		/* Load thing */
		locationManager.createThing(new EasyTexture("scenes/kitchen/things/room_gift.png",64,128), 539, 288, "kitchen_get_gift", "gift", this);
		if(!ZombieActivity.database.isEvent("kitchen_zombie_dead")){
			bloodScreen=new SpriteBloodScreen();
			animationZombieWalk= new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/kitchen/anim_zombie/0.png", 128, 512, 337, 127),
					new EasyAnimationMain.TextureInfo("scenes/kitchen/anim_zombie/1.png", 128, 512, 311, 126)){
						// When the two-frame walk ends, it hides itself and hands over to the
						// second zombie animation, which is started with its second flag true,
						// unlike the walk.
						@Override
						protected void onAnimationEnd() {
							hide();
							animationZombie.show();
							animationZombie.startAnimation(ANIMATION_TIME_ZOMBIE, true, false);
							super.onAnimationEnd();
						}
				
			};
			animationZombieWalk.load();
			animationZombieWalk.show();
			attachChild(animationZombieWalk);
			
			animationZombie= new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/kitchen/anim_zombie/2.png", 256, 512, 199, 122),
					new EasyAnimationMain.TextureInfo("scenes/kitchen/anim_zombie/3.png", 128, 512, 241, 157));
			
			animationZombie.load();
			attachChild(animationZombie);
			animationReadyValue=1;
			
			// The arrow and dead images are attached now but kept invisible and skipped by updates
			// until the gun callbacks switch them on.
			spZombieArrow=new EasyImg(new EasyTexture("scenes/kitchen/anim_zombie/4.png", 256,512), 195, 121);
			attachChild(spZombieArrow);
			spZombieArrow.setVisible(false);
			spZombieArrow.setIgnoreUpdate(true);
			spZombieDead=new EasyImg(new EasyTexture("scenes/kitchen/things/room_zombie_dead.png", 256,128), 216, 313);
			attachChild(spZombieDead);
			spZombieDead.setVisible(false);
			spZombieDead.setIgnoreUpdate(true);
			
			// Full-screen tap that reacts only to the crossbow; the dead event is saved here,
			// before the gun animation plays.
			touchEvent = new EasyTouchShape(0,0,600,425){

				@Override
				protected void onButtonPress() {
					if(locationManager.isNowItem("crossbow")){
						ZombieActivity.database.setEvent("kitchen_zombie_dead");
						locationManager.onThrownItem("crossbow");
						
						// Each gun image goes into its own one-sprite batch, drawn at x 0 and 55
						// pixels above the camera's bottom edge.
						textureGun= new EasyTexture("scenes/kitchen/things/room_gun_0.png", 1024,256);
						textureGun.load();
						spGun=new EasySpriteBatch(textureGun.getTextureRegion().getTexture(), 1);
						spGun.easyDraw(textureGun.getTextureRegion(), 0, Data.CAMERA.CAMERA_HEIGHT-55);
						spGun.submit();
						
						textureGun2= new EasyTexture("scenes/kitchen/things/room_gun_1.png", 1024,256);
						textureGun2.load();
						spGun2=new EasySpriteBatch(textureGun2.getTextureRegion().getTexture(), 1);
						spGun2.easyDraw(textureGun2.getTextureRegion(), 0, Data.CAMERA.CAMERA_HEIGHT-55);
						spGun2.submit();
						
						// singleAnimationGun is assigned only after this area is registered, but
						// it is read at tap time, when it is already set.
						singleAnimationGun.setSpriteGun1(spGun);
						singleAnimationGun.setAnimationFire1(null);
						singleAnimationGun.setTimes(1.5f, 0.1f, 0.5f);
						singleAnimationGun.startAnimationGun();
						singleAnimationGun.setGunReturnCoord(15);
						// Unregistering the area prevents a second shot.
						unregisterTouchArea(this);
					}
				}
				
			};
			registerTouchArea(touchEvent);
			
			singleAnimationGun=new SingleAnimationGun(){

				@Override
				protected void onAnimationGunUpEnd() {
					MainStateAudio.getSoundPacker().play(43);
					super.onAnimationGunUpEnd();
				}

				@Override
				protected void onAnimationGunFire() {
					// At the moment of firing, the gun switches to the second batch and the
					// looping zombie is replaced by the arrow image.
					changeSpriteGun1(spGun2);
					animationZombie.hide();
					spZombieArrow.setVisible(true);
					spZombieArrow.setIgnoreUpdate(false);
					super.onAnimationGunFire();
				}

				@Override
				protected void onAnimationGunFireEnd() {
					// Posted to the update thread, so hiding the arrow, showing the dead zombie,
					// removing the blood screen and registering the exits all happen together
					// there.
					ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							spZombieArrow.setVisible(false);
							spZombieArrow.setIgnoreUpdate(true);
							spZombieDead.setVisible(true);
							spZombieDead.setIgnoreUpdate(false);
							RoomKitchen.this.detachChild(bloodScreen);
							loadZombieDead();
						}
					});
					super.onAnimationGunFireEnd();
				}
				
			};
			attachChild(singleAnimationGun);
			/* Blood Screen */
			attachChild(bloodScreen);
		}else{
			loadZombieDead();
		}
		
	}
	
	@Override
	protected void onUnload() {
		// bloodScreen is created only on the zombie branch, hence the null check; clearing the
		// field stops a later unload from detaching it again.
		if(bloodScreen!=null){
			bloodScreen.detachSelf();
			bloodScreen=null;
		}
		super.onUnload();
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Trace: from 1 the counter becomes 2 and then 3 on the next two updates; on the third
		// update it resets to 0 and starts the walk with ANIMATION_TIME_ZOMBIE.
		if(animationReadyValue>0){
			if(animationReadyValue<3){
				animationReadyValue++;
			}else{
				animationReadyValue=0;
				animationZombieWalk.startAnimation(ANIMATION_TIME_ZOMBIE, false, false);
			}
		}
		
	}
	
}
