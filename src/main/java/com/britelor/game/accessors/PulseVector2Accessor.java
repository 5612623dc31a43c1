/*
 * Lets the tween engine read and write both components of a Vector2 together, changing the given
 * vector in place.
 */
package com.britelor.game.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.Vector2;

public class PulseVector2Accessor implements TweenAccessor<Vector2> {

	public final static int TWEEN_PULSE_VECTOR2 = 1;
	
	@Override
	public int getValues(Vector2 vector, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case TWEEN_PULSE_VECTOR2 : 
			returnValues[0] = vector.x;
			returnValues[1] = vector.y;
			// The returned count tells the engine how many slots of the array were filled.
			return 2;
		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(Vector2 vector, int tweenType, float[] newValues) {
		switch (tweenType) {
		case TWEEN_PULSE_VECTOR2 : 
			vector.set(newValues[0], newValues[1]);
			break;
		default:
			assert false;
		}
	}

}
