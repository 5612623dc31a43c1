/*
 * Builds the physics and drawing setup for the sedan: a six-point Box2D polygon sized from the
 * device height, a dynamic body with fixed mass and damping, two small wheels with their anchor
 * points, and sprites scaled to the body size in meters. The constructor runs in a needed order:
 * sizes first, then the outline and wheel anchors that are fractions of those sizes, then the
 * sprites whose scales depend on the finished sizes. getShape hands out the polygon built here.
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

public class CarSedanProperties extends CarsProperties {

    /**
     * Taken from the game singleton before the constructor body runs; the constructor relies on
     * its engine for pixel/meter conversion and on carManager.carsSkin for the sprites.
     */
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public CarSedanProperties() {
        maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT*0.048f);
        // The body is 2.6 times as wide as tall, so a height of 0.5 m gives a width of 1.3 m.
        maxSizeX = maxSizeY*2.6f;

        // Outline around the body origin, listed as x, y pairs; the corners at height 0 and the
        // short top edge, from -0.225 to 0.1 of the width, slope the front and rear.
        arrShape = new float[]{
                -maxSizeX/2, -maxSizeY/2,
                -maxSizeX/2, maxSizeY*0/2,
                -maxSizeX*0.45f/2, maxSizeY/2,
                maxSizeX*0.2f/2, maxSizeY/2,
                maxSizeX*0.95f/2, maxSizeY*0/2,
                maxSizeX/2, -maxSizeY/2,
        };

        //define shape
        shape = new PolygonShape();
        ((PolygonShape)shape).set(arrShape);

        // define type of body
        type = BodyDef.BodyType.DynamicBody;

        // The spawn point is 1.2 device widths along and a fifth of the device height up,
        // converted to meters.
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
        scoreCarWeight = 2;

        // WHEELS
        numOfWheel = 2;
        localAnchorsOfWheels = new Vector2[numOfWheel];

        // Front wheel anchor: x is 0.315 of getMaxWidth() and y is -0.7 of getMaxHeight().
        localAnchorsOfWheels[0] = new Vector2(super.getMaxWidth()*0.63f/2, -super.getMaxHeight()*1.4f/2);
        // The rear anchor is on the other side and nearer the centre, at -0.24 of the width and
        // the same height as the front.
        localAnchorsOfWheels[1] = new Vector2(-super.getMaxWidth()*0.48f/2, -super.getMaxHeight()*1.4f/2);

        wheelProperties = new WheelProperties[numOfWheel];

        wheelProperties[0] = new WheelProperties(WheelProperties.SMALL_SIZE);
        wheelProperties[1] = new WheelProperties(WheelProperties.SMALL_SIZE);

        /*-----------Graphics-----------------*/
        Sprite sprite = game.carManager.carsSkin.getSprite("sedan");
        graphicsSprite = new Sprite(sprite);
        // This scale makes the drawn width match the body width in pixels; a 200 px sprite on a
        // 100 px body gets a scale of 0.5.
        graphicsSprite.setScale(game.engine.mToPx(this.getMaxWidth())/graphicsSprite.getWidth());
        // A centred origin makes scaling and rotation pivot at the sprite's middle, which matches
        // the polygon centred on the body origin.
        graphicsSprite.setOrigin(graphicsSprite.getWidth()/2, graphicsSprite.getHeight()/2);

        wheelProperties[0].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_orange"));
        // Each wheel sprite is scaled to its own wheel's width in the same way as the body sprite.
        wheelProperties[0].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[0].getMaxWidth())/wheelProperties[0].graphicsSprite.getWidth());
        wheelProperties[0].graphicsSprite.setOrigin(wheelProperties[0].graphicsSprite.getWidth()/2, wheelProperties[0].graphicsSprite.getHeight()/2);

        wheelProperties[1].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_orange"));
        wheelProperties[1].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[1].getMaxWidth())/wheelProperties[1].graphicsSprite.getWidth());
        wheelProperties[1].graphicsSprite.setOrigin(wheelProperties[1].graphicsSprite.getWidth()/2, wheelProperties[1].graphicsSprite.getHeight()/2);
    }

    @Override
    public Shape getShape() {
        // Returns the single PolygonShape built in the constructor rather than a new one, so every
        // caller shares it.
        return shape;
    }

}
