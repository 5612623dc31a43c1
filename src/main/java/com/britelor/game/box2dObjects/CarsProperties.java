/*
 * Adds what a Car reads per vehicle: wheel count, wheel properties and carcase anchors, indexed
 * together by wheel.
 */
package com.britelor.game.box2dObjects;

import com.badlogic.gdx.math.Vector2;

public abstract class CarsProperties extends Box2dObjectProperties{
	    
	    public int scoreCarWeight;
	    protected int numOfWheel;
	    protected WheelProperties[] wheelProperties;
	    protected Vector2[] localAnchorsOfWheels;
	    protected Vector2 localAnchorsOfTrailer;
	    
}
