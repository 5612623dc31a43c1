/*
 * Describes a dynamic car body as a seven-point polygon with two MEGA wheels and a trailer anchor.
 * The constructor sizes the body from device height, builds the shape and fills the inherited
 * physics fields. It then sets the wheel anchors and wheel settings, and last scales a body sprite
 * and one sprite per wheel taken from the carManager.carsSkin atlas.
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

public class CarBelazProperties extends CarsProperties {

    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public CarBelazProperties() {
        maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.075f);
        // Height is 0.075 of device height and width is 2.4 times that. Each coordinate below is a
        // fraction of these halved, so in full-size terms the points are (-0.1,-0.5),
        // (-0.5,-0.125), (-0.5,0.25), (0.15,0.5), (0.45,0.425), (0.5,-0.3) and (0.075,-0.5).
        maxSizeX = maxSizeY * 2.4f;
        // Fourteen floats give seven x,y vertices, which is within Box2D's default limit of eight
        // polygon vertices.
        this.arrShape = new float[] {-maxSizeX * 0.2f / 2, -maxSizeY / 2, -maxSizeX / 2, -maxSizeY * 0.25f / 2,
                -maxSizeX / 2, maxSizeY * 0.5f / 2, maxSizeX * 0.3f / 2, maxSizeY / 2,
                maxSizeX * 0.9f / 2, maxSizeY * 0.85f / 2, maxSizeX / 2, -maxSizeY * 0.6f / 2,
                maxSizeX * 0.15f / 2, -maxSizeY / 2};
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

        scoreCarWeight = 30;

        numOfWheel = 2;
        // Anchors sit 0.8 of getMaxHeight below the centre, with the front wheel 0.325 and the
        // rear 0.26 of getMaxWidth from it. Both arrays take their length from numOfWheel.
        localAnchorsOfWheels = new Vector2[numOfWheel];
        localAnchorsOfWheels[0] = new Vector2(super.getMaxWidth() * 0.65f / 2, - super.getMaxHeight() * 1.6f / 2);
        localAnchorsOfWheels[1] = new Vector2(- super.getMaxWidth() *  0.52f / 2, - super.getMaxHeight() * 1.6f / 2);
        // The trailer point is 0.1 of the width behind the centre and 0.375 of the height below
        // it.
        localAnchorsOfTrailer = new Vector2(- super.getMaxWidth() * 0.2f / 2, -super.getMaxHeight() * 0.75f / 2);
        wheelProperties = new WheelProperties[numOfWheel];
        wheelProperties[0] = new WheelProperties(WheelProperties.MEGA_SIZE);
        wheelProperties[1] = new WheelProperties(WheelProperties.MEGA_SIZE);

        graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("belaz"));
        // One uniform scale makes the drawn sprite width equal the body width in pixels. The
        // centred origin keeps rotation and scaling about the centre.
        graphicsSprite.setScale(game.engine.mToPx(getMaxWidth()) / graphicsSprite.getWidth());
        graphicsSprite.setOrigin(graphicsSprite.getWidth() / 2, graphicsSprite.getHeight() / 2);

        // Each wheel gets its own Sprite so that each one can hold its own rotation and scale.
        wheelProperties[0].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_yellow"));
        wheelProperties[0].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[0].getMaxWidth()) / wheelProperties[0].graphicsSprite.getWidth());
        wheelProperties[0].graphicsSprite.setOrigin(wheelProperties[0].graphicsSprite.getWidth() / 2, wheelProperties[0].graphicsSprite.getHeight() / 2);

        wheelProperties[1].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_yellow"));
        wheelProperties[1].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[1].getMaxWidth()) / wheelProperties[1].graphicsSprite.getWidth());
        wheelProperties[1].graphicsSprite.setOrigin(wheelProperties[1].graphicsSprite.getWidth() / 2, wheelProperties[1].graphicsSprite.getHeight() / 2);

    }

    @Override
    public Shape getShape() {
        return shape;
    }

}
