/*
 * Builds the in-game overlay table: a home button near the top-left inside a sub-table, and two
 * invisible full-size buttons at the bottom corners that act as touch areas. Home disables all
 * three buttons, adds the pause table to the game stage and sets the game's pause flag. The
 * bottom-left area creates a Chain when none exists and Chain.isPotentialCargo allows one. The
 * bottom-right area keeps isThrustDown true from touch down until touch up. Show and hide slide
 * the table vertically on per-call TweenManagers in the shared render list; only the show
 * completion clears that list and gives input to the game stage.
 */
package com.britelor.game.menu;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.TableAccessor;
import com.britelor.game.box2dObjects.Chain;
import com.britelor.game.game.MenuManager;

import java.util.ArrayList;

public class TableGame {

    private MyGdxGame game;
    public Table table;
    private Table subTable;
    /**
     * Index 0 is home, 1 is the chain area and 2 is the thrust area; disableAllButtons and
     * enableAllButtons walk all three.
     */
    public ArrayList<TextButton> textButtons;

    public TableGame() {
        game = MyGdxGame.getInstance(MyGdxGame.resolver);
        textButtons = new ArrayList<>();
        subTable = new Table(game.menuManager.menuSkin);
        table = new Table(game.menuManager.menuSkin);
        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);

        // No text; the home style alone supplies the visuals.
        textButtons.add(new TextButton(null, game.menuManager.homeButtonStyle));
        textButtons.add(new TextButton(null, game.menuManager.textButtonStyle));
        // Alpha 0 hides the button, but it still receives touches, so it works as an invisible hit
        // area; the same holds for index 2.
        textButtons.get(1).getColor().a = 0.0F;
        textButtons.add(new TextButton(null, game.menuManager.textButtonStyle));
        textButtons.get(2).getColor().a = 0.0F;

        textButtons.get(0).addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                disableAllButtons();
                game.gameStage.addActor(game.menuManager.tablePause.table);
                game.isPause = true;
            }

        });

        textButtons.get(1).addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Overrides clicked without calling super, so no click sound plays; the null check
                // keeps at most one chain alive at a time.
                if (game.chain == null && Chain.isPotentialCargo()) {
                    game.chain = new Chain();
                }
            }
        });

        textButtons.get(2).addListener(new ButtonClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.isThrustDown = true;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                game.isThrustDown = false;
            }
        });

        // Two empty cells come before the home button; the second's left spacing of clearance plus
        // one button height sets how far the home button sits from the left edge.
        subTable.add();
        subTable.add().spaceLeft(MenuManager.TEXT_BUTTON_CLEARANCE + MenuManager.MENU_BUTTON_HEIGHT);
        subTable.add(textButtons.get(0));


        // First row holds the sub-table on the left and an expanding filler; the next row is an
        // empty cell that expands vertically across three columns and pushes the last row to the
        // bottom.
        table.add(subTable).left();
        table.add().expandX();
        table.row();
        table.add().expandY().colspan(3);
        table.row();
        table.bottom().left()
                .add(textButtons.get(1)).size(MenuManager.MENU_BUTTON_WIDTH * 1.2F, MenuManager.MENU_BUTTON_HEIGHT * 2.5F);
        table.add().expandX();
        table.bottom().right()
                .add(textButtons.get(2)).size(MenuManager.MENU_BUTTON_WIDTH * 1.2F, MenuManager.MENU_BUTTON_HEIGHT * 2.5F);

        // Parks the table with its bottom at the top edge, out of view until showTableGame runs.
        table.setY(Engine.DEVICE_HEIGHT);
        subTable.setY(Engine.DEVICE_HEIGHT);
    }

    /**
     * Snaps the table to the top edge, then drops it to y=0 over one second with elastic
     * overshoot.
     */
    public void showTableGame() {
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
                        game.tweensForRender.clear();
                        Gdx.input.setInputProcessor(game.gameStage);
                    }
                })
                .start(game.tweensForRender.get(indexOfTween));

    }

    /**
     * Moves the table back up to DEVICE_HEIGHT with an elastic wind-up; nothing runs on
     * completion, so input and the tween list stay as they are.
     */
    public void hideTableGame() {
        game.tweensForRender.add(new TweenManager());
        final int indexOfTween = game.tweensForRender.size() - 1;
        Tween
                .set(table, TableAccessor.TWEEN_Y)
                .target(0)
                .start(game.tweensForRender.get(indexOfTween));
        Tween
                .to(table, TableAccessor.TWEEN_Y, 1.0F)
                .target(Engine.DEVICE_HEIGHT)
                .ease(Elastic.IN.a(1.0F).p(1.0F))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                    }
                })
                .start(game.tweensForRender.get(indexOfTween));
    }

    /**
     * Touchable.disabled stops all three buttons, the invisible touch areas included, from getting
     * any input until enableAllButtons runs.
     */
    public void disableAllButtons() {
        for (int i=0; i<textButtons.size(); i++) {
            textButtons.get(i).setTouchable(Touchable.disabled);
        }
    }

    public void enableAllButtons() {
        for (int i=0; i<textButtons.size(); i++) {
            textButtons.get(i).setTouchable(Touchable.enabled);
        }
    }


}
