/*
 * Lets the tween engine animate an orthographic camera's vertical position as a single value.
 */
package com.britelor.game.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class CameraAccessor implements TweenAccessor<OrthographicCamera> {

	public final static int TWEEN_CAMERA = 1;
	
	@Override
	public int getValues(OrthographicCamera camera, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case TWEEN_CAMERA : 
			returnValues[0] = camera.position.y;
			return 1;
		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(OrthographicCamera camera, int tweenType, float[] newValues) {
		switch (tweenType) {
		case TWEEN_CAMERA : 
			// Keeps x, sets z to 0, and calls update so the camera's matrices reflect the new y
			// before the next draw.
			camera.position.set(camera.position.x, newValues[0], 0);
			camera.update();
			break;
		default:
			assert false;
		}
	}

}
