/*
 * Describes a kinematic rectangular level object that displays either a cloud or a bonus picture.
 * Unlike the other property classes, setup runs in a constructor whose argument selects the
 * sprite. The body is sized from the device height, the rectangle and physics values follow, and
 * the chosen sprite is scaled relative to the body width. getShape returns the rectangle built
 * here.
 */
package com.britelor.game.box2dObjects.levelObjects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.Box2dObjectProperties;

public class ObstacleBonusProperties extends Box2dObjectProperties {

    private MyGdxGame game;

    public ObstacleBonusProperties(int numOfGraphicsSprite) {
        game = MyGdxGame.getInstance(MyGdxGame.resolver);
        // Width is 8.8% of the device height, not its width, converted to metres, and the height
        // is half of that. For example, 0.88 m wide gives 0.44 m tall.
        maxSizeX = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.088f);
        maxSizeY = maxSizeX / 2;

        arrShape = new float[]{-maxSizeX / 2, -maxSizeY / 2,
                -maxSizeX / 2, +maxSizeY / 2,
                +maxSizeX / 2, +maxSizeY / 2,
                +maxSizeX / 2, -maxSizeY / 2};

        shape = new PolygonShape();
        ((PolygonShape) shape).set(arrShape);
        type = BodyDef.BodyType.KinematicBody;
        // The start position is x = 0 and half the device height, converted to metres.
        initPos = new Vector2(0, game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.5f));
        dens = 1;
        frict = 1;
        rest = 0.1f;
        filter = 4;
        linearDamping = 0;
        angularDamping = 0;
        masCenter = new Vector2(0, 0);
        mass = 0;
        inertiaMoment = 0;

        //fabric sprites
        switch (numOfGraphicsSprite) {
            case 1:
                graphicsSprite = new Sprite(game.levelManager.levelSkin.getSprite("cloud1"));
                break;
            case 2:
                graphicsSprite = new Sprite(game.levelManager.levelSkin.getSprite("cloud2"));
                break;
            case 3:
                graphicsSprite = new Sprite(game.levelManager.levelSkin.getSprite("cloud3"));
                break;
            case 4:
                graphicsSprite = new Sprite(game.levelManager.levelSkin.getSprite("bonus1"));
                break;
            case 5:
                graphicsSprite = new Sprite(game.levelManager.levelSkin.getSprite("bonus2"));
                break;
            case 6:
                graphicsSprite = new Sprite(game.levelManager.levelSkin.getSprite("bonus3"));
                break;
        }

        graphicsSprite.setOrigin(graphicsSprite.getWidth() / 2, graphicsSprite.getHeight() / 2);
        // The scale makes the drawn width twice the body width. For example, a 50 px body width
        // and a 40 px texture give a scale of 2.5, drawn 100 px wide. Because the origin is at the
        // centre, the sprite grows evenly around the body's middle.
        graphicsSprite.setScale(game.engine.mToPx(getMaxWidth()) * 2 / graphicsSprite.getWidth());
        // An alpha of 1 draws the sprite fully opaque.
        graphicsSprite.setAlpha(1);
        // end fabric
    }

    @Override
    public Shape getShape() {
        return shape;
    }
}
