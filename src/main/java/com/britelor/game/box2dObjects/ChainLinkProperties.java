/*
 * Describes one chain link: a thin dynamic rectangle spawned at the helicopter's centre, with
 * fixed mass and damping and a sprite sized to the body in pixels.
 */
package com.britelor.game.box2dObjects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;

/**
 * Звено цени для груза
 */
public class ChainLinkProperties extends Box2dObjectProperties
{
    //variables
    private MyGdxGame                   game;

    // constructor
    public ChainLinkProperties()
    {
        this.game           = MyGdxGame.getInstance(MyGdxGame.resolver);

        this.maxSizeY       = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.042f);
        // The width is a quarter of the height, so a 1 m tall link is 0.25 m wide, with vertices
        // at x ±0.125 and y ±0.5.
        this.maxSizeX       = 0.25f * maxSizeY;

        this.arrShape       = new float []{
                                -maxSizeX / 2.0f , -maxSizeY / 2.0f ,
                                -maxSizeX / 2.0f , +maxSizeY / 2.0f ,
                                +maxSizeX / 2.0f , +maxSizeY / 2.0f ,
                                +maxSizeX / 2.0f , -maxSizeY / 2.0f };

        this.shape      = new PolygonShape();

        ((PolygonShape)this.shape).set(arrShape);

        this.type           = BodyDef.BodyType.DynamicBody;
        this.initPos        = new Vector2();
        // The helicopter must already exist, since every link starts at its world centre.
        this.initPos.set(((Helicopter)game.helicopterManager.helicopter).carcase.body.getWorldCenter());

        this.dens           = 1.0f;
        this.frict          = 0.5f;
        this.rest           = 0; // нет колебаний для упр. объекта
        // Box2D never lets fixtures that share a negative group index collide, so the links also
        // pass through each other. HelicopterProperties uses the same -1.
        this.filter         = -1; // столкновения между шасси и звеньями цепи исключены

        this.linearDamping  = 3;
        this.angularDamping = 3;

        this.masCenter      = new Vector2(0.0f, 0.0f);
        this.mass           = 0.005f;
        this.inertiaMoment  = 0.0005f;

        //RES
        graphicsSprite      = new Sprite(game.assets.manager.get(game.assets.link, Texture.class));
        graphicsSprite.setOrigin( graphicsSprite.getWidth() / 2, graphicsSprite.getHeight() / 2);
        graphicsSprite.setSize(
                game.engine.mToPx(this.getMaxWidth()),
                game.engine.mToPx(this.getMaxHeight()));
    }

    /**
     * The same Shape object goes to every UniversalBody built from this instance, and Chain builds
     * all five of its links from one instance.
     */
    @Override
    public Shape getShape()
    {
        return this.shape;
    }
}
