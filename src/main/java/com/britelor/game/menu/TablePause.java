/*
 * Builds the in-game pause panel: a centred PAUSE label over MENU and BACK buttons. It has no
 * tweens; hiding removes the last stage actor. MENU also takes input away and starts the game,
 * scores and mute table hides and the helicopter hide. BACK re-enables the game table's buttons.
 * Both clear game.isPause.
 */
package com.britelor.game.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.game.MenuManager;

import java.util.ArrayList;

public class TablePause {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
    private ArrayList<TextButton> textButtons = new ArrayList<TextButton>();
    private Label text;
    public Table table;

    public TablePause(){
        table = new Table(game.menuManager.menuSkin);
        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);

        text = new Label("PAUSE", game.menuManager.textStyle);
        text.setAlignment(Align.center);

        textButtons.add(new TextButton("MENU", game.menuManager.textButtonStyle));
        textButtons.add(new TextButton("BACK", game.menuManager.textButtonStyle));

        textButtons.get(0).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // MENU ends the round: after removing the panel it turns input off and hides the
                // game table, scores, mute toggle and helicopter.
                hideTablePause();
                Gdx.input.setInputProcessor(null);
                game.menuManager.tableGame.hideTableGame();
                game.menuManager.tableScores.hideTableScores();
                game.menuManager.tableMute.hideTableMute();
                game.helicopterManager.hideHelicopter();

                game.isPause = false;
            }
        });

        textButtons.get(1).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // BACK resumes play; unlike MENU it leaves the input processor as it is.
                hideTablePause();
                game.menuManager.tableGame.enableAllButtons();

                game.isPause = false;
            }
        });

        // The label spans three columns and expands vertically, taking the spare height and
        // pushing the buttons to the bottom.
        table.add(text).colspan(3).expandY();
        table.row().expandX();

        for (int i = 0; i < textButtons.size(); i++) {
            textButtons.get(i).getColor().a = 0.75f;
        }


            // MENU sits left and BACK right, each three-quarters of MENU_BUTTON_WIDTH, inset by
            // one font line height from its side and half a line from the bottom.
            table.add(textButtons.get(0)).size(MenuManager.MENU_BUTTON_WIDTH * 0.75f, game.menuManager.textButtonStyle.up.getMinHeight()).left().padLeft(game.menuManager.textStyle.font.getLineHeight()).padBottom(game.menuManager.textStyle.font.getLineHeight() * 0.5f);
            table.add(textButtons.get(1)).size(MenuManager.MENU_BUTTON_WIDTH * 0.75f, game.menuManager.textButtonStyle.up.getMinHeight()).right().padRight(game.menuManager.textStyle.font.getLineHeight()).padBottom(game.menuManager.textStyle.font.getLineHeight() * 0.5f);

    }

    private void hideTablePause() {
        // Removes only the last actor on the stage, which is taken to be this table, so that it
        // can be added again. Anything added after it would be removed instead.
        game.gameStage.getActors().peek().remove();
    }
}
