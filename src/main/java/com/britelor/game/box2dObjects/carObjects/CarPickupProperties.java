/*
 * Describes a dynamic six-point car body with two SMALL wheels. The constructor sizes the body
 * from device height, builds the polygon and fills the inherited physics fields. It then places
 * the wheel anchors, creates the wheel settings, and scales a "pickup" sprite and two
 * "wheel_indigo" sprites from the carManager.carsSkin atlas.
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

public class CarPickupProperties extends CarsProperties {

    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public CarPickupProperties() {
        maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.064f);
        // Height is 0.064 of device height and width is 2.3718 times that. In full-size terms the
        // points below are (-0.5,-0.5), (-0.5,0), (0,0.5), (0.1,0.5), (0.5,0) and (0.5,-0.5).
        maxSizeX = maxSizeY * 2.3718f;
        this.arrShape = new float[] {-maxSizeX / 2, -maxSizeY / 2, -maxSizeX / 2, maxSizeY * 0.0f / 2,
                maxSizeX * 0.0f / 2, maxSizeY / 2, maxSizeX * 0.2f / 2, maxSizeY / 2,
                maxSizeX / 2, -maxSizeY * 0.0f / 2, maxSizeX / 2, -maxSizeY / 2};
        // Six vertices stay within Box2D's default limit of eight per polygon.
        shape = new PolygonShape();
        ((PolygonShape) this.shape).set(arrShape);
        type = BodyDef.BodyType.DynamicBody;
        this.initPos = new Vector2(game.engine.pxToM(Engine.DEVICE_WIDTH * 1.2f),
                game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.2f));
        dens = 1.0f;
        frict = 1.0f;
        rest = 0.5f;
        filter = -1;
        linearDamping = 0.1f;
        angularDamping = 5.0f;
        masCenter = new Vector2(0.0f, 0.0f);
        mass = 4.0f;
        inertiaMoment = mass;

        scoreCarWeight = 4;

        numOfWheel = 2;
        // Both anchors sit 0.7 of getMaxHeight below the centre, with the front wheel 0.345 and
        // the rear 0.27 of getMaxWidth from it. Both arrays are sized by numOfWheel.
        localAnchorsOfWheels = new Vector2[numOfWheel];
        localAnchorsOfWheels[0] = new Vector2(super.getMaxWidth() * 0.69f / 2, - super.getMaxHeight() * 1.4f / 2);
        localAnchorsOfWheels[1] = new Vector2(- super.getMaxWidth() *  0.54f / 2, - super.getMaxHeight() * 1.4f / 2);
        wheelProperties = new WheelProperties[numOfWheel];
        // SMALL wheels have 0.8 of the diameter of the BIG wheels used on the bus.
        wheelProperties[0] = new WheelProperties(WheelProperties.SMALL_SIZE);
        wheelProperties[1] = new WheelProperties(WheelProperties.SMALL_SIZE);

        graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("pickup"));
        // The uniform scale maps the sprite's width onto the body width in pixels. The centre
        // origin keeps rotation about the body centre.
        graphicsSprite.setScale(game.engine.mToPx(getMaxWidth()) / graphicsSprite.getWidth());
        graphicsSprite.setOrigin(graphicsSprite.getWidth() / 2, graphicsSprite.getHeight() / 2);

        // Each wheel has its own Sprite so its rotation and scale are kept apart from the other
        // wheel.
        wheelProperties[0].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_indigo"));
        wheelProperties[0].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[0].getMaxWidth()) / wheelProperties[0].graphicsSprite.getWidth());
        wheelProperties[0].graphicsSprite.setOrigin(wheelProperties[0].graphicsSprite.getWidth() / 2, wheelProperties[0].graphicsSprite.getHeight() / 2);

        wheelProperties[1].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_indigo"));
        wheelProperties[1].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[1].getMaxWidth()) / wheelProperties[1].graphicsSprite.getWidth());
        wheelProperties[1].graphicsSprite.setOrigin(wheelProperties[1].graphicsSprite.getWidth() / 2, wheelProperties[1].graphicsSprite.getHeight() / 2);

    }

    @Override
    public Shape getShape() {
        return shape;
    }

}
