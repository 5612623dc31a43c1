/*
 * Builds a full-screen results panel with an empty centred label over a MENU button on the left
 * and a RETRY button on the right. The panel is parked above the screen and slides in and out with
 * elastic tweens. Each show or hide appends its own TweenManager to game.tweensForRender and
 * starts its tweens on that entry. Button handlers first set nextScreen and then call
 * hideTableResults. The hide tween's completion callback reads nextScreen to pick the next screen,
 * so the field must be set before the hide starts.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.TableAccessor;
import com.britelor.game.game.MenuManager;

import java.util.ArrayList;

public class TableResults {

    //VARIABLES
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
    private ArrayList<TextButton> textButtons = new ArrayList<TextButton>();

    /**
     * Sized to the whole device in the constructor and moved to y = DEVICE_HEIGHT, so it sits just
     * above the visible area until shown.
     */
    public Table table = new Table(game.menuManager.menuSkin);
    public Label text;

    /**
     * Screen chosen by the last button press; any value other than MAIN_MENU_SCREEN or
     * GAME_SCREEN makes the hide callback do nothing.
     */
    private int nextScreen;

    //CONSTRUCTOR
    public TableResults() {

        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);

        // Created with no string; the field is public and nothing in this class assigns its text.
        text = new Label(null, game.menuManager.textStyle);
        text.setAlignment(Align.center);

        textButtons.add(new TextButton("MENU", game.menuManager.textButtonStyle));
        textButtons.add(new TextButton("RETRY", game.menuManager.textButtonStyle));

        textButtons.get(0).addListener(new ButtonClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);
                // Input is switched off so no second press can land while the panel animates away;
                // the MAIN_MENU branch of the hide callback does not switch it back on here.
                Gdx.input.setInputProcessor(null);

                // MENU also slides the game, mute and scores tables away, and their tweens run
                // alongside this table's hide.
                game.menuManager.tableGame.hideTableGame();
                game.menuManager.tableMute.hideTableMute();
                game.menuManager.tableScores.hideTableScores();

                nextScreen = MenuManager.MAIN_MENU_SCREEN;
                hideTableResults();


            }
        });
        textButtons.get(1).addListener(new ButtonClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event, x, y);
                Gdx.input.setInputProcessor(null);

                nextScreen = MenuManager.GAME_SCREEN;
                hideTableResults();


            }
        });

        // The label cell spans three columns and expands vertically, taking the spare height and
        // pushing the button row to the bottom.
        table.add(text).colspan(3).expandY();
        table.row().expandX();
        for (int i = 0; i < textButtons.size(); i++) {
            // Alpha 0.75 leaves both buttons partly see-through.
            textButtons.get(i).getColor().a = 0.75f;
        }
        // Each button is 0.75 of MENU_BUTTON_WIDTH wide and as tall as the up drawable's minimum
        // height. It is inset by one font line height from its side and by half a line height from
        // the bottom.
        table.add(textButtons.get(0)).size(MenuManager.MENU_BUTTON_WIDTH * 0.75f, game.menuManager.textButtonStyle.up.getMinHeight()).left().padLeft(game.menuManager.textStyle.font.getLineHeight()).padBottom(game.menuManager.textStyle.font.getLineHeight() * 0.5f);
        table.add(textButtons.get(1)).size(MenuManager.MENU_BUTTON_WIDTH * 0.75f, game.menuManager.textButtonStyle.up.getMinHeight()).right().padRight(game.menuManager.textStyle.font.getLineHeight()).padBottom(game.menuManager.textStyle.font.getLineHeight() * 0.5f);

        table.setY(Engine.DEVICE_HEIGHT);

    }

    //SHOW RESULTS
    public void showTableResults() {

        //CREATE NEW TWEEN MANAGER
        game.tweensForRender.add(new TweenManager());
        // The manager just added is the last element, e.g. a list of size 3 gives index 2.
        int indexOfTween = game.tweensForRender.size() - 1;

        //SET TABLE TO START POSITION
        Tween.set(table, TableAccessor.TWEEN_Y).target(Engine.DEVICE_HEIGHT).start(game.tweensForRender.get(indexOfTween));

        //TWEEN TABLE TO END POSITION
        Tween.to(table, TableAccessor.TWEEN_Y, 1f).delay(0).target(0).ease(Elastic.OUT.a(1).p(1))
                .setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> baseTween) {

                // Runs once the drop finishes. It clears every manager in the shared list, not
                // only the one added above, then gives input back to gameStage and asks the
                // resolver for an interstitial ad.
                game.tweensForRender.clear();
                Gdx.input.setInputProcessor(game.gameStage);
                MyGdxGame.resolver.showInterstitiAds();

            }
        }).start(game.tweensForRender.get(indexOfTween));

    }

    //HIDE RESULTS
    public void hideTableResults() {

        //CREATE NEW TWEEN MANAGER
        game.tweensForRender.add(new TweenManager());
        // Hide adds its own manager and never clears the list itself.
        int indexOfTween = game.tweensForRender.size() - 1;

        //SET TABLE TO START POSITION
        Tween.set(table, TableAccessor.TWEEN_Y).target(0).start(game.tweensForRender.get(indexOfTween));

        //TWEEN TABLE TO END POSITION
        Tween.to(table, TableAccessor.TWEEN_Y, 1f).target(-Engine.DEVICE_HEIGHT).ease(Elastic.IN.a(1).p(1))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> baseTween) {

                        // Any nextScreen value other than the two checked leaves this callback
                        // doing nothing.
                        if (nextScreen == MenuManager.MAIN_MENU_SCREEN) {

                            // Clears the menu screen, switches the camera to menu mode, then
                            // installs a new ScreenMainMenu.
                            game.menuManager.clearScreen();
                            game.engine.cameraToMenuMode();
                            ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenMainMenu());

                        }
                        else if (nextScreen == MenuManager.GAME_SCREEN) {

                            // For retry, the camera switches first, then a new ScreenGame is set
                            // and input goes to gameStage. After that a helicopter is created and
                            // the game table's buttons are re-enabled.
                            game.engine.cameraToGameMode();
                            ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenGame());
                            Gdx.input.setInputProcessor(game.gameStage);

                            //CREATE HELICOPTER
                            game.helicopterManager.createHelicopter();

                            //ENABLE ALL BUTTONS OF TABLE GAME
                            game.menuManager.tableGame.enableAllButtons();

                        }

                    }
                }).start(game.tweensForRender.get(indexOfTween));

    }

}
