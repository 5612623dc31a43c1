package com.britelor.game.menu;

import com.badlogic.gdx.ScreenAdapter;
import com.britelor.game.MyGdxGame;

/**
 * Credits: the title, the mute toggle and the credits text with its BACK button.
 */
public class ScreenCredits extends ScreenAdapter {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    @Override
    public void show() {
        // The stage draws actors in the order they are added, so the credits table, added last,
        // lies over the title and mute toggle.
        game.gameStage.addActor(game.menuManager.tableTitle.table);
        game.gameStage.addActor(game.menuManager.tableMute.table);
        game.gameStage.addActor(game.menuManager.tableCredits.table);
        game.menuManager.tableTitle.showTableTitle();
        game.menuManager.tableMute.showTableMute();
        game.menuManager.tableCredits.showTableCredits();
    }
}
