/*
 * Describes a flat ground brick as a kinematic Box2D body. An instance initializer sizes a
 * rectangle from the device height, fills in the physics values, and stretches a brick texture
 * from the asset manager over it. getShape returns that rectangle.
 */
package com.britelor.game.box2dObjects.levelObjects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.Box2dObjectProperties;

public class GroundBrickProperties extends Box2dObjectProperties {

    private MyGdxGame game;

    {
        game = MyGdxGame.getInstance(MyGdxGame.resolver);

        // Height is 4.5% of the device height in metres and the width is seven times that, so a
        // brick 0.5 m tall is 3.5 m long.
        maxSizeY = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.045f);
        maxSizeX = maxSizeY * 7f;

        arrShape = new float[]{-maxSizeX / 2, -maxSizeY / 2,
                -maxSizeX / 2, +maxSizeY / 2,
                +maxSizeX / 2, +maxSizeY / 2,
                +maxSizeX / 2, -maxSizeY / 2};

        shape = new PolygonShape();
        ((PolygonShape) shape).set(arrShape);
        // Box2D moves kinematic bodies only by velocities set on them and does not push them with
        // forces or collisions. This is consistent with mass and inertia being left at 0 below.
        type = BodyDef.BodyType.KinematicBody;
        initPos = new Vector2(0, game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.05f));
        dens = 1;
        frict = 1;
        rest = 0.1f;
        filter = 2;
        linearDamping = 0;
        angularDamping = 0;
        masCenter = new Vector2(0, 0);
        mass = 0;
        inertiaMoment = 0;

        // The brick texture must already be loaded in game.assets.manager. setSize stretches it to
        // 98% of the body width and the full body height, whereas the car sprites use a uniform
        // scale.
        graphicsSprite = new Sprite(game.assets.manager.get(game.assets.brick, Texture.class));
        graphicsSprite.setSize(game.engine.mToPx(getMaxWidth() * 0.98f), game.engine.mToPx(getMaxHeight()));
        graphicsSprite.setOrigin(graphicsSprite.getWidth() / 2, graphicsSprite.getHeight() / 2);
    }

    @Override
    public Shape getShape() {
        return shape;
    }
}
