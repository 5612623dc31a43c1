/*
 * Builds the tutorial panel: a centred instruction text, left and right touch hints, an OK button,
 * and hint images in the bottom corners. The panel drops in from above and leaves through the
 * bottom. Each show or hide appends a TweenManager to game.tweensForRender. Show's completion
 * clears that whole list and hands input to gameStage. OK switches input off and starts this
 * table's hide together with the mute and title hides. The hide completion clears the screen and
 * then branches on nextScreen, which must already hold the target screen when the hide begins.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.TableAccessor;
import com.britelor.game.game.MenuManager;

import java.util.ArrayList;

public class TableTutorial {

    //VARIABLES
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
    private Label textCenter;
    private Label textLeft;
    private Label textRight;

    private ArrayList<TextButton> textButtons = new ArrayList<TextButton>();

    public Table table = new Table(game.menuManager.menuSkin);

    /**
     * Public so the caller can set it before hideTableTutorial; a value other than
     * MAIN_MENU_SCREEN or GAME_SCREEN only clears the screen.
     */
    public int nextScreen;
    private Image tutorialButtonLeft;
    private Image tutorialButtonRight;

    //CONSTRUCTOR
    public TableTutorial() {

        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);

        // The newline splits the centred text into two lines.
        textCenter = new Label("Fly as far as possible. Try to avoid clouds and catch bonuses\n in the sky. Pick the cars up to earn extra lives.", game.menuManager.textStyle);
        textCenter.setAlignment(Align.center);
        textLeft = new Label("Touch Left to\npick up car\n", game.menuManager.textStyle);
        textLeft.setAlignment(Align.center);
        textRight = new Label("Touch Right\nto fly up\n", game.menuManager.textStyle);
        textRight.setAlignment(Align.center);

        tutorialButtonLeft = new Image(game.menuManager.menuSkin.getDrawable("tutorial_button_left"));
        tutorialButtonRight = new Image(game.menuManager.menuSkin.getDrawable("tutorial_button_right"));

        // Both corner hint images are drawn at 75% alpha.
        tutorialButtonLeft.getColor().a = 0.75f;
        tutorialButtonRight.getColor().a = 0.75f;

        textButtons.add(new TextButton("OK", game.menuManager.textButtonStyle));
        textButtons.get(0).addListener(new ButtonClickListener() {
            public void clicked(InputEvent event, float x, float y) {

                super.clicked(event,x,y);
                // Input stays off until the GAME_SCREEN branch of the hide callback, or a later
                // show, sets gameStage again.
                Gdx.input.setInputProcessor(null);

                // All three hides start in the same frame. The title hide's own callback also
                // calls clearScreen when it finishes.
                hideTableTutorial();

                game.menuManager.tableMute.hideTableMute();
                game.menuManager.tableTitle.hideTableTitle();

            }
        });

        // Three empty cells make the table three columns wide, which the next row's colspan relies
        // on.
        table.add();
        table.add();
        table.add();
        // Cells in this row span all three columns by default, so the centre text gets the full
        // width, three font line heights below the first row.
        table.row().colspan(3).expandX();
        table.add(textCenter).center().spaceTop(game.menuManager.textStyle.font.getLineHeight() * 3f);
        // This row expands both ways and takes the spare height; the spaceTop factor of 0 means no
        // gap above it.
        table.row().expandX().expandY().spaceTop(game.menuManager.textStyle.font.getLineHeight() * 0f);
        table.add(textLeft).center();
        // Each button goes between the two side labels. With the single OK button, the row keeps
        // exactly three cells.
        for (int i = 0; i < textButtons.size(); i++) {
            textButtons.get(i).getColor().a = 0.75f;
            table.add(textButtons.get(i)).spaceTop(game.menuManager.textStyle.font.getLineHeight() * 0f).size(MenuManager.MENU_BUTTON_WIDTH * 0.75f, game.menuManager.textButtonStyle.up.getMinHeight());
        }
        table.add(textRight).center();
        table.row();
        // The bottom row puts the hint images in the lower corners, with an empty middle cell
        // keeping them apart.
        table.add(tutorialButtonLeft).left().bottom();
        table.add().bottom();
        table.add(tutorialButtonRight).right().bottom();

        // Parked one device height up, above the visible area.
        table.setY(Engine.DEVICE_HEIGHT);

    }

    //SHOW TUTORIAL
    public void showTableTutorial() {

        //CREATE NEW TWEEN MANAGER
        game.tweensForRender.add(new TweenManager());
        // Index of the manager just added, the last entry.
        int indexOfTween = game.tweensForRender.size() - 1;

        //SET TABLE TO START POSITION
        Tween.set(table, TableAccessor.TWEEN_Y).target(Engine.DEVICE_HEIGHT).start(game.tweensForRender.get(indexOfTween));

        //TWEEN TABLE TO END POSITION
        Tween.to(table, TableAccessor.TWEEN_Y, 1f).delay(0).target(0).ease(Elastic.OUT.a(1).p(1))
                .setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> baseTween) {
                // Clears every manager in the shared list, not only this one, then lets gameStage
                // receive touches.
                game.tweensForRender.clear();
                Gdx.input.setInputProcessor(game.gameStage);
            }
        }).start(game.tweensForRender.get(indexOfTween));

    }

    //HIDE TUTORIAL
    public void hideTableTutorial() {

        //CREATE NEW TWEEN MANAGER
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;

        //SET TABLE TO START POSITION
        Tween.set(table, TableAccessor.TWEEN_Y).target(0).start(game.tweensForRender.get(indexOfTween));

        //TWEEN TABLE TO END POSITION
        Tween.to(table, TableAccessor.TWEEN_Y, 1f).target(-Engine.DEVICE_HEIGHT).ease(Elastic.IN.a(1).p(1))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> baseTween) {

                        // Runs before the branch, so the screen is cleared even when nextScreen
                        // matches neither constant.
                        game.menuManager.clearScreen();

                        if (nextScreen == MenuManager.MAIN_MENU_SCREEN) {

                            ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenMainMenu());
                            // Here the main menu screen is set before the camera switches to menu
                            // mode.
                            game.engine.cameraToMenuMode();

                        }
                        else if (nextScreen == MenuManager.GAME_SCREEN) {

                            // For play, the camera switches first, then a new ScreenGame is set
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
