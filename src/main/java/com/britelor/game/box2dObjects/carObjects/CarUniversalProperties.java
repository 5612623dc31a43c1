/*
 * Builds the physics and drawing setup for the universal car: a long six-point polygon sized from
 * the device height, dynamic body settings, two small wheels with anchors, and sprites scaled to
 * the body. The constructor order is needed because the outline, the anchors and the sprite scales
 * are all derived from the sizes set first. getShape returns the polygon made here.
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

public class CarUniversalProperties extends CarsProperties {

    /**
     * Game singleton read when the object is built; the constructor uses its engine and its
     * carManager.carsSkin.
     */
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public CarUniversalProperties() {
        maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT*0.048f);
        // This is the longest of these bodies: 2.81 times its height, so a height of 0.5 m gives
        // about 1.4 m of width.
        maxSizeX = maxSizeY*2.81f;

        // Same pattern as a six-point sedan-like outline, but the top edge starts further back at
        // -0.375 of the width and ends at 0.1, giving a long roof.
        arrShape = new float[]{
                -maxSizeX/2, -maxSizeY/2,
                -maxSizeX/2, maxSizeY*0/2,
                -maxSizeX*0.75f/2, maxSizeY/2,
                maxSizeX*0.2f/2, maxSizeY/2,
                maxSizeX*0.95f/2, maxSizeY*0/2,
                maxSizeX/2, -maxSizeY/2
        };

        //define shape
        shape = new PolygonShape();
        ((PolygonShape)shape).set(arrShape);

        // define type of body
        type = BodyDef.BodyType.DynamicBody;

        // Spawns 1.2 device widths along and 0.2 device heights up, converted to meters.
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
        scoreCarWeight = 3;

        // WHEELS
        numOfWheel = 2;
        localAnchorsOfWheels = new Vector2[numOfWheel];

        // Front anchor at 0.33 of the width and -0.7 of the height.
        localAnchorsOfWheels[0] = new Vector2(super.getMaxWidth()*0.66f/2, -super.getMaxHeight()*1.4f/2);
        // Rear anchor at -0.255 of the width and the same height, set apart to suit the longer
        // body.
        localAnchorsOfWheels[1] = new Vector2(-super.getMaxWidth()*0.51f/2, -super.getMaxHeight()*1.4f/2);

        wheelProperties = new WheelProperties[numOfWheel];

        wheelProperties[0] = new WheelProperties(WheelProperties.SMALL_SIZE);
        wheelProperties[1] = new WheelProperties(WheelProperties.SMALL_SIZE);

        /*-----------Graphics-----------------*/
        Sprite sprite = game.carManager.carsSkin.getSprite("universal");
        graphicsSprite = new Sprite(sprite);
        // Divides the body width in pixels by the sprite width so that the drawn car fits the
        // physics body.
        graphicsSprite.setScale(game.engine.mToPx(this.getMaxWidth())/graphicsSprite.getWidth());
        // The centre origin makes rotation and scaling pivot where the polygon is centred.
        graphicsSprite.setOrigin(graphicsSprite.getWidth()/2, graphicsSprite.getHeight()/2);

        wheelProperties[0].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_green"));
        // Wheel sprites are scaled to each wheel's own width, using the green wheel image for
        // both.
        wheelProperties[0].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[0].getMaxWidth())/wheelProperties[0].graphicsSprite.getWidth());
        wheelProperties[0].graphicsSprite.setOrigin(wheelProperties[0].graphicsSprite.getWidth()/2, wheelProperties[0].graphicsSprite.getHeight()/2);

        wheelProperties[1].graphicsSprite = new Sprite(game.carManager.carsSkin.getSprite("wheel_green"));
        wheelProperties[1].graphicsSprite.setScale(game.engine.mToPx(wheelProperties[1].getMaxWidth())/wheelProperties[1].graphicsSprite.getWidth());
        wheelProperties[1].graphicsSprite.setOrigin(wheelProperties[1].graphicsSprite.getWidth()/2, wheelProperties[1].graphicsSprite.getHeight()/2);
    }

    @Override
    public Shape getShape() {
        // Every call returns the same PolygonShape built in the constructor.
        return shape;
    }

}
