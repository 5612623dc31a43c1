/*
 * Creates one Box2D body with a single fixture from a Box2dObjectProperties. It copies the type,
 * start position, shape, density, friction, restitution and group index, and exposes the result as
 * body.
 */
package com.britelor.game.box2dObjects;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.britelor.game.MyGdxGame;

public class UniversalBody
{
    private MyGdxGame           game;
    public BodyDef              bodyDef;
    public Body                 body;
    public FixtureDef           fixtureDef;

    // initialization
    {
        game = MyGdxGame.getInstance(MyGdxGame.resolver);

        bodyDef     = new BodyDef();
        fixtureDef  = new FixtureDef();
    }

    // constructor
    public UniversalBody(Box2dObjectProperties properties)
    {
        bodyDef.type        = properties.type;
        bodyDef.position.set(properties.initPos);
        fixtureDef.shape    = properties.getShape();
        fixtureDef.density  = properties.dens;
        fixtureDef.friction = properties.frict;
        fixtureDef.restitution = properties.rest;
        fixtureDef.filter.groupIndex = properties.filter;

        // The body joins the game's world at once; the callers shown set its mass data and user
        // data afterwards.
        body = game.engine.world.createBody(bodyDef);
        body.createFixture(fixtureDef);
    }
}
