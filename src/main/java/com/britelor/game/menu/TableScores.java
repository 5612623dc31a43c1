/*
 * Builds a score panel pinned to the top of the screen. It holds distance and life icons with
 * their labels, plus a weight icon with no label. The panel is parked past the right edge. Show
 * slides it from x = DEVICE_WIDTH to 0 over one second, and hide slides it back out to the same
 * side. Each call appends a new TweenManager to game.tweensForRender, and neither completion
 * callback does anything.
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
import com.badlogic.gdx.utils.Align;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.TableAccessor;

public class TableScores {

    //VARIABLES
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public Table table = new Table(game.menuManager.menuSkin);

    public Image iconDistance;
    public Image iconLife;
    public Image iconWeight;

    public Label textDistance;
    public Label textLife;

    //CONSTRUCTOR
    public TableScores() {

        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);

        iconDistance = new Image(game.menuManager.menuSkin.getDrawable("distance_icon"));
        iconLife = new Image(game.menuManager.menuSkin.getDrawable("heart_icon"));
        iconWeight = new Image(game.menuManager.menuSkin.getDrawable("weight_icon"));

        // Both labels start with no string; they are public, and nothing here assigns their text.
        textDistance = new Label(null, game.menuManager.textStyle);
        textLife = new Label(null, game.menuManager.textStyle);

        // The first cell of each row expands horizontally and aligns right, pushing each icon
        // against its label in the second column. In the third row an empty first cell puts the
        // weight icon in the second column.
        table.top().add(iconDistance).expandX().align(Align.right);
        table.add(textDistance);
        table.row();
        table.add(iconLife).expandX().right();
        table.add(textLife);
        table.row();
        table.add().expandX().right();
        table.add(iconWeight).align(Align.right);

        // Parked one device width to the right, fully off-screen, until shown.
        table.setX(Engine.DEVICE_WIDTH);

    }

    //SHOW SCORES
    public void showTableScores() {

        //CREATE NEW TWEEN MANAGER
        game.tweensForRender.add(new TweenManager());
        // Index of the manager just appended, always the last entry.
        int indexOfTween = game.tweensForRender.size() - 1;

        //SET TABLE TO START POSITION RIGHT OUT OF SCREEN TO THE RIGHT
        Tween.set(table, TableAccessor.TWEEN_X).target(Engine.DEVICE_WIDTH).start(game.tweensForRender.get(indexOfTween));

        //TWEEN TABLE TO END POSITION WHICH IS AT XY: 0, 0
        Tween.to(table, TableAccessor.TWEEN_X, 1f).delay(0).target(0).ease(Elastic.OUT.a(1).p(1))
                .setCallback(new TweenCallback() {
            // Empty callback: nothing happens when the panel arrives.
            @Override
            public void onEvent(int type, BaseTween<?> baseTween) {

            }
        }).start(game.tweensForRender.get(indexOfTween));

    }

    //HIDE SCORES
    public void hideTableScores() {

        //CREATE NEW TWEEN MANAGER
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;

        //SET TABLE TO START POSITION
        Tween.set(table, TableAccessor.TWEEN_X).target(0).start(game.tweensForRender.get(indexOfTween));

        //TWEEN TABLE TO END POSITION
        Tween.to(table, TableAccessor.TWEEN_X, 1f).target(Engine.DEVICE_WIDTH).ease(Elastic.IN.a(1).p(1))
                .setCallback(new TweenCallback() {
                    // Empty callback: the panel simply stays parked off-screen.
                    @Override
                    public void onEvent(int type, BaseTween<?> baseTween) {

                    }
                }).start(game.tweensForRender.get(indexOfTween));

    }
}
