/*
 * Builds the tractor's physics and drawing setup: a five-point polygon sized from the device
 * height, dynamic body settings, two wheels of different sizes, and sprites scaled to match. Sizes
 * are set first because the outline, the wheel anchors and the sprite scales are all fractions of
 * them. The shape made in the constructor is the one that getShape returns.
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

public class CarTractorProperties extends CarsProperties {

    /**
     * Singleton game used in the constructor for unit conversion through engine and for sprite
     * lookup through carManager.carsSkin.
     */
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public CarTractorProperties() {
        maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT*0.061f);
        // A squat body only 1.52 times as wide as tall; a height of 0.6 m gives a width of about
        // 0.91 m.
        maxSizeX = maxSizeY*1.52f;

        // There are five points instead of six: a full-height rear, a top edge ending at -0.05 of
        // the width, and a slope down to the front corner at (0.475 width, 0.05 height).
        arrShape = new float[]{
                -maxSizeX/2, -maxSizeY/2,
                -maxSizeX/2, maxSizeY/2,
                -maxSizeX*0.1f/2, maxSizeY/2,
                maxSizeX*0.95f/2, maxSizeY*0.1f/2,
                maxSizeX/2, -maxSizeY/2
        };

        //define shape
        shape = new PolygonShape();
        ((PolygonShape)shape).set(arrShape);

        // define type of body
        type = BodyDef.BodyType.DynamicBody;

        // Spawns 1.2 device widths along and 0.2 device heights up, in meters.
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
        scoreCarWeight = 7;

        // WHEELS
        numOfWheel = 2;
        localAnchorsOfWheels = new Vector2[numOfWheel];

        // Front anchor: x is 0.475 of the width and y is -0.925 of the height, lower than the
        // rear.
        localAnchorsOfWheels[0] = new Vector2(super.getMaxWidth()*0.95f/2, -super.getMaxHeight()*1.85f/2);
        // Rear anchor at -0.375 of the width and -0.75 of the height; its wheel below uses
        // MEGA_SIZE while the front wheel uses BIG_SIZE.
        localAnchorsOfWheels[1] = new Vector2(-super.getMaxWidth()*0.75f/2, -super.getMaxHeight()*1.5f/2);

        wheelProperties = new WheelProperties[numOfWheel];

        wheelProperties[0] = new WheelProperties(WheelProperties.BIG_SIZE);
        wheelProperties[1] = new WheelProperties(WheelProperties.MEGA_SIZE);

        /*-----------Graphics-----------------*/
        Sprite sprite = game.carManager.carsSkin.getSprite("tracktor");
        graphicsSprite = new Sprite(sprite);
        // The scale turns the body width in meters into pixels and divides by the sprite's own
        // width, so the drawn tractor matches the body.
        graphicsSprite.setScale(game.engine.mToPx(this.getMaxWidth())/graphicsSprite.getWidth());
        // The origin is set to the centre so that rotation follows the body, whose outline is
        // centred on its origin.
        graphicsSprite.setOrigin(graphicsSprite.getWidth()/2, graphicsSprite.getHeight()/2);

        wheelProperties[0].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_yellow"));
        // Wheel sprites are fitted to each wheel's own width, so the front and rear sprites end up
        // at different scales.
        wheelProperties[0].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[0].getMaxWidth())/wheelProperties[0].graphicsSprite.getWidth());
        wheelProperties[0].graphicsSprite.setOrigin(wheelProperties[0].graphicsSprite.getWidth()/2, wheelProperties[0].graphicsSprite.getHeight()/2);

        wheelProperties[1].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_yellow"));
        wheelProperties[1].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[1].getMaxWidth())/wheelProperties[1].graphicsSprite.getWidth());
        wheelProperties[1].graphicsSprite.setOrigin(wheelProperties[1].graphicsSprite.getWidth()/2, wheelProperties[1].graphicsSprite.getHeight()/2);
    }

    @Override
    public Shape getShape() {
        // The same PolygonShape instance is returned on every call.
        return shape;
    }

}
