/*
 * A full-screen table holding a bonus icon image and a label side by side beneath an empty top
 * row, parked just off the right edge of the screen. showTableInfo sets the icon's drawable and
 * slides the table in from x=DEVICE_WIDTH to 0 over one second with elastic overshoot.
 * hideTableInfo slides it back out to the right with an elastic wind-up. Both put their tweens on
 * a fresh TweenManager in the shared render list and do nothing on completion, leaving input and
 * the list untouched.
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
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.TableAccessor;

public class TableInfo {

    private MyGdxGame game;
    public Table table;
    public Image iconBonus;
    public Label text;


    public TableInfo() {
        game = MyGdxGame.getInstance(MyGdxGame.resolver);
        table = new Table(game.menuManager.menuSkin);
        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);

        iconBonus = new Image();
        // The label is public so callers set the message themselves; showTableInfo changes only
        // the icon.
        text = new Label("  ", game.menuManager.textStyle);
        text.setAlignment(Align.center);

        // Aligns the content to the top; the empty first cell and the row break place the icon and
        // label together in the second row.
        table.top().add();
        table.row();
        table.add(iconBonus);
        table.add(text);
        // An x of DEVICE_WIDTH puts the left edge on the right screen edge, so the table starts
        // hidden.
        table.setX(Engine.DEVICE_WIDTH);
    }

    public void showTableInfo(Drawable drawable) {
        // The drawable is set before the tween, so the new icon is already in place while the
        // table slides in.
        iconBonus.setDrawable(drawable);
        game.tweensForRender.add(new TweenManager());
        final int indexOfTween = game.tweensForRender.size() - 1;
        Tween
                .set(table, TableAccessor.TWEEN_X)
                .target(Engine.DEVICE_WIDTH)
                .start(game.tweensForRender.get(indexOfTween));
        Tween
                .to(table, TableAccessor.TWEEN_X, 1.0F)
                .delay(0)
                .target(0)
                .ease(Elastic.OUT.a(1.0F).p(1.0F))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {

                    }
                })
                .start(game.tweensForRender.get(indexOfTween));
    }

    public void hideTableInfo() {
        game.tweensForRender.add(new TweenManager());
        final int indexOfTween = game.tweensForRender.size() - 1;
        Tween
                .set(table, TableAccessor.TWEEN_X)
                .target(0)
                .start(game.tweensForRender.get(indexOfTween));
        // Leaves toward the same right edge it came from, ending fully off-screen at
        // x=DEVICE_WIDTH.
        Tween
                .to(table, TableAccessor.TWEEN_X, 1.0F)
                .target(Engine.DEVICE_WIDTH)
                .ease(Elastic.IN.a(1.0F).p(1.0F))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                    }
                })
                .start(game.tweensForRender.get(indexOfTween));
    }
}
