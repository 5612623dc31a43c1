package com.britelor.game.menu;

import com.badlogic.gdx.ScreenAdapter;
import com.britelor.game.MyGdxGame;

/**
 * Main menu: the title, the mute toggle and the menu buttons slide in; MyGdxGame.myRender steps
 * the world and draws the stage.
 */
public class ScreenMainMenu extends ScreenAdapter {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    @Override
    public void show() {
        // The same three tables as the credits and levels screens; only the last one, drawn on top
        // of the others, differs.
        game.gameStage.addActor(game.menuManager.tableTitle.table);
        game.gameStage.addActor(game.menuManager.tableMute.table);
        game.gameStage.addActor(game.menuManager.tableMainMenu.table);
        game.menuManager.tableTitle.showTableTitle();
        game.menuManager.tableMute.showTableMute();
        // Last, because its callback clears every tween manager when the slide ends.
        game.menuManager.tableMainMenu.showTableMainMenu();
    }
}
