/*
 * Builds the truck's physics and drawing setup: a six-point polygon sized from the device height,
 * dynamic body settings, two big wheels, a trailer hitch point, and matching sprites. Sizes come
 * first because the outline, the wheel anchors, the trailer anchor and the sprite scales are all
 * fractions of them. The polygon built here is what getShape returns.
 */
package com.britelor.game.box2dObjects.carObjects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.CarsProperties;
import com.britelor.game.box2dObjects.WheelProperties;

public class CarTruckProperties extends CarsProperties {

    /**
     * Singleton game whose engine converts units and whose carManager.carsSkin supplies the
     * sprites during construction.
     */
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public CarTruckProperties() {
        maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT*0.082f);
        // It is the tallest body of these cars, at 0.082 of the device height, and its width is
        // 1.79 times its height.
        maxSizeX = maxSizeY*1.79f;

        // The top edge runs only from 0.1 to 0.4 of the width, which leaves a raised block toward
        // the front, and a slope runs from (-0.45 width, 0) up to it.
        arrShape = new float[]{
                -maxSizeX/2, -maxSizeY/2,
                -maxSizeX*0.9f/2, maxSizeY*0/2,
                maxSizeX*0.2f/2, maxSizeY/2,
                maxSizeX*0.8f/2, maxSizeY/2,
                maxSizeX/2, maxSizeY*0/2,
                maxSizeX/2, -maxSizeY/2
        };

        //define shape
        shape = new PolygonShape();
        ((PolygonShape)shape).set(arrShape);

        // define type of body
        type = BodyDef.BodyType.DynamicBody;

        // Spawns 1.2 device widths along and a fifth of the device height up, in meters.
        initPos = new Vector2(game.engine.pxToM(Engine.DEVICE_WIDTH*1.2f), game.engine.pxToM(Engine.DEVICE_HEIGHT*0.2f));

        // define some properties
        dens = 1.0f;
        frict = 1.0f;
        rest = 0.5f;
        filter = -1;

        linearDamping = 0.1f;
        angularDamping = 5.0f;

        // define physic properties
        masCenter = new Vector2(0.0f, 0.0f);
        mass = 4.0f;
        inertiaMoment = 4.0f;

        /*----------Game Properties------------*/
        scoreCarWeight = 9;

        // WHEELS
        numOfWheel = 2;
        localAnchorsOfWheels = new Vector2[numOfWheel];

        // Front wheel anchor at 0.285 of the width and -0.65 of the height.
        localAnchorsOfWheels[0] = new Vector2(super.getMaxWidth()*0.57f/2, -super.getMaxHeight()*1.3f/2);
        // The rear anchor is further from the centre than the front (-0.375 of the width), at the
        // same height.
        localAnchorsOfWheels[1] = new Vector2(-super.getMaxWidth()*0.75f/2, -super.getMaxHeight()*1.3f/2);

        /* --------Trailer properties-------*/
        localAnchorsOfTrailer = new Vector2(-super.getMaxWidth()*0.2f/2, -super.getMaxHeight()*0.75f/2);

        wheelProperties = new WheelProperties[numOfWheel];

        wheelProperties[0] = new WheelProperties(WheelProperties.BIG_SIZE);
        wheelProperties[1] = new WheelProperties(WheelProperties.BIG_SIZE);

        /*-----------Graphics-----------------*/
        Sprite sprite = game.carManager.carsSkin.getSprite("truck");
        graphicsSprite = new Sprite(sprite);
        // Scales the sprite so that its drawn width equals the body width in pixels, for example
        // 0.5 for a 300 px sprite on a 150 px body.
        graphicsSprite.setScale(game.engine.mToPx(this.getMaxWidth())/graphicsSprite.getWidth());
        // A centred origin keeps the sprite's pivot on the body origin.
        graphicsSprite.setOrigin(graphicsSprite.getWidth()/2, graphicsSprite.getHeight()/2);

        wheelProperties[0].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_red"));
        // Each wheel sprite is sized to its own wheel width in the same way.
        wheelProperties[0].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[0].getMaxWidth())/wheelProperties[0].graphicsSprite.getWidth());
        wheelProperties[0].graphicsSprite.setOrigin(wheelProperties[0].graphicsSprite.getWidth()/2, wheelProperties[0].graphicsSprite.getHeight()/2);

        wheelProperties[1].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_red"));
        wheelProperties[1].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[1].getMaxWidth())/wheelProperties[1].graphicsSprite.getWidth());
        wheelProperties[1].graphicsSprite.setOrigin(wheelProperties[1].graphicsSprite.getWidth()/2, wheelProperties[1].graphicsSprite.getHeight()/2);
    }

    @Override
    public Shape getShape() {
        // Returns the shared PolygonShape from the constructor rather than a new one.
        return shape;
    }

}
