/*
 * Builds a full-screen scene2d table with a centred credits label and a single BACK button, parked
 * above the screen until it is shown. showTableCredits drops the table from the top edge to y=0.
 * When that finishes it clears every pending render tween and hands input to the game stage. BACK
 * turns input off, records the main menu as the next screen, and starts the hide tweens of this
 * table and of the mute and title tables. hideTableCredits pushes the table below the screen, and
 * only after that motion ends does it clear the menu screen and open a new main menu screen.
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

public class TableCredits {
    private MyGdxGame game;
    public Table table;
    private Label text;
    private ArrayList<TextButton> textButtons;

    /**
     * Chooses the screen to open after the hide tween.
     */
    private int nextScreen;

    public TableCredits() {
        game = MyGdxGame.getInstance(MyGdxGame.resolver);
        textButtons = new ArrayList<TextButton>();
        table = new Table(game.menuManager.menuSkin);
        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);

        text = new Label("Created by JOHN DOE" +
                "\ne-mail: john.doe@mail.example" +
                "\nsite: www.devstudio.example/#/john" +
                "\n\nmusic by Kevin MacLeod (www.incompetech.com)" +
                "\nsounds: www.freesfx.co.uk", game.menuManager.textStyle);
        // Centres each line of the multi-line text inside the label.
        text.setAlignment(Align.center);

        textButtons.add(new TextButton("BACK", game.menuManager.textButtonStyle));

        textButtons.get(0).addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Input is cut before the one-second hide starts, so a second tap on BACK cannot
                // start another hide and another screen switch.
                Gdx.input.setInputProcessor(null);
                nextScreen = MenuManager.MAIN_MENU_SCREEN;
                hideTableCredits();
                game.menuManager.tableMute.hideTableMute();
                game.menuManager.tableTitle.hideTableTitle();
            }
        });

        table.add(text);
        // Puts a gap one text-font line tall between the label and the button row.
        table.row().spaceTop(game.menuManager.textStyle.font.getLineHeight());
        for (int i=0; i<textButtons.size(); i++) {
            // Each button is drawn at 75% opacity through its actor colour.
            textButtons.get(i).getColor().a = 0.75F;
            // Width is three quarters of the standard menu button; height is the minimum height of
            // the style's up drawable.
            table.add(textButtons.get(i)).size(MenuManager.MENU_BUTTON_WIDTH*0.75F, game.menuManager.textButtonStyle.up.getMinHeight());
            table.row();
        }

        // A y of DEVICE_HEIGHT puts the table's bottom edge on the top of the screen, so nothing
        // shows until showTableCredits runs.
        table.setY(Engine.DEVICE_HEIGHT);
    }

    public void showTableCredits() {
        game.tweensForRender.add(new TweenManager());
        final int indexOfTween = game.tweensForRender.size() - 1;
        Tween
                .set(table, TableAccessor.TWEEN_Y)
                .target(Engine.DEVICE_HEIGHT)
                .start(game.tweensForRender.get(indexOfTween));
        Tween
                .to(table, TableAccessor.TWEEN_Y, 1.0F)
                .delay(0)
                .target(0)
                .ease(Elastic.OUT.a(1.0F).p(1.0F))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // Clearing the shared list drops every manager in it, not just this one,
                        // so any other menu tween still running stops where it is.
                        game.tweensForRender.clear();
                        Gdx.input.setInputProcessor(game.gameStage);
                    }
                })
                .start(game.tweensForRender.get(indexOfTween));

    }

    public void hideTableCredits() {
        game.tweensForRender.add(new TweenManager());
        final int indexOfTween = game.tweensForRender.size() - 1;
        Tween
                .set(table, TableAccessor.TWEEN_Y)
                .target(0)
                .start(game.tweensForRender.get(indexOfTween));
        // Exits downward to -DEVICE_HEIGHT, the opposite side from where it entered, over one
        // second with an elastic wind-up.
        Tween
                .to(table, TableAccessor.TWEEN_Y, 1.0F)
                .target(-Engine.DEVICE_HEIGHT)
                .ease(Elastic.IN.a(1.0F).p(1.0F))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        // The menu screen is cleared before the new ScreenMainMenu is created and
                        // set.
                        game.menuManager.clearScreen();
                        if (nextScreen == MenuManager.MAIN_MENU_SCREEN)
                            ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenMainMenu());
                    }
                })
                .start(game.tweensForRender.get(indexOfTween));
    }
}
