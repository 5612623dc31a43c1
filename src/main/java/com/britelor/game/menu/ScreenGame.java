package com.britelor.game.menu;

import com.badlogic.gdx.ScreenAdapter;
import com.britelor.game.MyGdxGame;

/**
 * The flight: the game controls, the scores and the mute toggle; the helicopter is created by the
 * caller after setScreen.
 */
public class ScreenGame extends ScreenAdapter {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    @Override
    public void show() {
        // Added first, so the scores and the mute toggle, added after, are drawn over the game
        // controls; no helicopter is made here.
        game.gameStage.addActor(game.menuManager.tableGame.table);
        game.gameStage.addActor(game.menuManager.tableScores.table);
        game.gameStage.addActor(game.menuManager.tableMute.table);
        game.menuManager.tableScores.showTableScores();
        game.menuManager.tableMute.showTableMute();
        // Last, because its callback clears every tween manager when the slide ends.
        game.menuManager.tableGame.showTableGame();
    }
}
