/*
 * Slides a sprite between two points with SpriteAccessor move tweens. Each call appends a fresh
 * TweenManager to the game's shared tweensForRender list and puts both of its tweens on it, so the
 * motion advances wherever that list's managers are updated. The show methods snap the sprite to
 * the start point first and take one second, easing out with elastic overshoot. The hide methods
 * start from wherever the sprite currently is and ignore their init coordinates, taking half a
 * second with an elastic wind-up. Only showIcon can, when its tween completes, jump the icon back
 * to its start point.
 */
package com.britelor.game.menu;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.SpriteAccessor;

/**
 * Moves sprites in and out with elastic tweens, using two target values.
 */
public class BonusInfo {

    private MyGdxGame game;

    public BonusInfo() {
        game = MyGdxGame.getInstance(MyGdxGame.resolver);
    }

    /**
     * The zero-length set tween runs first on the new manager, so the sprite starts at (initX,
     * initY) wherever it was before; when isAutoDelete is true, the completion callback returns it
     * there in one jump, undoing the move.
     */
    public void showIcon(final Sprite icon, final float initX, final float initY, float endX, float endY, final boolean isAutoDelete) {
        game.tweensForRender.add(new TweenManager());
        // Index of the manager just added; capturing it right after the add makes both tweens
        // below go onto the same manager, so the set is applied before the move.
        final int indexOfTween = game.tweensForRender.size() - 1;
        Tween
                .set(icon, SpriteAccessor.TWEEN_MOVE_SPRITE)
                .target(initX, initY)
                .start(game.tweensForRender.get(indexOfTween));
        Tween
                .to(icon, SpriteAccessor.TWEEN_MOVE_SPRITE, 1.0F)
                .delay(0)
                .target(endX, endY)
                .ease(Elastic.OUT.a(1.0F).p(1.0F))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        if (isAutoDelete) icon.setPosition(initX, initY);

                    }
                })
                .start(game.tweensForRender.get(indexOfTween));
    }

    /**
     * Starts from the sprite's current position, so a hide begun during a show continues smoothly
     * from wherever the sprite is; initX and initY are not read.
     */
    public void hideIcon(final Sprite icon, float initX, float initY, float endX, float endY) {
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;
        Tween
                .set(icon, SpriteAccessor.TWEEN_MOVE_SPRITE)
                .target(icon.getX(), icon.getY())
                .start(game.tweensForRender.get(indexOfTween));
        Tween
                .to(icon, SpriteAccessor.TWEEN_MOVE_SPRITE, 0.5F)
                .target(endX, endY)
                .ease(Elastic.IN.a(1.0F).p(1.0F))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {}
                })
                .start(game.tweensForRender.get(indexOfTween));
    }

    /**
     * Same one-second elastic entry as showIcon but without the reset option, so the sprite stays
     * at (endX, endY).
     */
    public void showHelp(final Sprite icon, final float initX, final float initY, float endX, float endY) {
        game.tweensForRender.add(new TweenManager());
        final int indexOfTween = game.tweensForRender.size() - 1;
        Tween.set(icon, SpriteAccessor.TWEEN_MOVE_SPRITE)
                .target(initX, initY)
                .start(game.tweensForRender.get(indexOfTween));
        Tween.to(icon, SpriteAccessor.TWEEN_MOVE_SPRITE, 1.0F)
                .delay(0)
                .target(endX, endY)
                .ease(Elastic.OUT.a(1.0F).p(1.0F))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                    }
                })
                .start(game.tweensForRender.get(indexOfTween));
    }

    /**
     * Same half-second elastic exit as hideIcon, starting from the sprite's current position.
     */
    public void hideHelp(Sprite icon, float initX, float initY, float endX, float endY) {
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;
        Tween.set(icon, SpriteAccessor.TWEEN_MOVE_SPRITE)
                .target(icon.getX(), icon.getY())
                .start(game.tweensForRender.get(indexOfTween));
        Tween.to(icon, SpriteAccessor.TWEEN_MOVE_SPRITE, 0.5F)
                .target(endX, endY)
                .ease(Elastic.IN.a(1.0F).p(1.0F))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                    }
                })
                .start(game.tweensForRender.get(indexOfTween));

    }
}
