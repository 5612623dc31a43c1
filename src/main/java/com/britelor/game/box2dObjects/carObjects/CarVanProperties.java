/*
 * Sets up the inherited car-properties fields for a three-wheeled van inside an instance
 * initializer. That initializer runs after the superclass constructor and before any constructor
 * body, so every value set here replaces what the superclass assigned. The body size is taken from
 * the device height and converted to metres, and the hull polygon, wheel anchors and sprite scales
 * are all derived from that size so the graphics match the physics body. Construction needs the
 * game singleton's engine and carManager.carsSkin to exist already.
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

public class CarVanProperties extends CarsProperties {
    private MyGdxGame game;

    {
        game = MyGdxGame.getInstance(MyGdxGame.resolver);
        // Height is 9.23% of the device height, converted from pixels to metres, and the width is
        // 2.17 times that. A van 1 m tall is therefore 2.17 m long.
        maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.0923f);
        maxSizeX = maxSizeY * 2.17f;

        // This is a centred box whose top-right corner sits at 90% of the half height. With a
        // height of 1 m, the top edge drops from y = 0.5 on the left to y = 0.45 on the right.
        arrShape = new float[]{-maxSizeX / 2, -maxSizeY / 2,
                -maxSizeX / 2, +maxSizeY / 2,
                +maxSizeX / 2, maxSizeY * 0.9f / 2,
                +maxSizeX / 2, -maxSizeY / 2};

        shape = new PolygonShape();
        ((PolygonShape) shape).set(arrShape);
        type = BodyDef.BodyType.DynamicBody;
        // The spawn point is 20% beyond the device width horizontally and at 20% of the device
        // height, both converted to metres.
        initPos = new Vector2(game.engine.pxToM(Engine.DEVICE_WIDTH * 1.2f), game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.2f));
        dens = 1f;
        frict = 1f;
        rest = 0.5f;
        filter = -1;
        linearDamping = 0.1f;
        angularDamping = 5f;
        masCenter = new Vector2(0, 0);
        mass = 4f;
        inertiaMoment = 4f;
        scoreCarWeight = 15;

        // numOfWheel sizes both per-wheel arrays below, so indexes in the anchor array and the
        // WheelProperties array must stay in step.
        numOfWheel = 3;
        localAnchorsOfWheels = new Vector2[numOfWheel];
        // Anchors are body-local fractions of the half width and half height. Wheel 0 sits 0.67
        // half-widths toward +x and 1.3 half-heights below the centre, while the other two sit
        // toward -x. Vertical factors above 1 place the wheels lower than the hull's half height.
        localAnchorsOfWheels[0] = new Vector2(0.67f * getMaxWidth() / 2, -1.30f * getMaxHeight() / 2);
        localAnchorsOfWheels[1] = new Vector2(-0.26f * getMaxWidth() / 2, -1.20f * getMaxHeight() / 2);
        localAnchorsOfWheels[2] = new Vector2(-0.61f * getMaxWidth() / 2, -1.20f * getMaxHeight() / 2);

        // The trailer attachment point is in the same body-local units: 0.2 half-widths on the -x
        // side and 0.75 half-heights down.
        localAnchorsOfTrailer = new Vector2(-0.20f * getMaxWidth() / 2, -0.75f * getMaxHeight() / 2);

        wheelProperties = new WheelProperties[numOfWheel];
        wheelProperties[0] = new WheelProperties(WheelProperties.BIG_SIZE);
        wheelProperties[1] = new WheelProperties(WheelProperties.BIG_SIZE);
        wheelProperties[2] = new WheelProperties(WheelProperties.BIG_SIZE);


        graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("van"));
        // A uniform scale makes the drawn width equal the body width in pixels. For example, a 200
        // px body width and a 100 px texture give a scale of 2, and the height follows the
        // texture's aspect ratio. The centre origin makes scaling and rotation pivot on the middle
        // of the sprite.
        graphicsSprite.setScale(game.engine.mToPx(getMaxWidth()) / graphicsSprite.getWidth());
        graphicsSprite.setOrigin(graphicsSprite.getWidth() / 2, graphicsSprite.getHeight() / 2);

        // Each wheel gets its own Sprite object so it can be positioned and rotated independently.
        // Each one is scaled to its own wheel's width in the same way as the body.
        wheelProperties[0].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_khaki"));
        wheelProperties[0].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[0].getMaxWidth()) / wheelProperties[0].graphicsSprite.getWidth());
        wheelProperties[0].graphicsSprite.setOrigin(wheelProperties[0].graphicsSprite.getWidth() / 2, wheelProperties[0].graphicsSprite.getHeight() / 2);


        wheelProperties[1].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_khaki"));
        wheelProperties[1].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[1].getMaxWidth()) / wheelProperties[1].graphicsSprite.getWidth());
        wheelProperties[1].graphicsSprite.setOrigin(wheelProperties[1].graphicsSprite.getWidth() / 2, wheelProperties[1].graphicsSprite.getHeight() / 2);


        wheelProperties[2].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_khaki"));
        wheelProperties[2].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[2].getMaxWidth()) / wheelProperties[2].graphicsSprite.getWidth());
        wheelProperties[2].graphicsSprite.setOrigin(wheelProperties[2].graphicsSprite.getWidth() / 2, wheelProperties[2].graphicsSprite.getHeight() / 2);
    }


    @Override
    public Shape getShape() {
        return shape;
    }
}
