/*
 * Lets the tween engine slide a scene2d table along one axis at a time, x or y.
 */
package com.britelor.game.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class TableAccessor implements TweenAccessor<Table> {

	public final static int TWEEN_Y = 1;
	public final static int TWEEN_X = 2;
	@Override
	public int getValues(Table table, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case TWEEN_Y : 
			returnValues[0] = table.getY();
			break;
		case TWEEN_X :
			returnValues[0] = table.getX();
			break;
		default:
			assert false;
			return -1;
		}
		// Both known types fill one slot, so the count is returned after the switch. Other types
		// return -1 when assertions are off.
		return 1;
	}

	@Override
	public void setValues(Table table, int tweenType, float[] newValues) {
		switch (tweenType) {
		case TWEEN_Y : 
			table.setY(newValues[0]);
			break;
		case TWEEN_X :
			table.setX(newValues[0]);
			break;
		default:
			assert false;
		}

	}

}
