/*
 * Describes a dynamic rectangular car body with two BIG wheels. The constructor sizes the body
 * from device height, builds a four-corner PolygonShape and fills the inherited physics fields. It
 * then places the wheel anchors, creates the wheel settings, and scales a "bus" sprite plus one
 * "wheel_lemon" sprite per wheel from the carManager.carsSkin atlas, so that atlas must be ready
 * before construction.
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

public class CarBusProperties extends CarsProperties {

    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public CarBusProperties() {
        maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.075f);
        // Height is 0.075 of device height and width is three times that. The four points below
        // are the corners at plus or minus half of each.
        maxSizeX = maxSizeY * 3.0f;
        this.arrShape = new float[] {-maxSizeX / 2, -maxSizeY / 2, -maxSizeX / 2, maxSizeY / 2,
                maxSizeX / 2, maxSizeY / 2, maxSizeX / 2, -maxSizeY / 2};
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

        scoreCarWeight = 13;

        numOfWheel = 2;
        // Both wheels sit 0.65 of getMaxHeight below the centre. The front one is 0.295 and the
        // rear one 0.23 of getMaxWidth from it. Both arrays use numOfWheel for their length, so a
        // change to the count must fill each array.
        localAnchorsOfWheels = new Vector2[numOfWheel];
        localAnchorsOfWheels[0] = new Vector2(super.getMaxWidth() * 0.59f / 2, - super.getMaxHeight() * 1.3f / 2);
        localAnchorsOfWheels[1] = new Vector2(- super.getMaxWidth() *  0.46f / 2, - super.getMaxHeight() * 1.3f / 2);
        wheelProperties = new WheelProperties[numOfWheel];
        wheelProperties[0] = new WheelProperties(WheelProperties.BIG_SIZE);
        wheelProperties[1] = new WheelProperties(WheelProperties.BIG_SIZE);

        graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("bus"));
        // A single scale ties the sprite's drawn width to the body width in pixels, leaving the
        // height to follow the image's aspect. The centre origin makes it turn about the body
        // centre.
        graphicsSprite.setScale(game.engine.mToPx(getMaxWidth()) / graphicsSprite.getWidth());
        graphicsSprite.setOrigin(graphicsSprite.getWidth() / 2, graphicsSprite.getHeight() / 2);

        // Separate Sprite objects per wheel keep each wheel's rotation and scale independent.
        wheelProperties[0].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_lemon"));
        wheelProperties[0].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[0].getMaxWidth()) / wheelProperties[0].graphicsSprite.getWidth());
        wheelProperties[0].graphicsSprite.setOrigin(wheelProperties[0].graphicsSprite.getWidth() / 2, wheelProperties[0].graphicsSprite.getHeight() / 2);

        wheelProperties[1].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_lemon"));
        wheelProperties[1].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[1].getMaxWidth()) / wheelProperties[1].graphicsSprite.getWidth());
        wheelProperties[1].graphicsSprite.setOrigin(wheelProperties[1].graphicsSprite.getWidth() / 2, wheelProperties[1].graphicsSprite.getHeight() / 2);

    }

    @Override
    public Shape getShape() {
        return shape;
    }

}
