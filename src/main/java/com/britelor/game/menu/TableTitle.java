/*
 * Shows the title image in a full-screen table anchored to the top and parked past the right edge.
 * Show slides it in from x = DEVICE_WIDTH to 0 with an elastic out tween. Hide slides it back out
 * to the right, and only when that finishes calls menuManager.clearScreen. Each call appends its
 * own TweenManager to game.tweensForRender and starts both of its tweens on it.
 */
package com.britelor.game.menu;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.TableAccessor;

public class TableTitle {

    //VARIABLES
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public Table table = new Table(game.menuManager.menuSkin);

    private Image titleImage;
    private Label text;

    //CONSTRUCTOR
    public TableTitle() {

        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);
        titleImage = new Image(game.menuManager.menuSkin.getDrawable("title"));
        // The origin moves to the image centre, so any scale or rotation applied to it pivots
        // there.
        titleImage.setOrigin(titleImage.getWidth() * 0.5f, titleImage.getHeight() * 0.5f);

        // An empty first row precedes the title. The title row's spaceTop of 5% of device height
        // sets the gap, e.g. 40 units for a height of 800.
        table.top().add();
        table.row();
        table.add(titleImage).spaceTop(Engine.DEVICE_HEIGHT * 0.05f);

        // Starts fully off-screen to the right.
        table.setX(Engine.DEVICE_WIDTH);

    }

    //SHOW TITLE
    public void showTableTitle() {

        //CREATE NEW TWEEN MANAGER
        game.tweensForRender.add(new TweenManager());
        // The manager just added is the last in the list.
        int indexOfTween = game.tweensForRender.size() - 1;

        //SET TABLE TO START POSITION RIGHT OUT OF SCREEN TO THE RIGHT
        Tween.set(table, TableAccessor.TWEEN_X).target(Engine.DEVICE_WIDTH).start(game.tweensForRender.get(indexOfTween));

        //TWEEN TABLE TO END POSITION WHICH IS AT XY: 0, 0
        Tween.to(table, TableAccessor.TWEEN_X, 1f).delay(0).target(0).ease(Elastic.OUT.a(1).p(1))
                .setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> baseTween) {

            }
        }).start(game.tweensForRender.get(indexOfTween));

    }

    //HIDE TITLE
    public void hideTableTitle() {

        //CREATE NEW TWEEN MANAGER
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;

        //SET TABLE TO START POSITION
        Tween.set(table, TableAccessor.TWEEN_X).target(0).start(game.tweensForRender.get(indexOfTween));

        //TWEEN TABLE TO END POSITION
        Tween.to(table, TableAccessor.TWEEN_X, 1f).target(Engine.DEVICE_WIDTH).ease(Elastic.IN.a(1).p(1))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> baseTween) {

                        // Clearing waits for the slide to end, so the title stays visible while it
                        // leaves.
                        game.menuManager.clearScreen();

                    }
                }).start(game.tweensForRender.get(indexOfTween));

    }
}
