/*
 * Lets the tween engine animate a sprite's scale, position or alpha, chosen by the tween type.
 * getValues reports how many values each type uses, and setValues writes them back in the same
 * order.
 */
package com.britelor.game.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {

	public final static int TWEEN_PULSE_SPRITE = 1;
	public final static int TWEEN_MOVE_SPRITE = 2;
	public final static int TWEEN_ALPHA_SPRITE = 3;
	
	@Override
	public int getValues(Sprite sprite, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case TWEEN_PULSE_SPRITE : 
			returnValues[0] = sprite.getScaleX();
			returnValues[1] = sprite.getScaleY();
			return 2;
		case TWEEN_MOVE_SPRITE:
			returnValues[0] = sprite.getX();
			returnValues[1] = sprite.getY();
			return 2;
		case TWEEN_ALPHA_SPRITE:
			// Alpha is read from the sprite's color and written back through setAlpha, which
			// leaves the RGB values unchanged.
			returnValues[0] = sprite.getColor().a;
			return 1;
		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(Sprite sprite, int tweenType, float[] newValues) {
		switch (tweenType) {
		case TWEEN_PULSE_SPRITE : 
			sprite.setScale(newValues[0], newValues[1]);
			break;
		case TWEEN_MOVE_SPRITE:
			sprite.setX(newValues[0]);
			sprite.setY(newValues[1]);
			break;
		case TWEEN_ALPHA_SPRITE:
			sprite.setAlpha(newValues[0]);
			break;
		default:
			assert false;
		}
	}

}
