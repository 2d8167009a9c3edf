/*
 * Main room scene, holding a zombie puzzle that blocks the room's navigation until it is solved.
 * While "room_zombie_dead" is unset, it shows a blood-screen overlay, a zombie animation and one
 * touch area. Using the "stars" item on that area sets the event and plays a stars animation. When
 * the stars animation ends, it removes the overlay and the touch area and shows the dead zombie
 * with the exits. Each animation starts a few frames after it is created, through counters checked
 * in onManagedUpdate. The mirror light appears when "room_mirror_input" is set, which happens in
 * MirrorRoom.
 */
package com.brivarix.santa_vs_zombies_2.game.level.room;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.SpriteBloodScreen;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationMain;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;

public class RoomRoom extends AbstractGameLocation{
	private EasyAnimationTextureRegion animationZombie;
	private EasyAnimationTextureRegion animationStars;
	/**
	 * Passed as the frame time when the zombie animation starts.
	 */
	private final float ANIMATION_TIME_ZOMBIE = 0.4f;
	private final float ANIMATION_TIME_STARS = 0.2f;
	private EasyTouchShape touchEvent;
	private SpriteBloodScreen bloodScreen;
    /**
     * Start countdown for the zombie animation: 0 means idle, and 1 to 3 means pending. With a
     * value of 1, it becomes 2 and then 3 on the next two updates, and the animation starts on the
     * third update.
     */
    private int animationReadyValue = 0;
    /**
     * Same countdown for the stars animation, which also plays its sound when it fires.
     */
    private int animationStarsReadyValue = 0;

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("cabinet_main");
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
     * Registers the six touch regions that locationManager builds for the room's close-up
     * locations. They exist only here, so none are reachable while the zombie is alive.
     */
    private void loadZombieDead(){
    	EasyImg dead = new EasyImg(new EasyTexture("scenes/room/things/room_zombie_dead.png",256,256),268,159);
    	attachChild(dead);
    	registerTouchArea(locationManager.createTouchLocation("mirror_room", 423, 0, 125, 160));
    	registerTouchArea(locationManager.createTouchLocation("window_room", 220, 0, 210, 150));
    	registerTouchArea(locationManager.createTouchLocation("chair_room", 167, 152, 100, 150));
    	registerTouchArea(locationManager.createTouchLocation("gnome_room", 549, 0, 100, 150));
    	registerTouchArea(locationManager.createTouchLocation("box_room", 48, 237, 180, 148));
    	registerTouchArea(locationManager.createTouchLocation("candy_room", 472, 180, 80, 190));
    }
    
    /**
     * Same light pulse as MirrorRoom, with its 2 s cycle, but using this room's images and
     * positions.
     */
    private void loadMirror(){
    	final EasyImg mirror = new EasyImg(new EasyTexture("scenes/room/things/room_mirror.png",128,256),433,24);
    	attachChild(mirror);
    	EasyImg light = new EasyImg(new EasyTexture("scenes/room/things/room_light.png",512,512),294,0);
		final AlphaModifier modifierStart = new AlphaModifier(MirrorRoom.ANIMATION_MIRROR_TIME, 0, 1);
		final AlphaModifier modifierStop = new AlphaModifier(MirrorRoom.ANIMATION_MIRROR_TIME, 1, 0);
		SequenceEntityModifier modifier = new SequenceEntityModifier(modifierStart,modifierStop);
		LoopEntityModifier loop = new LoopEntityModifier(modifier);
		light.registerEntityModifier(loop);
    	attachChild(light);
    }

	@Override
	protected void onLoad() {
		EasyImg background = new EasyImg(new EasyTexture("scenes/room/room.jpg"));
		attachChild(background);
		
		if(ZombieActivity.database.isEvent("room_mirror_input"))
			loadMirror();
		
		// The persisted event decides between the live-zombie setup and the final state, so a
		// solved puzzle stays solved on reload.
		if(!ZombieActivity.database.isEvent("room_zombie_dead")){
			bloodScreen = new SpriteBloodScreen();
			
			animationZombie = new EasyAnimationTextureRegion(
					new EasyAnimationMain.TextureInfo("scenes/room/anim_zombie/0.png", 256, 512, 313.0f, 0.0f),
					new EasyAnimationMain.TextureInfo("scenes/room/anim_zombie/1.png", 256, 512, 328.0f, 0.0f),
					new EasyAnimationMain.TextureInfo("scenes/room/anim_zombie/2.png", 256, 512, 302.0f, 0.0f),
					new EasyAnimationMain.TextureInfo("scenes/room/anim_zombie/3.png", 256, 512, 348.0f, 15.0f)
					);
			animationZombie.load();
			animationZombie.show();
			attachChild(animationZombie);
			// Arms the countdown instead of starting now; onManagedUpdate starts the animation
			// later.
			animationReadyValue = 1;
			
			touchEvent = new EasyTouchShape(220, 100, 220, 300){
				@Override
				protected void onButtonPress() {
					// Touches do nothing unless "stars" is the current item; it is thrown and the
					// event saved before the animation exists.
					if(locationManager.isNowItem("stars")){
						locationManager.onThrownItem("stars");
						ZombieActivity.database.setEvent("room_zombie_dead");
						
						animationStars = new EasyAnimationTextureRegion(
								new EasyAnimationMain.TextureInfo("scenes/room/anim_stars/0.png", 1024, 512, 0.0f, 0.0f),
								new EasyAnimationMain.TextureInfo("scenes/room/anim_stars/1.png", 1024, 512, 0.0f, 0.0f),
								new EasyAnimationMain.TextureInfo("scenes/room/anim_stars/2.png", 1024, 512, 0.0f, 0.0f),
								new EasyAnimationMain.TextureInfo("scenes/room/anim_stars/3.png", 1024, 512, 0.0f, 0.0f),
								new EasyAnimationMain.TextureInfo("scenes/room/anim_stars/4.png", 1024, 512, 0.0f, 0.0f)){
							@Override
							public void startAnimation(float frameTime,
									boolean showOnStart, boolean loop,
									int startFrame, Runnable onEnd) {
								// Hides the zombie only when the stars actually begin, which
								// happens after the countdown, so the zombie stays visible until
								// then.
								animationZombie.hide();
								super.startAnimation(frameTime, showOnStart, loop, startFrame,
										onEnd);
							}

							@Override
							protected void onAnimationEnd() {
								// Teardown order: remove the overlay, add the dead zombie and
								// exits, hide the stars, and drop the zombie touch area so it
								// cannot fire again.
								RoomRoom.this.detachChild(bloodScreen);
								loadZombieDead();
								hide();
								RoomRoom.this.unregisterTouchArea(touchEvent);
								super.onAnimationEnd();
							}
						};
						animationStars.load();
						animationStars.show();
						// Attached after the blood screen, so the stars draw above it.
						RoomRoom.this.attachChild(animationStars);
						animationStarsReadyValue = 1;
					}
				}
			};
			registerTouchArea(touchEvent);
			// Attached last in the live-zombie branch, so it draws over the background, mirror and
			// zombie.
			attachChild(bloodScreen);
		}else
			loadZombieDead();


	}
	
	@Override
	protected void onUnload() {
		// bloodScreen is null when the zombie was already dead at load, hence the check; nulling
		// it keeps a later unload from detaching it twice.
		if(bloodScreen!=null){
			bloodScreen.detachSelf();
			bloodScreen = null;
		}
		super.onUnload();
	}
	
	
	@Override
    protected void onManagedUpdate(float pSecondsElapsed) {
    	super.onManagedUpdate(pSecondsElapsed);
    	// With a value of 3, the counter resets to 0 before starting, so each animation starts
    	// once per arming.
    	if(animationReadyValue>0 && animationReadyValue<3){
    		animationReadyValue++;
    	}else if(animationReadyValue==3){
    		animationReadyValue = 0;
    		animationZombie.startAnimation(ANIMATION_TIME_ZOMBIE, true, false);
    	}
    	
    	if(animationStarsReadyValue>0 && animationStarsReadyValue<3){
    		animationStarsReadyValue++;
    	}else if(animationStarsReadyValue==3){
    		MainStateAudio.getSoundPacker().play(42);
    		animationStarsReadyValue = 0;
    		animationStars.startAnimation(ANIMATION_TIME_STARS, true, false);
    	}
    }

}
