package com.britelor.game.box2dObjects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;

/**
 * Тут характеристики вертолета
 */
public class HelicopterProperties extends Box2dObjectProperties
{
    //константы для анимации

    private static final int        FRAME_COLS = 2;
    private static final int        FRAME_ROWS = 7;
    private MyGdxGame               game;

    // переменные
    public  float                   maxTangage ;
    public  float                   maxCeiling;
    public  float                   minCeiling;
    protected int                   numOfWheel;
    protected Vector2[]             localAnchorsOfWheels; //точки прикрепления колес

    public Animation<TextureRegion> walkAnimation;


    public Texture                  walkSheet;
    public TextureRegion[]          walkFrames;

    // initialization
    {
        game            =       MyGdxGame.getInstance(MyGdxGame.resolver);
        this.maxTangage =       0.055f;
        // Both ceilings are fractions of the screen height in metres; minCeiling is 10% below
        // zero.
        this.minCeiling =       game.engine.pxToM(-Engine.DEVICE_HEIGHT * 0.10f);
        this.maxCeiling =       game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.79f);
    }

    public HelicopterProperties()
    {
        this.maxSizeY       = game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.1f);
        // The hull is three times as wide as it is tall, and 10% of the screen height tall.
        this.maxSizeX       = 3.0f * maxSizeY;

        // Eight vertices go counter-clockwise from the bottom left to the bottom right. Box2D
        // polygons must be convex and take at most 8 vertices by default.
        this.arrShape       = new float []{
                -maxSizeX * 0.6f   / 2.0f , -maxSizeY / 2.0f ,
                -maxSizeX * 0.863f / 2.0f , -maxSizeY * 0.660f / 2.0f ,
                -maxSizeX          / 2.0f , -maxSizeY * 0.160f / 2.0f ,
                -maxSizeX * 0.94f  / 2.0f , +maxSizeY / 2.0f ,

                +maxSizeX * 0.86f / 2.0f , +maxSizeY * 0.52f / 2.0f ,
                +maxSizeX         / 2.0f , -maxSizeY * 0.52f / 2.0f ,
                +maxSizeX * 0.88f / 2.0f , -maxSizeY * 0.90f / 2.0f ,
                +maxSizeX * 0.67f / 2.0f , -maxSizeY / 2.0f };

        this.shape          = new PolygonShape();

        ((PolygonShape)this.shape).set(arrShape);

        this.type           = BodyDef.BodyType.DynamicBody;

        // The copter spawns off screen to the right at 1.2 times the screen width, and at 80% of
        // the height.
        this.initPos        = new Vector2(game.engine.pxToM(Engine.DEVICE_WIDTH * 1.2f),
                                            game.engine.pxToM(Engine.DEVICE_HEIGHT * 0.8f));

        this.dens           = 1.0f;
        this.frict          = 0.5f;
        this.rest           = 0.5f;
        this.filter         = -1;

        this.linearDamping  = 2.0f;
        this.angularDamping = 1.5f;

        this.masCenter      = new Vector2(0.0f, 0.0f);
        this.mass           = 1;
        this.inertiaMoment  = 0.1f;


        this.numOfWheel              =   2;
        // The array is only allocated here; its elements stay null.
        this.localAnchorsOfWheels   = new Vector2[numOfWheel];

        // Using AssetManager to get texture.
        this.walkSheet = game.assets.manager.get(game.assets.helicopter_anim, Texture.class);

        // Use the split utility method to create a 2D array of TextureRegions. This is
        // possible because this sprite sheet contains frames of the same size.
        TextureRegion[][] tmp = TextureRegion.split(
                this.walkSheet,
                walkSheet.getWidth() / FRAME_COLS,
                walkSheet.getHeight() / FRAME_ROWS);

        // Place the regions into a 1D array in the correct order, starting from the top left,
        // going across first. The Animation constructor requires a 1D array.
        this.walkFrames = new TextureRegion[FRAME_COLS * FRAME_ROWS];

        int index = 0;
        for (int i = 0; i < FRAME_ROWS; i++)
        {
            for (int j = 0; j < FRAME_COLS; j++)
            {
                this.walkFrames[index++] = tmp[i][j];
            }
        }

        // Initialize the Animation with the frame interval and array of frames.
        // The frame interval is 1/60 s, so the 14 frames loop in about 0.23 s.
        this.walkAnimation = new Animation<TextureRegion>(1f / 60f, this.walkFrames);
    }

    @Override
    public Shape getShape()
    {
        return this.shape;
    }
}
