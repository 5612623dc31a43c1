/*
 * Builds the main menu as a scene2d table of four stacked buttons that slides in from above and
 * out below. CREDITS, TUTORIAL and PLAY take input away, record nextScreen and start
 * hideTableMainMenu along with the mute and title hides. When the slide-out ends its callback
 * clears the menu and sets the chosen screen. HIGHSCORES only calls the resolver and leaves the
 * menu up. Tweens run on TweenManagers appended to game.tweensForRender.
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
import com.britelor.game.game.MenuManager;

import java.util.ArrayList;

public class TableMainMenu {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
    private ArrayList<TextButton> textButtons = new ArrayList<TextButton>();
    public Table table;
    /**
     * Screen code read by the hide callback. No button sets HIGHSCORES_SCREEN, and that branch
     * does nothing.
     */
    private int nextScreen;

    public TableMainMenu(){
        table = new Table(game.menuManager.menuSkin);
        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);

        // Listeners refer to buttons by index: 0 CREDITS, 1 TUTORIAL, 2 HIGHSCORES, 3 PLAY.
        textButtons.add(new TextButton("CREDITS", game.menuManager.textButtonStyle));
        textButtons.add(new TextButton("TUTORIAL", game.menuManager.textButtonStyle));
        textButtons.add(new TextButton("HIGHSCORES", game.menuManager.textButtonStyle));
        textButtons.add(new TextButton("PLAY", game.menuManager.textButtonStyle));

        textButtons.get(0).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Input stays off so no second press can start another hide while this one runs.
                Gdx.input.setInputProcessor(null);
                nextScreen = MenuManager.CREDITS_SCREEN;
                hideTableMainMenu();
                game.menuManager.tableMute.hideTableMute();
                game.menuManager.tableTitle.hideTableTitle();

            }
        });

        textButtons.get(1).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.input.setInputProcessor(null);
                nextScreen = MenuManager.TUTORIAL_SCREEN;
                hideTableMainMenu();
                game.menuManager.tableMute.hideTableMute();
                game.menuManager.tableTitle.hideTableTitle();

            }
        });

        textButtons.get(2).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The menu stays on screen and input stays on, so nextScreen is never set here.
                MyGdxGame.resolver.getLeaderboardGPGS();

            }
        });

        textButtons.get(3).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.input.setInputProcessor(null);
                nextScreen = MenuManager.LEVEL_SCREEN;
                hideTableMainMenu();
                game.menuManager.tableMute.hideTableMute();
                game.menuManager.tableTitle.hideTableTitle();

            }
        });

        // One button per row, each MENU_BUTTON_WIDTH wide and as tall as the style's up drawable,
        // drawn at 75% opacity.
        for (int i = 0; i < textButtons.size(); i++) {
            textButtons.get(i).getColor().a = 0.75f;
            table.add(textButtons.get(i)).spaceTop(MenuManager.TEXT_BUTTON_CLEARANCE).size(MenuManager.MENU_BUTTON_WIDTH, game.menuManager.textButtonStyle.up.getMinHeight());
            table.row();
        }

        // Parked above the top edge, where the show tween also starts it.
        table.setY(Engine.DEVICE_HEIGHT);
    }

    public void showTableMainMenu(){
        game.tweensForRender.add(new TweenManager());
        // The last index is the manager just appended, so the two tweens below run on it.
        int indexOfTween = game.tweensForRender.size() - 1;
        Tween.set(table, TableAccessor.TWEEN_Y)
                .target(Engine.DEVICE_HEIGHT)
                .start(game.tweensForRender.get(indexOfTween));

        Tween.to(table, TableAccessor.TWEEN_Y, 1)
                .delay(0)
                .target(0)
                .ease(Elastic.OUT.a(1f).p(1f))
                .setCallback(new TweenCallback() {
                    public void onEvent(int type, BaseTween<?> source) {
                        // Clearing drops every TweenManager in the list, not only this one, then
                        // the stage gets input back once the menu has landed.
                        game.tweensForRender.clear();
                        Gdx.input.setInputProcessor(game.gameStage);
                    }
                })
                .start(game.tweensForRender.get(indexOfTween));
    }

    public void hideTableMainMenu(){
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;
        Tween.set(table, TableAccessor.TWEEN_Y)
                .target(0)
                .start(game.tweensForRender.get(indexOfTween));

        // Elastic ease-in from 0 down to -DEVICE_HEIGHT takes the table off the bottom edge.
        Tween.to(table, TableAccessor.TWEEN_Y, 1)
                .target(-Engine.DEVICE_HEIGHT)
                .ease(Elastic.IN.a(1f).p(1f))
                .setCallback(new TweenCallback() {
                    public void onEvent(int type, BaseTween<?> source) {
                        game.menuManager.clearScreen();
                // The credits and levels branches only set the screen; the tutorial branch also
                // switches the camera and disables the game table's buttons.
                if (nextScreen == MenuManager.CREDITS_SCREEN){
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenCredits());
                } else if (nextScreen == MenuManager.HIGHSCORES_SCREEN){

                } else if (nextScreen == MenuManager.TUTORIAL_SCREEN){
                    game.engine.cameraToGameMode();
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenTutorial());
                    game.menuManager.tableGame.disableAllButtons();
                    // Setting this to MAIN_MENU_SCREEN makes the tutorial go back to the main menu
                    // when it ends, unlike the levels path, which sets GAME_SCREEN.
                    game.menuManager.tableTutorial.nextScreen = MenuManager.MAIN_MENU_SCREEN;
                } else if (nextScreen == MenuManager.LEVEL_SCREEN){
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenLevels());
                }
                    }})
                .start(game.tweensForRender.get(indexOfTween));
    }
}
