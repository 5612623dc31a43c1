/*
 * Holds the shape and physics settings for one Box2D object, and subclasses supply the Shape
 * through getShape. arrShape is a flat coordinate array that getMaxWidth and getMaxHeight measure.
 */
package com.britelor.game.box2dObjects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Shape;

public abstract class Box2dObjectProperties {

	protected Shape shape;

	/**
	 * Read as alternating x and y values. A single value is taken as one size that each extent
	 * doubles.
	 */
	protected float[] arrShape;

	public Sprite graphicsSprite;
	public BodyDef.BodyType type;
	public Vector2 initPos; 
	public float mass;
	public float dens;                       
	public float frict;                     
	public float rest; 	
	public float linearDamping;
	public float angularDamping;
	public float maxSizeX;
	public float maxSizeY;
	public float inertiaMoment;
	public Vector2 masCenter;
	public short filter;
	
	public abstract Shape getShape();
	
	//Ширина по x-координатам (чётные индексы), для одного элемента - его удвоенное значение
	public float getMaxWidth(){
		// Example: {-1,0, 2,1, 0,3} gives width 2 - (-1) = 3 and height 3 - 0 = 3. The array must
		// hold at least one value, since both branches read index 0.
		float maxW = 0;
		float minW = 0;
		float deltaW = 0;
		if (arrShape.length > 1){
		maxW = arrShape[0];
		minW = arrShape[0];
			for (int i = 0; i < arrShape.length; i++){
				if (i % 2 == 0){
	
					if (arrShape[i] > maxW) maxW = arrShape[i]; 
					if (arrShape[i] < minW) minW = arrShape[i]; 
				}
			}
			deltaW = Math.abs(maxW - minW);
		} else deltaW = arrShape[0] * 2;
		return deltaW;
	}
	
	/**
	 * Same scan over the odd indices, and the one-element case returns the same doubled value as
	 * the width.
	 */
	public float getMaxHeight(){
		float maxH = 0;
		float minH = 0;
		float deltaH = 0;
		if (arrShape.length > 1){
			maxH = arrShape[1];
			minH = arrShape[1];
				for (int i = 0; i < arrShape.length; i++){
					if (i % 2 != 0){
		
						if (arrShape[i] > maxH) maxH = arrShape[i]; 
						if (arrShape[i] < minH) minH = arrShape[i]; 
					}
				}
			deltaH = Math.abs(maxH - minH);
		} else deltaH = arrShape[0] * 2;
		return deltaH;

	}
}
