/*
 * The player helicopter: it builds one dynamic carcase body, switches the music, and steers,
 * animates and draws the body each frame. updateWheelsObject turns thrust input and ceiling limits
 * into a vertical force and a pitch target, pulls the body toward targetPositionX, and stops
 * applying forces once the helicopter has crashed. crashHelicopter throws the body out of control,
 * and isPositionForDelete then ends the run through destroyWheelsObject, either to the main menu
 * or to the results table. pulseCopter is the effect Chain triggers on delivery, and
 * reincarnationOn sets a velocity and costs a life.
 */
package com.britelor.game.box2dObjects;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.MassData;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.PulseVector2Accessor;
import com.britelor.game.game.AudioManager;
import com.britelor.game.game.BodiesContactListener;
import com.britelor.game.menu.ScreenMainMenu;
import com.britelor.game.menu.WeightManager;

public class Helicopter extends WheelsObject
{
    // variables
    private MyGdxGame                   game;
    private Sprite                      currentFrame;
    /**
     * The sprite scale used each frame. pulseCopter tweens it; otherwise it stays at the base
     * scale.
     */
    private Vector2                     currentScale;

    public HelicopterProperties         carcaseProperties;
    public UniversalBody                carcase;
    public WeightManager                weightManager;

    private float                       scaleFrameX = 0;
    private float                       scaleFrameY = 0;
    private float                       currentAnimTime = 0;

    public boolean                      isHiding = false;
    public boolean                      isCrash  = false;
    public boolean                      isReincarnation = false;

    private float                       currentVolume = 0;

    public int                          helicopterLife  = 0;

    private int                         initReincarnationDistanceCounter = 0;

    // initialization
    {
        // Instance initialisers run before the constructor body, so carcaseProperties is ready
        // when the constructor reads it.
        this.game                   =       MyGdxGame.getInstance(MyGdxGame.resolver);
        this.currentScale           =       new Vector2();
        this.carcaseProperties      =       new HelicopterProperties();
    }

    // constructor
    public Helicopter()
    {
        AudioManager.instance.stopMusic();

        // Starts at volume zero; updateWheelsObject sets the real volume each frame.
        AudioManager.instance.playMusic(this.game.assets.manager.get(game.assets.musicHelicopter, Music.class),
                true,
                currentVolume);

        this.weightManager = new WeightManager();
        this.game.isThrustDown = false;

        // Replaces any contact listener the world had before.
        this.game.engine.world.setContactListener(new BodiesContactListener());

        this.carcase = new UniversalBody(this.carcaseProperties);
        MassData mass = new MassData();
        mass.center.set(this.carcaseProperties.masCenter);
        mass.mass   = this.carcaseProperties.mass;
        mass.I = this.carcaseProperties.inertiaMoment;
        this.carcase.body.setMassData(mass);
        this.carcase.body.setAngularDamping(this.carcaseProperties.angularDamping);
        this.carcase.body.setLinearDamping(this.carcaseProperties.linearDamping);
        this.carcase.body.setUserData(this);
        this.currentAnimTime = 0;
        this.currentFrame = new Sprite(this.carcaseProperties.walkAnimation.getKeyFrame(currentAnimTime, true));
        // Frames are drawn at 1.7 times the body height with their aspect ratio kept. For example,
        // a 60 px body and a 100 px frame give a scale of 1.02 on both axes.
        scaleFrameY = 1.7f * this.game.engine.mToPx(carcaseProperties.getMaxHeight()) / currentFrame.getHeight();
        scaleFrameX = scaleFrameY;
        currentScale.set(scaleFrameX, scaleFrameY);
    }

    // METHODS
    @Override
    public void updateWheelsObject()
    {
        // Reincarnation ends once distanceCounter has moved more than 2 past its value at
        // reincarnationOn: if it started at 10, it ends at 13.
        if (game.levelManager.distanceCounter - initReincarnationDistanceCounter > 2)
        {
            reincarnationOff();
        }

        // The volume falls with horizontal distance from GAME_POSITION_HELI_X: 0.25 when level
        // with it, 0.125 at a distance of 1 and 0.0625 at 3.
        currentVolume = (1 / (1 + Math.abs(GAME_POSITION_HELI_X - carcase.body.getWorldCenter().x))) / 4;

        AudioManager.instance.setVolume(currentVolume);

        if ( !isCrash )
        {
            if ( !isHiding )
            {
                this.weightManager.update();

                // Climb: while thrust is held or the body is below minCeiling, forceY grows by 22
                // × mass × (currentSpeed / -13.5) each frame while it is under mass × 27.5, so it
                // can overshoot once. With mass 1 and speed -13.5 it goes -8, 14, 36 and stops.
                // The pitch target falls by 0.02 per frame, down to -maxTangage.
                if ( this.game.isThrustDown ||
                        (this.carcase.body.getWorldCenter().y < this.carcaseProperties.minCeiling) )
                {
                    if ( this.forceY < this.carcase.body.getMass() * 10.0f * 2.75f )
                        this.forceY += 22 * this.carcase.body.getMass() * (this.game.levelManager.currentSpeed / -13.5f);
                    this.tangage -= 0.02f;
                    if ( this.tangage < - this.carcaseProperties.maxTangage )
                        this.tangage = - this.carcaseProperties.maxTangage;
                }

                // Descent: applies above minCeiling when thrust is released or the body is above
                // maxCeiling, and it overrides the climb force set in the same frame. With mass 1
                // and speed -13.5, forceY becomes -8. The pitch target rises by 0.02 per frame, up
                // to half of maxTangage.
                if ( (!this.game.isThrustDown ||
                        (this.carcase.body.getWorldCenter().y > this.carcaseProperties.maxCeiling)) &&
                        (this.carcase.body.getWorldCenter().y > this.carcaseProperties.minCeiling))
                {
                    this.forceY = -this.carcase.body.getMass() * 10.0f * 0.8f * (this.game.levelManager.currentSpeed / -13.5f);
                    this.tangage += 0.02f;
                    if ( this.tangage > this.carcaseProperties.maxTangage * 0.5f)
                        this.tangage = this.carcaseProperties.maxTangage * 0.5f;
                }

                this.torque = (this.tangage - this.carcase.body.getAngle()) * 0.8f;

                this.carcase.body.applyTorque(this.torque, true);

                // A horizontal spring toward targetPositionX: a gap of 2 gives a forceX of 6.
                this.forceX = (targetPositionX - carcase.body.getWorldCenter().x) * 3;

            }
            else
            {
                // While hiding, both axes spring toward the target and the thrust input is
                // ignored.
                this.forceX = (targetPositionX - carcase.body.getWorldCenter().x) * 3;
                this.forceY = (targetPositionY - carcase.body.getWorldCenter().y) * 3;
            }

            this.carcase.body.applyForceToCenter(this.forceX, this.forceY, true);
        }

        this.currentAnimTime += Gdx.graphics.getDeltaTime();
        // A new Sprite is built each frame from the looping key frame for the elapsed time, so the
        // position, rotation and scale are set again below.
        this.currentFrame = new Sprite(this.carcaseProperties.walkAnimation.getKeyFrame(currentAnimTime, true));

        // Dividing the height by 2.6 instead of 2 draws the frame slightly above the body centre.
        this.currentFrame.setPosition(
                this.game.engine.mToPx(this.carcase.body.getPosition().x) -  currentFrame.getWidth() / 2 ,
                this.game.engine.mToPx(this.carcase.body.getPosition().y) -   currentFrame.getHeight() / 2.6f -
                        this.game.engine.getCamDeltaY());

        this.currentFrame.setRotation( this.carcase.body.getAngle() * MathUtils.radiansToDegrees);

        this.currentFrame.setScale(currentScale.x, currentScale.y);

        this.game.batch.begin();
        this.currentFrame.draw(this.game.batch);
        this.game.batch.end();
    }

    /**
     * Called by Chain on delivery. Each call adds a new TweenManager to game.tweensForRender and
     * runs its tweens on that manager.
     */
    public void pulseCopter()
    {
        AudioManager.instance.play(this.game.assets.manager.get(game.assets.soundClickPulse, Sound.class));
        this.game.tweensForRender.add(new TweenManager());
        int indexOfTween = this.game.tweensForRender.size() - 1;

        // Snaps the scale back to the base first, so every pulse starts from there.
        Tween.set(currentScale, PulseVector2Accessor.TWEEN_PULSE_VECTOR2)
                .target(scaleFrameX, scaleFrameY)
                .start(game.tweensForRender.get(indexOfTween));

        // The 2 s shrink-back waits for the 1 s grow to end, so the two never run on the target
        // at once.
        Tween.to(currentScale, PulseVector2Accessor.TWEEN_PULSE_VECTOR2, 1.0f)
                .delay(0)
                .target(scaleFrameX * 2.0f, scaleFrameY * 2.0f)
                .ease(Elastic.OUT.a(1).p(1))
                .start(game.tweensForRender.get(indexOfTween));

        Tween.to(currentScale, PulseVector2Accessor.TWEEN_PULSE_VECTOR2, 2.0f)
                .delay(1.0f)
                .target(scaleFrameX, scaleFrameY)
                .ease(Elastic.OUT.a(1).p(1))
                .start(game.tweensForRender.get(indexOfTween));

        weightManager.checkCurrentWeight();
    }

    /**
     * Leaving past DESTROY_BORDER_X goes to the main menu, and this is checked first, even after a
     * crash. Falling below DESTROY_BORDER_Y counts only after a crash and shows the results table.
     * Both paths clear the input processor and destroy the body.
     */
    @Override
    public boolean isPositionForDelete()
    {
        boolean destroy;

        if (this.carcase.body.getWorldCenter().x < DESTROY_BORDER_X)
        {
            Gdx.input.setInputProcessor(null);
            game.engine.cameraToMenuMode();
            ((Game)Gdx.app.getApplicationListener()).setScreen(new ScreenMainMenu());
            this.destroyWheelsObject();
            destroy = true;
        }
        else if ((this.carcase.body.getWorldCenter().y < DESTROY_BORDER_Y) && isCrash)
        {
            Gdx.input.setInputProcessor(null);

            this.game.gameStage.addActor(this.game.menuManager.tableResults.table);

            this.game.menuManager.tableResults.showTableResults();

            this.destroyWheelsObject();
            destroy = true;
        }
        else
        {
            destroy = false;
        }

        return destroy;
    }

    /**
     * Costs one life, sets the given velocity and a spin of 0.5, and records distanceCounter so
     * that updateWheelsObject can end the state later.
     */
    public void reincarnationOn(Vector2 speedVector)
    {
        AudioManager.instance.play(this.game.assets.manager.get(game.assets.soundCollisions, Sound.class));
        isReincarnation = true;
        helicopterLife--;
        initReincarnationDistanceCounter = game.levelManager.distanceCounter;

        carcase.body.setLinearVelocity(speedVector.x, speedVector.y);
        carcase.body.setAngularVelocity(0.5f);
    }

    public void reincarnationOff()
    {
        isReincarnation = false;
    }

    public void crashHelicopter()
    {
        // The guard turns repeated calls into no-ops, so the sound and the launch happen once.
        if (!isCrash)
        {
            AudioManager.instance.play(this.game.assets.manager.get(game.assets.soundCollisions, Sound.class));
            Gdx.input.setInputProcessor(null);
            // A touch still down would never see its touch-up: let go of it now.
            this.game.gameStage.cancelTouchFocus();
            this.game.menuManager.tableGame.disableAllButtons();
            carcase.body.setLinearVelocity(3f,17f);
            carcase.body.setAngularVelocity(-6);
            // Zero damping and doubled gravity let the launched body tumble and drop fast until it
            // passes DESTROY_BORDER_Y.
            carcase.body.setAngularDamping(0);
            carcase.body.setLinearDamping(0);
            carcase.body.setGravityScale(2);
            isCrash = true;
        }
    }

    @Override
    public void destroyWheelsObject()
    {
        // The crash sound and the impact on the cars happen only after a crash.
        if (isCrash)
        {
            AudioManager.instance.play(this.game.assets.manager.get(game.assets.soundCrashCopter, Sound.class));
            game.carManager.impactToCars();
        }

        AudioManager.instance.stopMusic();
        AudioManager.instance.playMusic(this.game.assets.manager.get(game.assets.musicSoundTrack, Music.class),
                true,
                1.0f);
        this.game.levelManager.stopLevel();
        this.game.engine.world.destroyBody(this.carcase.body);
    }
}
