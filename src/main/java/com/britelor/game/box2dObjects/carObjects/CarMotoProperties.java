/*
 * Describes a dynamic six-point car body with two BIG wheels. Unlike the atlas-skinned cars, every
 * sprite here is made from the brick texture held by game.assets.manager. The constructor sizes
 * the body from device height, builds the polygon and fills the inherited physics fields. It then
 * places the wheel anchors and wheel settings, and scales the body and wheel sprites.
 */
package com.britelor.game.box2dObjects.carObjects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.CarsProperties;
import com.britelor.game.box2dObjects.WheelProperties;

public class CarMotoProperties extends CarsProperties {

    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public CarMotoProperties() {
        maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.065f);
        // Height is 0.065 of device height and width is 1.52 times that. In full-size terms the
        // points below are (-0.5,-0.5), (-0.5,0), (-0.225,0.5), (0.1,0.5), (0.475,0) and
        // (0.5,-0.5).
        maxSizeX = maxSizeY * 1.52f;
        this.arrShape = new float[] {-maxSizeX / 2, -maxSizeY / 2, -maxSizeX / 2, maxSizeY * 0.0f / 2,
                -maxSizeX * 0.45f / 2, maxSizeY / 2, maxSizeX * 0.2f / 2, maxSizeY / 2,
                maxSizeX * 0.95f / 2, maxSizeY * 0.0f / 2, maxSizeX / 2, -maxSizeY / 2};
        // Twelve floats give six vertices, under Box2D's default maximum of eight.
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

        scoreCarWeight = 2;

        numOfWheel = 2;
        // The front wheel sits 0.3 of getMaxWidth ahead of the centre and 0.625 of getMaxHeight
        // below it. The rear wheel sits 0.44 behind and 0.65 below, so the two anchors are not
        // level.
        localAnchorsOfWheels = new Vector2[numOfWheel];
        localAnchorsOfWheels[0] = new Vector2(super.getMaxWidth() * 0.6f / 2, - super.getMaxHeight() * 1.25f / 2);
        localAnchorsOfWheels[1] = new Vector2(- super.getMaxWidth() *  0.88f / 2, - super.getMaxHeight() * 1.3f / 2);
        wheelProperties = new WheelProperties[numOfWheel];
        wheelProperties[0] = new WheelProperties(WheelProperties.BIG_SIZE);
        wheelProperties[1] = new WheelProperties(WheelProperties.BIG_SIZE);

        // AssetManager.get does not load anything, so the brick texture must already be loaded or
        // this call throws.
        graphicsSprite = new Sprite(game.assets.manager.get(game.assets.brick, Texture.class));
        // Scaling by body width in pixels over texture width makes the drawn width match the body.
        // The centred origin keeps rotation about the middle.
        graphicsSprite.setScale(game.engine.mToPx(getMaxWidth()) / graphicsSprite.getWidth());
        graphicsSprite.setOrigin(graphicsSprite.getWidth() / 2, graphicsSprite.getHeight() / 2);

        // Each wheel gets a fresh Sprite so that each one can rotate on its own.
        wheelProperties[0].graphicsSprite = new Sprite(game.assets.manager.get(game.assets.brick, Texture.class));
        wheelProperties[0].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[0].getMaxWidth()) / wheelProperties[0].graphicsSprite.getWidth());
        wheelProperties[0].graphicsSprite.setOrigin(wheelProperties[0].graphicsSprite.getWidth() / 2, wheelProperties[0].graphicsSprite.getHeight() / 2);

        wheelProperties[1].graphicsSprite = new Sprite(game.assets.manager.get(game.assets.brick, Texture.class));
        wheelProperties[1].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[1].getMaxWidth()) / wheelProperties[1].graphicsSprite.getWidth());
        wheelProperties[1].graphicsSprite.setOrigin(wheelProperties[1].graphicsSprite.getWidth() / 2, wheelProperties[1].graphicsSprite.getHeight() / 2);

    }

    @Override
    public Shape getShape() {
        return shape;
    }

}
