/*
 * Hangs a cargo Car under the helicopter on five jointed link bodies and later frees it.
 * isPotentialCargo must first find a Car, because the constructor reads the static cargo field
 * that it stores. Each frame, updateChain pins to the helicopter any link that has risen above the
 * helicopter's centre, pushes the other links upward and draws them. isChainDestroy then detects a
 * break or a delivery and calls destroyChain, which removes the links and clears game.chain.
 */
package com.britelor.game.box2dObjects;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.britelor.game.MyGdxGame;
import com.britelor.game.game.AudioManager;

/**
 * Класс для добавления к вертолету цепи с грузом
 * */

public class Chain
{
    // variables
    public static boolean           isAvailableCargo = false;

    private MyGdxGame               game;
    private Helicopter              copter;

    private int                     numOfLinks;
    private UniversalBody[]         links;
    private boolean[]               isLifted;                   //для каждого звена проверяется поднято оно, или нет

    private float                   liftingForce;               //сила натяжения цепи
    /**
     * Counts the true entries in isLifted; only updateChain raises it.
     */
    private int                     counterOfLiftedLinks;

    /**
     * Only the joint created most recently is kept here.
     */
    private RevoluteJoint           chainJoint;
    private ChainLinkProperties     linkProperties;
    /**
     * A single definition is reused for every joint, with both bodies and both anchors overwritten
     * before each createJoint.
     */
    private RevoluteJointDef        chainJointDef;

    /**
     * Static, so it outlives any Chain: queryCallback writes it, and the constructor, createChain
     * and isChainDestroy read it. isPotentialCargo does not clear it, so it keeps the last Car
     * found.
     */
    private static Car cargo = null;

    // callbacks
    private static QueryCallback queryCallback = new QueryCallback()
    {
        // Returning false stops the query at the first Car, so each query picks at most one cargo.
        @Override
        public boolean reportFixture(Fixture fixture)
        {
            boolean continueQuery = true;

            if ( (fixture.getBody().getUserData() instanceof Car) )
            {
                isAvailableCargo = true;
                cargo = (Car) fixture.getBody().getUserData();
                continueQuery = false;
            }

            return continueQuery;
        }
    };

    // constructor
    public Chain()
    {
        game                = MyGdxGame.getInstance(MyGdxGame.resolver);
        copter              = (Helicopter) game.helicopterManager.helicopter;
        numOfLinks          = 5;
        liftingForce        = 20;
        counterOfLiftedLinks = 0;
        links               = new UniversalBody[numOfLinks];
        isLifted            = new boolean[numOfLinks];
        chainJointDef       = new RevoluteJointDef();
        linkProperties      = new ChainLinkProperties();

        // Needs cargo to have been set by an earlier isPotentialCargo call that returned true.
        cargo.setCargoProperties();

        createChain();
    }

    // METHODS

    public static boolean isPotentialCargo()
    {
        MyGdxGame game                  = MyGdxGame.getInstance(MyGdxGame.resolver);
        Helicopter copter               = (Helicopter) game.helicopterManager.helicopter;
        // Reset first, so a result from an earlier call cannot survive a query that finds no Car.
        isAvailableCargo                = false;
        Vector2 pointA                  = new Vector2();
        Vector2 pointB                  = new Vector2();
        // The box is w = 0.75 of the helicopter's maximum width wide, centred on its world centre
        // in x, and reaches w below that centre. A width of 4 gives w = 3, so x lies within centre
        // ±1.5 and y runs from centre-3 up to centre.
        pointA.set(
                copter.carcase.body.getWorldCenter().x - copter.carcaseProperties.getMaxWidth() * 0.75f / 2,
                copter.carcase.body.getWorldCenter().y - copter.carcaseProperties.getMaxWidth() * 0.75f);
        pointB.set(
                copter.carcase.body.getWorldCenter().x + copter.carcaseProperties.getMaxWidth() * 0.75f / 2,
                copter.carcase.body.getWorldCenter().y);

        game.engine.world.QueryAABB(queryCallback, pointA.x, pointA.y, pointB.x, pointB.y);

        return isAvailableCargo;
    }

    /**
     * Link 0 hangs from the helicopter's centre of mass, and each next link's top joins the
     * previous link's bottom. The last link's bottom joins the cargo at half a link height above
     * the cargo's origin, so five links give six joints.
     */
    public void createChain() // создает веревку с грузом
    {
        MassData mass   = new MassData();

        for( int i = 0; i < links.length; i++)
        {
            links[i] = new UniversalBody(linkProperties);
            isLifted[i]  = false;

            // These values replace the mass that Box2D derived from the fixture density.
            mass.center.set(linkProperties.masCenter);
            mass.mass   = linkProperties.mass;
            mass.I      = linkProperties.inertiaMoment;

            links[i].body.setMassData(mass);
            links[i].body.setUserData(this);

            Vector2 upperFixingPoint    = new Vector2(0.0f, linkProperties.getMaxHeight() / 2.0f);
            Vector2 lowerFixingPoint    = new Vector2(0.0f, -linkProperties.getMaxHeight() / 2.0f);

            if ( i == 0 ) //указывем точки через RevoluteJointDef
            {
                chainJointDef.bodyA = copter.carcase.body; //куда анкерить
                chainJointDef.bodyB = links[i].body; // что анкерить
                chainJointDef.localAnchorA.set(copter.carcase.body.getLocalCenter());//координаты точки якоря первого тела (относительно центра тела - этот метод возвращает координаты центра тела относительно ноля)
                chainJointDef.localAnchorB.set(upperFixingPoint);
            }
            else
            {
                chainJointDef.bodyA = links[i - 1].body;
                chainJointDef.bodyB = links[i].body;
                chainJointDef.localAnchorA.set(lowerFixingPoint);
                chainJointDef.localAnchorB.set(upperFixingPoint);
            }

            chainJoint = (RevoluteJoint) game.engine.world.createJoint(chainJointDef);

            if ( i == links.length - 1) //последнее звено крепится к грузу
            {
                chainJointDef.bodyA = links[i].body;
                chainJointDef.bodyB = cargo.carcase.body;
                chainJointDef.localAnchorA.set(lowerFixingPoint);
                chainJointDef.localAnchorB.set(upperFixingPoint);
                chainJoint = (RevoluteJoint) game.engine.world.createJoint(chainJointDef);
            }
        }
    }

    /**
     * A link whose centre rises above the helicopter's centre is pinned by a new joint from the
     * helicopter's centre of mass to the link's own centre. From then on it is neither pushed nor
     * drawn.
     */
    public void updateChain() //цепь из звеньев
    {
        game.batch.begin();

        for ( int i = 0; i < links.length; i++)
        {
            if ( (copter.carcase.body.getWorldCenter().y < links[i].body.getWorldCenter().y) && (!isLifted[i]) )
            {
                chainJointDef.bodyA = copter.carcase.body;
                chainJointDef.bodyB = links[i].body;
                chainJointDef.localAnchorA.set(copter.carcase.body.getLocalCenter());
                chainJointDef.localAnchorB.set(links[i].body.getLocalCenter());
                chainJoint = (RevoluteJoint) game.engine.world.createJoint(chainJointDef);
                isLifted[i] = true;
                counterOfLiftedLinks += 1;
            }

            if (isLifted[i] == false)
            {

                // The push on each link is liftingForce / links.length times (lifted / unlifted +
                // 1), with integer division in the ratio. With 5 links it is 4 for 0 to 2 lifted,
                // 8 for 3 lifted and 20 for 4 lifted. The divisor is never zero, because this
                // branch runs only while link i itself is unlifted.
                links[i].body.applyForceToCenter(new Vector2(0.0f, liftingForce / links.length *
                        (counterOfLiftedLinks / (links.length - counterOfLiftedLinks) + 1)), true);

                // One sprite serves all the links, so it is moved and rotated again before each
                // draw.
                linkProperties.graphicsSprite.setPosition(game.engine.mToPx(links[i].body.getPosition().x) -
                        linkProperties.graphicsSprite.getWidth() / 2, game.engine.mToPx(links[i].body.getPosition().y) -
                        linkProperties.graphicsSprite.getHeight() / 2 - game.engine.getCamDeltaY());

                linkProperties.graphicsSprite.setRotation(links[i].body.getAngle() * MathUtils.radiansToDegrees);

                linkProperties.graphicsSprite.draw(game.batch);
            }

        }

        game.batch.end();
    }

    public boolean isChainDestroy()
    {
        boolean destroyed           ;
        Vector2 linkAPosition       = new Vector2(  links[links.length - 2].body.getWorldCenter().x, // позиция предпоследнего звена
                                                    links[links.length - 2].body.getWorldCenter().y);

        Vector2 linkBPosition       = new Vector2(  links[links.length - 1].body.getWorldCenter().x,
                                                    links[links.length - 1].body.getWorldCenter().y);

        // Neighbouring link centres sit one link height apart, so a gap over 2.5 heights counts as
        // a break, and so does hiding or crashing. This test runs first, so a stretched chain
        // breaks even when the last link is lifted.
        if ( (distanceAB(linkAPosition, linkBPosition) > 2.5f * linkProperties.getMaxHeight())  ||
                copter.isHiding || copter.isCrash )
        {
            AudioManager.instance.play(game.assets.manager.get(game.assets.soundBreakChain, Sound.class), 0.2f);
            cargo.setNormalProperties();
            destroyChain();
            destroyed = true;
        }
        else if (isLifted[isLifted.length - 1] == true)
        {
            // Delivery: the last link has risen above the helicopter, so the cargo's score weight
            // is stored before pulseCopter checks the weight.
            copter.weightManager.cargoWeight = cargo.carcaseProperties.scoreCarWeight;
            copter.pulseCopter();
            destroyChain();
            destroyed = true;
        }
        else if ( copter == null )
        {
            destroyChain();
            destroyed = true;
        }
        else
        {
            destroyed = false;
        }

        return  destroyed;
    }

    /**
     * Euclidean distance; for example, (0, 0) and (3, 4) give 5.
     */
    private float distanceAB(Vector2 posA, Vector2 posB)
    {
        return (float) Math.sqrt( (posA.x - posB.x) * (posA.x - posB.x) +
                                    (posA.y - posB.y) * (posA.y - posB.y) );
    }

    /**
     * Box2D removes the other joints together with the link bodies they attach to. The cargo body
     * stays in the world.
     */
    public void destroyChain() //цепь из звеньев
    {
        game.engine.world.destroyJoint(chainJoint);
        chainJointDef = null;
        chainJoint = null;

        for ( int i = 0; i < links.length; i++)
        {
            game.engine.world.destroyBody(links[i].body);
            links[i] = null;
        }

        linkProperties  = null;
        game.chain      = null;
    }
}
