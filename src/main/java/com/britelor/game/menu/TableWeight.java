/*
 * Shows a single weight icon centred at the top of a full-screen table parked above the screen.
 * Show drops the table from y = DEVICE_HEIGHT to 0 over one second with an elastic out curve. Hide
 * lifts it back up to DEVICE_HEIGHT instead of sending it through the bottom. Each call appends
 * its own TweenManager to game.tweensForRender, and both completion callbacks are empty.
 */
package com.britelor.game.menu;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.TableAccessor;

public class TableWeight {

    //VARIABLES
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public Table table = new Table(game.menuManager.menuSkin);

    public Image iconWeight;

    //CONSTRUCTOR
    public TableWeight() {

        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);

        iconWeight = new Image(game.menuManager.menuSkin.getDrawable("weight_icon"));

        // Anchored at the top; the cell expands across the width so the centred icon lands at the
        // horizontal middle.
        table.top().add(iconWeight).expandX().center();

        // Starts one device height up, outside the visible area.
        table.setY(Engine.DEVICE_HEIGHT);

    }

    //SHOW WEIGHT
    public void showTableWeight() {

        //CREATE NEW TWEEN MANAGER
        game.tweensForRender.add(new TweenManager());
        // The manager just appended is the last one in the list.
        int indexOfTween = game.tweensForRender.size() - 1;

        //SET TABLE TO START POSITION
        Tween.set(table, TableAccessor.TWEEN_Y).target(Engine.DEVICE_HEIGHT).start(game.tweensForRender.get(indexOfTween));

        //TWEEN TABLE TO END POSITION
        Tween.to(table, TableAccessor.TWEEN_Y, 1f).delay(0).target(0).ease(Elastic.OUT.a(1).p(1))
                .setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> baseTween) {

            }
        }).start(game.tweensForRender.get(indexOfTween));

    }

    //HIDE WEIGHT
    public void hideTableWeight() {

        //CREATE NEW TWEEN MANAGER
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;

        //SET TABLE TO START POSITION
        Tween.set(table, TableAccessor.TWEEN_Y).target(0).start(game.tweensForRender.get(indexOfTween));

        //TWEEN TABLE TO END POSITION
        Tween.to(table, TableAccessor.TWEEN_Y, 1f).target(Engine.DEVICE_HEIGHT).ease(Elastic.IN.a(1).p(1))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> baseTween) {

                    }
                }).start(game.tweensForRender.get(indexOfTween));

    }

}
