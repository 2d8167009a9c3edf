/*
 * Extends the scene switch so that each switch first unloads the scene being left and loads the
 * one being entered, and only then hides, shows and records state.
 */
package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene;

public class MainStateLoadMonitoring extends MainState {

	// ===========================================================
	// Methods
	// ===========================================================

	protected void onLoadGame() {
		mMainMenuScene.unload();
		this.mGameScene.load();
	}

	protected void onLoadMenu() {
		this.mGameScene.unload();
		mMainMenuScene.load();
	}

	@Override
	public void showMainMenuScene() {
		onLoadMenu();
		super.showMainMenuScene();
	}

	@Override
	public void showGameScene() {

		onLoadGame();
		super.showGameScene();

	}

}
