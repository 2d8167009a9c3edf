package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.game;

import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.audio.MainStateAudio;
import com.brivarix.santa_vs_zombies_2.game.audio.RandomZombieSound;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.ILocationManager;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainState;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud.GameElementsHUD;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud.PaperEndScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud.PaperFinishScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud.PaperStartScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.RectangleBlackScreen;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;
import com.brivarix.santa_vs_zombies_2.game.level.room.MirrorRoom;
import com.brivarix.santa_vs_zombies_2.game.level.teleport.RoomTeleport;
import com.brivarix.santa_vs_zombies_2.util.AdHelper;
import com.brivarix.santa_vs_zombies_2.util.ItemHelper;
import com.brivarix.santa_vs_zombies_2.util.LocationHelper;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

/**
 * Главный класс который отвечает за смену локаций, и за всю остальную логику игры в ней присутствует абстрактный класс, который можно назвать интерфейсом локаций.
 */
public class ManagerGameScene extends VisibleMonitoringScene implements ILocationManager {
    /**
     * Время длинной анимации. Анимация -это когда при смене локации эта новая локация проявляется на фоне из слабо видимой в полностью видимую.
     */
    private static final float TIME_ANIMATION = 0.45f;
    /**
     * Локация которая сейчас отрисовывается на экране.
     */
    private AbstractGameLocation nowGameLocation;
    /**
     * Старая локация которая уже не отрисовывается на экране, но находится в памяти.
     */
    private AbstractGameLocation oldGameLocation;
    /**
     * Счётчик кадров перед запуском анимации новой локации: 0 - анимация не требуется,<br>
     * от 1 до 3 - идёт отсчёт, при значении 3 анимация запускается.
     */
    private int readyAnimation;
    /**
     * Счётчик кадров загрузки локации: 0 - локация готова к использованию,
     * от 1 до 3 - локация ещё загружается.
     */
    private int locationLoadingCounter = 0;
    /**
     * Модификатор анимации
     */
    private AlphaModifier alphaModifier;
    private Rectangle redRectangle;
    /**
     * Вспышка при переходе между зеркальной комнатой и телепортом.
     */
    private RectangleBlackScreen blackScreenRectangle;
    /**
     * По окончании анимации показывает информационный лист поражения.
     */
    public AlphaModifier alpha = new AlphaModifier(5, 0, 1){
        @Override
        protected void onModifierFinished(IEntity pItem) {
            loadAndShowEndPaper();
            MainStateAudio.getSoundPacker().play(33);
            super.onModifierFinished(pItem);
        }
    };
    /**
     * Информационный лист, который отрисовывается при начале игры.
     */
    private PaperStartScene paperStartScene;
    /**
     * Информационный лист, который отрисовывается при поражении игрока.
     */
    private PaperEndScene paperEndScene;
    /**
     * Информационный лист, который отрисовывается при победе игрока.
     */
    private PaperFinishScene paperFinishScene;

    /**
     * Объект который отвечает за зарпчивание и запуск рандомного звука зомби.
     */
    private RandomZombieSound randomZombieSound;
    
    private StreetSoundManager streetSoundManager;

    /**
     * В конструкторе данного класса при помощи метода runOnAllTaskComplete из класса TaskHUD можно вызвать мгновение во время которого будет прорисоваться
     * информационный лист говорящий об победе игрока.
     */
    public ManagerGameScene() {
        // The win sheet is bound once, here, so MainState.instance.mGameScene and its HUD must
        // already exist when this scene is built.
        MainState.instance.mGameScene.getGameHud().getTaskHUD().runOnAllTaskComplete(new Runnable() {
            @Override
            public void run() {
                loadAndShowFinishPaper();
            }
        });
    }

    /**
     * Прорисовывает и отображает на экране информационный лист, который свидетельствует о начале игры.<br>
     * <br><b>Особенности:</b> При прорисовке данного информационного листа, также вызывается ещё и метод hide из игровгог ХУД.
     */
    public void loadAndShowStartPaper(){
        // The game HUD stays hidden while the start sheet is up. The override below shows it
        // again, then detaches, unloads and nulls the sheet so that onSceneTouchEvent no longer
        // routes touches to it.
        MainState.instance.mGameScene.getGameHud().hide();
        paperStartScene = new PaperStartScene(){
            @Override
            protected void onEndAnimationAfterHidePaper() {
                MainState.instance.mGameScene.getGameHud().show();
                paperStartScene.hide();
                paperStartScene.detachSelf();
                paperStartScene.unload();
                paperStartScene = null;
                super.onEndAnimationAfterHidePaper();
            }
        };
        paperStartScene.setY(-20f);
        paperStartScene.load();
        attachChild(paperStartScene);
        paperStartScene.show();
    }

    /**
     * Прорисовывает и отображает на экране информационный лист, который свидетельствует о поражении игрока.
     */
    public void loadAndShowEndPaper(){
        paperEndScene = new PaperEndScene() {
            @Override
            protected void onPaperPressExit() {
                ZombieActivity.mainState.showMainMenuScene();
                super.onPaperPressExit();
            }
        };
        paperEndScene.load();
        attachChild(paperEndScene);
        paperEndScene.show();
    }

    /**
     * Прорисовывает и отображает на экране информационный лист, который свидетельствует о победе игрока.<br>
     * <br><b>Особенности:</b> Лист показывается с задержкой в одну секунду.
     */
    public void loadAndShowFinishPaper(){
        // The timer fires once, one second after the last task completes. The sheet is built only
        // then.
        registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                paperFinishScene = new PaperFinishScene() {
                        @Override
                        protected void onPaperPressExit() {
                            ZombieActivity.mainState.showMainMenuScene();
                            super.onPaperPressExit();
                        }
                    };
                paperFinishScene.load();
                attachChild(paperFinishScene);
                paperFinishScene.show();
            }
        }));
    }

    /**
     * Механизм смены локаций.
     * @param location - строковой параметр, который содержит имя локации.
     */
    public void changeLocation(String location) {
        changeLocation(location, true);
    }

    /**
     *
     * @param location - строковой параметр, который содержит имя локации.
     * @param isAnimationEnabled - когда этот параметр содержит значение - true, локация отрисовывается с анимацией. В ином случае без анимации.
     */
    public void changeLocation(String location, boolean isAnimationEnabled) {
        ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().showTaskButton();
        AdHelper.getInstance().setLocation(location);
        AdHelper.getInstance().update();
        MainSaveData.location = location;
        // This starts the three-frame loading countdown that onManagedUpdate runs.
        // isLocationLoading() reports true until it reaches 0.
        locationLoadingCounter = 1;
        AbstractGameLocation newLocation = getLocationFromString(location);
        AbstractGameLocation oldLocation = nowGameLocation;
        // The manager is assigned before load(), so anything load() does through the manager
        // already reaches this scene.
        newLocation.setLocationManager(this);
        newLocation.load();
        GameElementsHUD gameElementsHUD = ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD();
        if(newLocation.isBackButtonEnabled()){
            gameElementsHUD.showBackButton();
        } else gameElementsHUD.hideBackButton();
        if(newLocation.isRightButtonEnabled()){
            gameElementsHUD.showRightButton();
        } else gameElementsHUD.hideRightButton();
        if(newLocation.isLeftButtonEnabled()){
            gameElementsHUD.showLeftButton();
        } else gameElementsHUD.hideLeftButton();
        // The old location stays attached next to the new one. It is detached and unloaded only in
        // onAnimationEnd.
        attachChild(newLocation);
        nowGameLocation = newLocation;
        oldGameLocation = oldLocation;
        // With animation, show() is deferred to onManagedUpdate. Without it, the location appears
        // at once and the previous one is released immediately.
        if(isAnimationEnabled) {
            readyAnimation = 1;
        } else {
            getNowGameLocation().show();
            onAnimationEnd();
        }
        // The street loop is started or paused according to the new location name.
        streetSoundManager.playStreetSound(location);
    }

    /**
     * Когда на экране на игровом ХУД нажимают кнопку "назад", то вызывается этот метод.
     */
    public void onBackButtonPress(){
        nowGameLocation.changeLocationBackButton();
    }

    /**
     * Когда на экране на игровом ХУД нажимают кнопку "вправо", то вызывается этот метод.
     */
    public void onRightButtonPress(){
        nowGameLocation.changeLocationRightButton();
    }

    /**
     * Когда на экране на игровом ХУД нажимают кнопку "влево", то вызывается этот метод.
     */
    public void onLeftButtonPress(){
        nowGameLocation.changeLocationLeftButton();
    }

    public void changeLives(int lives) {
    }

    /**
     * This runs when the new location has finished appearing, whether by fade, by flash or with no
     * animation.
     */
    protected void onAnimationEnd(){
        if(oldGameLocation != null){
            // A final local copy is taken so the runnable still releases this location even if the
            // field is reassigned by the next change before it runs.
            final AbstractGameLocation oldGameLocation = this.oldGameLocation;
            // Detach and unload are posted to the update thread rather than done inside the
            // current update or callback.
            ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    detachChild(oldGameLocation);
                    oldGameLocation.unload();
                }
            });
        }
        nowGameLocation.setAnimate(false);
    }

    /**
     * Из этого метода мы получаем абстрактный класс локации, который соответствует имеющейся в месте аргументу location.
     * @param location - строковой параметр, который содержит имя локации.
     * @return - Получаем абстрактный класс локации.
     */
    private AbstractGameLocation getLocationFromString(String location) {
        return LocationHelper.getLocation(location);
    }

    /**
     * Именно эсли игрок увидит в этот момент на экране, то он будет на нём видеть.
     * @return - получаем экземпляр класса локации.
     */
    public AbstractGameLocation getNowGameLocation(){
        return nowGameLocation;
    }

    /**
     * Когда эта переменная содержит значение - true, локация не загружена и к ней нельзя приступить.
     * @return - получаем значение переменной в виде логической переменной.
     */
    public boolean isLocationLoading(){
        return locationLoadingCounter != 0;
    }
    
    /**
     * Переходит ли локация на локацию.
     * @param loc1 - одна локация.
     * @param loc2 - вторая локация.
     * @return - переходят ли локации друг в друга.
     */
    private boolean isLocationCross(String loc1, String loc2){
        // The match works in both directions: loc1 to loc2 and loc2 to loc1. Locations are
        // compared by the Class.toString() text of their classes.
        return (getNowGameLocation().getClass().toString().equals(loc1) && oldGameLocation.getClass().toString().equals(loc2) ||
                getNowGameLocation().getClass().toString().equals(loc2) && oldGameLocation.getClass().toString().equals(loc1));
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // The counter is set to 1 by changeLocation and goes 1→2→3 over two updates. On the third
        // update the appearance starts, so the new location gets two frames after load() before it
        // is shown.
        if(readyAnimation != 0){
            if(readyAnimation < 3){
                readyAnimation++;
            } else if(readyAnimation == 3){
                // Moving between MirrorRoom and RoomTeleport, in either direction, uses the flash
                // instead of the fade. The location is shown from animationFadeInEnd and released
                // from animationEnd.
                if(isLocationCross(MirrorRoom.class.toString(), RoomTeleport.class.toString())){
                    attachChild(blackScreenRectangle);
                    blackScreenRectangle.startAnimation();
                    getNowGameLocation().setAnimate(true);
                    MainStateAudio.getSoundPacker().play(12);
                } else {
                    getNowGameLocation().show();
                    // One modifier is reused for every change. Resetting it gives a fresh 0→1
                    // alpha fade of TIME_ANIMATION seconds, and its finish calls onAnimationEnd.
                    alphaModifier.reset(TIME_ANIMATION, 0, 1);
                    getNowGameLocation().registerEntityModifier(alphaModifier);
                    getNowGameLocation().setAnimate(true);
                    MainStateAudio.getSoundPacker().play(6);
                }

                // The counter is cleared so the appearance starts only once per change.
                readyAnimation = 0;

            }
        }
        // The count goes 1→2→3→0, so isLocationLoading() stays true for the first three updates
        // after a change.
        if(locationLoadingCounter != 0){
            if(locationLoadingCounter < 3){
                locationLoadingCounter++;
            } else if(locationLoadingCounter == 3){
                locationLoadingCounter = 0;
            }
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void onChangeLocation(String location) {
        changeLocation(location);
    }

    @Override
    public void onPickUpThings(String item) {
        boolean isUpdateItemActive = false;
        final ItemHelper.Item nowItem = ItemHelper.getItem(item);
        // Only items with a non-empty comp_type can refresh the hand slot. The check compares
        // against the active toolbar item as it was before addItem.
        if(!ItemHelper.getItem(item).comp_type.equals("")) {
            ToolbarLogicHUD.ToolbarItem itemActive = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
            if (itemActive != null && itemActive.item[0].comp_type.equals(nowItem.comp_type)) {
                isUpdateItemActive = true;
            }
        }
        MainStateAudio.getSoundPacker().play(8);
        ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().addItem(nowItem);
        ZombieActivity.mainState.mGameScene.getGameHud().showPanelThingsHUD(nowItem);
        if(isUpdateItemActive){
            List<ToolbarLogicHUD.ToolbarItem> toolbarList = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemList();
            // The hand slot receives the last entry of the toolbar list as it stands after
            // addItem.
            ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().setItemOnHandSlot(toolbarList.get(toolbarList.size() - 1));
        }
    }

    @Override
    public void onThrownItem(String item) {
        ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().removeItem(ItemHelper.getItem(item));
    }

    @Override
    public boolean isHadThing(ItemHelper.Item item) {
        return ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().isHadItem(item);
    }

    @Override
    public EasyImg createThing(final EasyTexture easyTexture, float x, float y, final String dataEvent, final String item, final Scene parent) {
        // If the event is already recorded, nothing is created and null is returned. Pressing the
        // item records this event, so a picked item does not appear again.
        if(ZombieActivity.database.isEvent(dataEvent)) return null;
        final EasyImg easyImg = new EasyImg(easyTexture, x , y);
        final EasyTouchShape touchShape = new EasyTouchShape(x, y, easyTexture.getTextureRegion().getWidth(), easyTexture.getTextureRegion().getHeight()){
            @Override
            protected void onButtonPress() {
                onPickUpThings(item);
                // The event is stored before the image is removed and the touch area unregistered,
                // so the pick-up counts only once.
                ZombieActivity.database.setEvent(dataEvent);
                easyImg.detachSelf();
                parent.unregisterTouchArea(this);
                super.onButtonPress();
            }
        };
        // With a null parent, the image is returned but not attached, and no touch area is
        // registered.
        if(parent != null){
            parent.attachChild(easyImg);
            parent.registerTouchArea(touchShape);
        }
        return easyImg;
    }

    @Override
    public EasyTouchShape createTouchLocation(final String loc, float x, float y, float width, float height) {
        // The touch area is returned without being registered, so the caller must register it on a
        // scene.
        return new EasyTouchShape(x, y, width, height) {
            @Override
            protected void onButtonPress() {
                onChangeLocation(loc);
            }
        };
    }

    @Override
    public boolean isNowItem(String item) {
        final ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
        // Only the type of the first item in the active toolbar entry is compared.
        return toolbarItem != null && toolbarItem.item[0].type.equals(item);
    }
    
    @Override
    public boolean isNowCompilationItem(String item){
        final ItemHelper.Item[] items = ItemHelper.getCompilationItem(item).items;
        final ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
        // A match needs the first item's comp_type to equal that of the active entry, and the
        // number of items in the compilation to equal the entry's itemsValue.
        return items[0] != null && toolbarItem != null && items[0].comp_type.equals(toolbarItem.item[0].comp_type) && items.length == toolbarItem.itemsValue;
    }

    @Override
    protected void onLoad() {
        alphaModifier = new AlphaModifier(TIME_ANIMATION, 0, 1){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                onAnimationEnd();
                super.onModifierFinished(pItem);
            }
        };
        // After each fade the modifier removes itself from the location, which lets the same
        // instance be registered again on the next change.
        alphaModifier.setAutoUnregisterWhenFinished(true);
        blackScreenRectangle = new RectangleBlackScreen(){

            @Override
            protected void animationFadeInEnd() {
                getNowGameLocation().show();
                super.animationFadeInEnd();
            }

            @Override
            protected void animationEnd() {
                onAnimationEnd();
                ManagerGameScene.this.detachChild(this);
                super.animationEnd();
            }
        };
        blackScreenRectangle.setColor(Color.WHITE);
        randomZombieSound = new RandomZombieSound();
        attachChild(randomZombieSound);
        // changeLocation calls this manager, so onLoad must run before the first location change.
        streetSoundManager = new StreetSoundManager();
    }

    @Override
    protected void onUnload() {
        // Only the current location is unloaded here.
        if(nowGameLocation != null){
            nowGameLocation.unload();
            nowGameLocation = null;
        }
        // Leaving the game is leaving the street too.
        streetSoundManager.playStreetSound(null);
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // A touch goes to the first sheet shown, in the order start, end, finish. The location
        // receives it only when no sheet is shown. super is always called afterwards.
        if(paperStartScene != null && paperStartScene.isShow()){
            paperStartScene.onSceneTouchEvent(pSceneTouchEvent);
        } else if(paperEndScene != null && paperEndScene.isShow()){
            paperEndScene.onSceneTouchEvent(pSceneTouchEvent);
        } else if(paperFinishScene != null && paperFinishScene.isShow()){
            paperFinishScene.onSceneTouchEvent(pSceneTouchEvent);
        } else if(nowGameLocation != null){
            nowGameLocation.onSceneTouchEvent(pSceneTouchEvent);
        }
        return super.onSceneTouchEvent(pSceneTouchEvent);
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

}
