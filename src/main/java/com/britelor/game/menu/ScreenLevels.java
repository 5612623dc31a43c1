package com.britelor.game.menu;

import com.badlogic.gdx.ScreenAdapter;
import com.britelor.game.MyGdxGame;

/**
 * Level choice: the title, the mute toggle and the levels table with BACK, the arrows and START.
 */
public class ScreenLevels extends ScreenAdapter {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    @Override
    public void show() {
        game.gameStage.addActor(game.menuManager.tableTitle.table);
        game.gameStage.addActor(game.menuManager.tableMute.table);
        // The levels table is added last, so the stage draws it over the title and the mute
        // toggle.
        game.gameStage.addActor(game.menuManager.tableLevels.table);
        game.menuManager.tableTitle.showTableTitle();
        game.menuManager.tableMute.showTableMute();
        game.menuManager.tableLevels.showTableLevels();
    }
}
