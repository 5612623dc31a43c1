package com.britelor.game.menu;

import com.badlogic.gdx.ScreenAdapter;
import com.britelor.game.MyGdxGame;

/**
 * Tutorial over the game view: the title, the mute toggle, the tutorial panel and the game
 * controls it explains, whose buttons the callers disable.
 */
public class ScreenTutorial extends ScreenAdapter {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    @Override
    public void show() {
        // The game controls go in first, beneath everything, so the tutorial panel, added last, is
        // drawn over the controls it explains.
        game.gameStage.addActor(game.menuManager.tableGame.table);
        game.gameStage.addActor(game.menuManager.tableTitle.table);
        game.gameStage.addActor(game.menuManager.tableMute.table);
        game.gameStage.addActor(game.menuManager.tableTutorial.table);
        game.menuManager.tableTitle.showTableTitle();
        game.menuManager.tableMute.showTableMute();
        game.menuManager.tableGame.showTableGame();
        game.menuManager.tableTutorial.showTableTutorial();
    }
}
