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
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.TableAccessor;

import java.util.ArrayList;

/**
 * Main menu table: credits, tutorial, highscores and play. It slides in from above and out below.
 */
public class TableMainMenu {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
    private ArrayList<TextButton> textButtons = new ArrayList<TextButton>();
    public Table table;
    /**
     * Screen code read by the hide callback: 1 tutorial, 2 credits, 4 levels. No button sets 3,
     * and that branch does nothing.
     */
    private int nextScreen;

    public TableMainMenu(){
        table = new Table(game.menuManager.menuSkin);
        table.setBounds(0, 0, game.engine.DEVICE_WIDTH, game.engine.DEVICE_HEIGHT);

        textButtons.add(new TextButton("CREDITS", game.menuManager.textButtonStyle));
        textButtons.add(new TextButton("TUTORIAL", game.menuManager.textButtonStyle));
        textButtons.add(new TextButton("HIGHSCORES", game.menuManager.textButtonStyle));
        textButtons.add(new TextButton("PLAY", game.menuManager.textButtonStyle));

        textButtons.get(0).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Input is cleared before the slide-out so no further button can be tapped; the
                // next menu's show callback restores it.
                Gdx.input.setInputProcessor(null);
                nextScreen = 2;
                hideTableMainMenu();
                game.menuManager.tableMute.hideTableMute();
                game.menuManager.tableTitle.hideTableTitle();

            }
        });

        textButtons.get(1).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.input.setInputProcessor(null);
                nextScreen = 1;
                hideTableMainMenu();
                game.menuManager.tableMute.hideTableMute();
                game.menuManager.tableTitle.hideTableTitle();

            }
        });

        textButtons.get(2).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Only opens the leaderboard through the resolver. The menu stays up and input is
                // kept.
                game.resolver.getLeaderboardGPGS();

            }
        });

        textButtons.get(3).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.input.setInputProcessor(null);
                nextScreen = 4;
                hideTableMainMenu();
                game.menuManager.tableMute.hideTableMute();
                game.menuManager.tableTitle.hideTableTitle();

            }
        });

        // Buttons sit in one column in list order, each in its own row with the same size.
        for (int i = 0; i < textButtons.size(); i++) {
            textButtons.get(i).getColor().a = 0.75f;
            table.add(textButtons.get(i)).spaceTop(game.menuManager.TEXT_BUTTON_CLEARANCE).size(game.menuManager.MENU_BUTTON_WIDTH, game.menuManager.textButtonStyle.up.getMinHeight());
            table.row();
        }

        // Parked above the screen until showTableMainMenu runs.
        table.setY(game.engine.DEVICE_HEIGHT);
    }

    public void showTableMainMenu(){
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;
        Tween.set(table, TableAccessor.TWEEN_Y)
                .target(game.engine.DEVICE_HEIGHT)
                .start(game.tweensForRender.get(indexOfTween));

        Tween.to(table, TableAccessor.TWEEN_Y, 1)
                .delay(0)
                .target(0)
                .ease(Elastic.OUT.a(1f).p(1f))
                .setCallback(new TweenCallback() {
                    public void onEvent(int type, BaseTween<?> source) {
                        // Clears every tween manager, including ones other tables added at the
                        // same time, not only this one.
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

        Tween.to(table, TableAccessor.TWEEN_Y, 1)
                .target(-game.engine.DEVICE_HEIGHT)
                .ease(Elastic.IN.a(1f).p(1f))
                .setCallback(new TweenCallback() {
                    public void onEvent(int type, BaseTween<?> source) {
                        game.menuManager.clearScreen();
                if (nextScreen == 2){
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenCredits());
                } else if (nextScreen == 3){

                } else if (nextScreen == 1){
                    game.engine.cameraToGameMode();
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenTutorial());
                    game.menuManager.tableGame.disableAllButtons();
                    // Setting this to 0 makes the tutorial go back to the main menu when it ends,
                    // unlike the levels path, which sets 5.
                    game.menuManager.tableTutorial.nextScreen = 0;
                } else if (nextScreen == 4){
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenLevels());
                }
                    }})
                .start(game.tweensForRender.get(indexOfTween));
    }
}
