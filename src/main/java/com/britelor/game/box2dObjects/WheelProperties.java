/*
 * Builds the physics and drawing settings for one circular wheel, chosen by one of three size
 * codes. The constructor turns a fraction of Engine.DEVICE_HEIGHT into a diameter with
 * engine.pxToM, makes a CircleShape whose radius is half of that, and fills the inherited body
 * fields. getShape then hands out that one shape.
 */
package com.britelor.game.box2dObjects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;

public class WheelProperties extends Box2dObjectProperties {

    /**
     * These are the size codes for the constructor. MEGA gives 0.06 of device height against 0.034
     * for BIG, about 1.76 times the diameter, and SMALL gives 0.0272, which is 0.8 of BIG.
     */
    public static final int BIG_SIZE = 1;
    public static final int SMALL_SIZE = 2;
    public static final int MEGA_SIZE = 3;

    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public WheelProperties(int size) {
        // Any other code assigns neither size field, so the radius is built from whatever values
        // they already hold.
        if (size == BIG_SIZE) {
            maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.034f);
            maxSizeX = maxSizeY;
        } else if (size == SMALL_SIZE) {
            maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.0272f);
            maxSizeX = maxSizeY;
        } else if (size == MEGA_SIZE) {
            maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.06f);
            maxSizeX = maxSizeY;
        }

        // maxSizeX is the diameter, so the radius stored in arrShape[0] is half of it.
        this.arrShape = new float[] {maxSizeX / 2};
        shape = new CircleShape();
        ((CircleShape) this.shape).setRadius(arrShape[0]);
        type = BodyDef.BodyType.DynamicBody;
        this.initPos = new Vector2(game.engine.pxToM(Engine.DEVICE_WIDTH * 1.2f),
                game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.1f));
        dens = 1.0f;
        frict = 1.0f;
        rest = 0.1f;
        filter = -1;
        linearDamping = 0.0f;
        angularDamping = 0.0f;
        masCenter = new Vector2(0.0f, 0.0f);
        mass = 1.0f;
        inertiaMoment = 0.05f;
    }
    /**
     * Returns the same CircleShape instance that the constructor built, on every call.
     */
    @Override
    public Shape getShape() {
        return shape;
    }
}
