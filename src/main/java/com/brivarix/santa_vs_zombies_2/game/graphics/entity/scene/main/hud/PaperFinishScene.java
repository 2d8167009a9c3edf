package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud;

/**
 * The sheet shown when the player wins: the defeat sheet's twin with its own picture; its Exit
 * button calls onPaperPressExit.
 */
public class PaperFinishScene extends PaperEndScene {

    public PaperFinishScene() {
        super(12);
    }

}
