/*
 * Sets up the inherited car-properties fields for a two-wheeled wagon, using the same
 * instance-initializer pattern and order as the van. The wagon is smaller, with a trapezoid hull,
 * two small wheels, no trailer anchor assignment here, and blue wheel sprites. The initializer
 * needs game.engine and game.carManager.carsSkin to be ready before construction.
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

public class CarWagonProperties extends CarsProperties {
    private MyGdxGame game;

    {
        game = MyGdxGame.getInstance(MyGdxGame.resolver);
        // Height is 6.4% of the device height in metres and the width is 2.24 times that, so a
        // wagon 1 m tall is 2.24 m long.
        maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.064f);
        maxSizeX = maxSizeY * 2.24f;

        // The bottom edge spans the full width, while the top edge runs from 95% of the half width
        // on the left to 80% on the right. With a width of 2.24 m, the top runs from x = -1.064 to
        // x = 0.896, giving sloped ends.
        arrShape = new float[]{-maxSizeX / 2, -maxSizeY / 2,
                -maxSizeX * 0.95f / 2, +maxSizeY / 2,
                +maxSizeX * 0.8f / 2, +maxSizeY / 2,
                +maxSizeX / 2, -maxSizeY / 2};

        shape = new PolygonShape();
        ((PolygonShape) shape).set(arrShape);
        type = BodyDef.BodyType.DynamicBody;
        initPos = new Vector2(game.engine.pxToM(Engine.DEVICE_WIDTH * 1.2f), game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.2f));
        dens = 1;
        frict = 1f;
        rest = 0.5f;
        filter = -1;
        linearDamping = 0.1f;
        angularDamping = 5;
        masCenter = new Vector2(0, 0);
        mass = 4;
        inertiaMoment = 4;
        // scoreCarWeight is 5 here, against 15 for the van.
        scoreCarWeight = 5;

        numOfWheel = 2;
        localAnchorsOfWheels = new Vector2[numOfWheel];
        // Both wheels sit 1.4 half-heights below the centre: one 0.67 half-widths toward +x and
        // the other 0.51 half-widths toward -x. This is lower relative to the hull than the van's
        // 1.2 to 1.3.
        localAnchorsOfWheels[0] = new Vector2(0.67f * getMaxWidth() / 2, -1.40f * getMaxHeight() / 2);
        localAnchorsOfWheels[1] = new Vector2(-0.51f * getMaxWidth() / 2, -1.40f * getMaxHeight() / 2);

        wheelProperties = new WheelProperties[numOfWheel];
        // Both wheels are SMALL_SIZE, unlike the van's BIG_SIZE ones.
        wheelProperties[0] = new WheelProperties(WheelProperties.SMALL_SIZE);
        wheelProperties[1] = new WheelProperties(WheelProperties.SMALL_SIZE);

        graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wagon"));
        // The body sprite is scaled uniformly to the body width in pixels and centred, like the
        // van. Each wheel sprite below is a separate Sprite scaled to its own wheel's width.
        graphicsSprite.setScale(game.engine.mToPx(getMaxWidth()) / graphicsSprite.getWidth());
        graphicsSprite.setOrigin(graphicsSprite.getWidth() / 2, graphicsSprite.getHeight() / 2);

        wheelProperties[0].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_blue"));
        wheelProperties[0].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[0].getMaxWidth()) / wheelProperties[0].graphicsSprite.getWidth());
        wheelProperties[0].graphicsSprite.setOrigin(wheelProperties[0].graphicsSprite.getWidth() / 2, wheelProperties[0].graphicsSprite.getHeight() / 2);


        wheelProperties[1].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_blue"));
        wheelProperties[1].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[1].getMaxWidth()) / wheelProperties[1].graphicsSprite.getWidth());
        wheelProperties[1].graphicsSprite.setOrigin(wheelProperties[1].graphicsSprite.getWidth() / 2, wheelProperties[1].graphicsSprite.getHeight() / 2);
    }

    @Override
    public Shape getShape() {
        return shape;
    }
}
