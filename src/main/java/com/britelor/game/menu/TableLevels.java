/*
 * Builds the level-select menu as a scene2d table and slides it on and off screen with elastic
 * tweens. The constructor wires five buttons and lays them out in three rows. showTableLevels
 * drops the table into place and gives input back to game.gameStage once it lands. BACK and START
 * take input away, record nextScreen and start hideTableLevels along with the mute and title
 * hides. The hide tween's end callback then reads nextScreen to open the main menu, the tutorial
 * or the game.
 */
package com.britelor.game.menu;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.TableAccessor;
import com.britelor.game.game.LevelManager;
import com.britelor.game.game.MenuManager;

import java.util.ArrayList;

public class TableLevels {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
    private ArrayList<TextButton> textButtons = new ArrayList<TextButton>();
    public Table table;
    /**
     * Left unset until BACK or START is pressed; for any other value the hide callback only clears
     * the menu and changes no screen.
     */
    private int nextScreen;
    /**
     * Kept between LEVEL_1 and NUM_OF_LEVELS by the arrow listeners; it is public, but setting it
     * from outside leaves the label stale until an arrow is pressed.
     */
    public int levelNumber = LevelManager.LEVEL_1;

    public TableLevels(){
        table = new Table(game.menuManager.menuSkin);
        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);

        // Listeners and the layout loop find buttons by index: 0 BACK, 1 left arrow, 2 level
        // label, 3 right arrow, 4 START; index 2 gets no listener and only shows the level.
        textButtons.add(new TextButton("BACK", game.menuManager.textButtonStyle));
        textButtons.add(new TextButton(null, game.menuManager.roundButtonLeftStyle));
        textButtons.add(new TextButton("LEVEL " + String.valueOf(levelNumber), game.menuManager.textButtonStyle));
        textButtons.add(new TextButton(null, game.menuManager.roundButtonRightStyle));
        textButtons.add(new TextButton("START", game.menuManager.textButtonStyle));

        textButtons.get(0).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Input stays off until something sets a processor again, such as the show
                // callback or the game branch of the hide callback, so no second press can start
                // another hide mid-slide.
                Gdx.input.setInputProcessor(null);
                // Read by the hide callback once the slide-out ends; GAME_SCREEN starts the game
                // or the tutorial.
                nextScreen = MenuManager.MAIN_MENU_SCREEN;
                hideTableLevels();
                game.menuManager.tableMute.hideTableMute();
                game.menuManager.tableTitle.hideTableTitle();

            }
        });

        textButtons.get(1).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Steps back and wraps: if LEVEL_1 were 1 and NUM_OF_LEVELS 3, pressing left at 1
                // gives 0, below LEVEL_1, so it becomes 3.
                --levelNumber;
                if (levelNumber < LevelManager.LEVEL_1) levelNumber = LevelManager.NUM_OF_LEVELS;
                setLevelNumber();
            }
        });

        textButtons.get(3).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Mirrors the left arrow: with levels 1 to 3, pressing right at 3 gives 4, past
                // the count, so it wraps to 1.
                ++levelNumber;
                if (levelNumber > LevelManager.NUM_OF_LEVELS) levelNumber = LevelManager.LEVEL_1;
                setLevelNumber();
            }
        });

        textButtons.get(4).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.input.setInputProcessor(null);
                nextScreen = MenuManager.GAME_SCREEN;
                // All three hides start together with duration 1, but only this table's callback
                // changes the screen.
                hideTableLevels();
                game.menuManager.tableMute.hideTableMute();
                game.menuManager.tableTitle.hideTableTitle();
            }
        });


        // The empty leading cell puts BACK in the middle of three columns, above the level label;
        // the empty cell after BACK closes that row at three cells.
        table.add().colspan(1);

        for (int i = 0; i < textButtons.size(); i++) {
            textButtons.get(i).getColor().a = 0.75f;

            if (i == 0) {
                table.add(textButtons.get(i)).spaceTop(MenuManager.TEXT_BUTTON_CLEARANCE).size(MenuManager.MENU_BUTTON_WIDTH, game.menuManager.textButtonStyle.up.getMinHeight());
                table.add();
                table.row();
            } else if (i == 1) {
                // Arrow buttons keep the size of their own style rather than MENU_BUTTON_WIDTH,
                // spaced off the label on their inner side.
                table.add(textButtons.get(i)).spaceTop(MenuManager.TEXT_BUTTON_CLEARANCE).spaceRight(MenuManager.TEXT_BUTTON_CLEARANCE);
            } else if (i == 2){
                table.add(textButtons.get(i)).spaceTop(MenuManager.TEXT_BUTTON_CLEARANCE).size(MenuManager.MENU_BUTTON_WIDTH, game.menuManager.textButtonStyle.up.getMinHeight());
            } else if (i == 3){
                table.add(textButtons.get(i)).spaceTop(MenuManager.TEXT_BUTTON_CLEARANCE).spaceLeft(MenuManager.TEXT_BUTTON_CLEARANCE);
            } else if (i == 4){
                // START opens a new row and spans all three columns, so it sits centred under the
                // arrow row.
                table.row();
                table.add(textButtons.get(i)).spaceTop(MenuManager.TEXT_BUTTON_CLEARANCE).size(MenuManager.MENU_BUTTON_WIDTH, game.menuManager.textButtonStyle.up.getMinHeight()).colspan(3);
            }
        }

        table.setY(Engine.DEVICE_HEIGHT);
    }

    private void setLevelNumber() {
        textButtons.get(2).setText("LEVEL " + String.valueOf(levelNumber));
    }

    public void showTableLevels(){
        // Each call appends a fresh TweenManager and takes the last index, so both tweens run on
        // the manager just added.
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;
        // The table jumps to the top edge, then an elastic ease brings it to 0.
        Tween.set(table, TableAccessor.TWEEN_Y)
                .target(Engine.DEVICE_HEIGHT)
                .start(game.tweensForRender.get(indexOfTween));

        Tween.to(table, TableAccessor.TWEEN_Y, 1)
                .delay(0)
                .target(0)
                .ease(Elastic.OUT.a(1f).p(1f))
                .setCallback(new TweenCallback() {
                    public void onEvent(int type, BaseTween<?> source) {
                        // Clearing drops every TweenManager in the list, not only this one, before
                        // input returns to the stage.
                        game.tweensForRender.clear();
                        Gdx.input.setInputProcessor(game.gameStage);
                    }
                })
                .start(game.tweensForRender.get(indexOfTween));
    }

    public void hideTableLevels(){
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;
        // Starts at Y = 0 and an elastic ease-in pulls the table down to -DEVICE_HEIGHT; unlike
        // the show callback, this one leaves tweensForRender as is.
        Tween.set(table, TableAccessor.TWEEN_Y)
                .target(0)
                .start(game.tweensForRender.get(indexOfTween));

        Tween.to(table, TableAccessor.TWEEN_Y, 1)
                .target(-Engine.DEVICE_HEIGHT)
                .ease(Elastic.IN.a(1f).p(1f))
                .setCallback(new TweenCallback() {
                    public void onEvent(int type, BaseTween<?> source) {
                game.menuManager.clearScreen();
                if (nextScreen == MenuManager.MAIN_MENU_SCREEN){
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenMainMenu());
                } else if (nextScreen == MenuManager.GAME_SCREEN){

                    // On the first launch (no earlier launches recorded) the tutorial plays first.
                    // Setting its nextScreen to GAME_SCREEN sends the player into the game
                    // afterwards.
                    if (game.previousNumOfLaunches < 1) {
                        // Both paths switch the camera before setting the screen; this one
                        // disables the game table's buttons and leaves input off, while the game
                        // path re-enables buttons and input.
                        game.engine.cameraToGameMode();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenTutorial());
                        game.menuManager.tableGame.disableAllButtons();
                        game.menuManager.tableTutorial.nextScreen = MenuManager.GAME_SCREEN;
                    }
                    else {
                        game.engine.cameraToGameMode();
                        ((Game)Gdx.app.getApplicationListener()).setScreen(new ScreenGame());
                        Gdx.input.setInputProcessor(game.gameStage);
                        game.helicopterManager.createHelicopter();
                        game.menuManager.tableGame.enableAllButtons();
                    }
                }
                    }})
                .start(game.tweensForRender.get(indexOfTween));
    }
}
