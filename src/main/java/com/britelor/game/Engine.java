/*
 * Owns the Box2D world, the orthographic camera and the pixel/metre conversion used by the rest of
 * the game. WORLD_TO_BOX is read from the Assets instance when the class is initialized, so Assets
 * must be built first. The camera starts centred at its menu position. cameraToGameMode and
 * cameraToMenuMode animate its y coordinate between two fixed heights with an elastic tween, each
 * time on a new TweenManager appended to game.tweensForRender. A flag stops repeated calls from
 * restarting the same move.
 */
package com.britelor.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.britelor.game.accessors.CameraAccessor;

public class Engine {

    //== GAME VARIABLES ==//
    public static final float BOX_STEP = 1.0f / 50.0f; // Physics simulation step in seconds
    public static final int BOX_VELOCITY_ITERATIONS = 6;
    public static final int BOX_POSITION_ITERATIONS = 2;
    public static final float GRAVITY = 10.0f;
    //Screen parameters:
    public static final float MY_DEVICE_WIDTH = 800;
    public static final float DEVICE_WIDTH = Gdx.graphics.getWidth();
    public static final float DEVICE_HEIGHT = Gdx.graphics.getHeight();
    /**
     * This is the scale from an 800-pixel-wide reference screen, so a 1280-wide device gives 1.6;
     * like the device sizes, it is fixed at class initialization.
     */
    public static final float MULTI_SCREEN_COEF = DEVICE_WIDTH / MY_DEVICE_WIDTH;
    //== PRIVATE PARAMETERS ==//
    private static final float WORLD_TO_BOX =
            MyGdxGame.getInstance(MyGdxGame.resolver).assets.currentWorldToBox;
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
    private boolean isCameraGamePosition = false;
    /**
     * Gravity points down the y axis at 10 units per second squared; the second argument lets
     * resting bodies sleep.
     */
    public World world = new World(new Vector2(0, -GRAVITY), true);
    public OrthographicCamera camera = new OrthographicCamera();
    private Vector3 cameraMenuPosition;
    private Vector3 cameraGamePosition;
    public Box2DDebugRenderer debugRenderer;

    public Engine() {

        // The viewport covers the whole screen in metres: 480 px high at WORLD_TO_BOX 0.025 gives
        // 12 m.
        camera.viewportHeight = pxToM(Gdx.graphics.getHeight());
        camera.viewportWidth = pxToM(Gdx.graphics.getWidth());
        cameraMenuPosition =
                new Vector3(camera.viewportWidth * 0.5f, camera.viewportHeight * 0.5f, 0);
        // The game position lowers the camera centre to 65% of the menu height, so 6 m becomes 3.9
        // m for a 12 m viewport.
        cameraGamePosition =
                new Vector3(camera.viewportWidth * 0.5f, camera.viewportHeight * 0.5f * 0.65f, 0);
        camera.position.set(cameraMenuPosition);
        camera.update();
        debugRenderer = new Box2DDebugRenderer();
    }

    public void cameraToGameMode() {

        if (!isCameraGamePosition) {
            isCameraGamePosition = true;
            game.tweensForRender.add(new TweenManager());
            int index = game.tweensForRender.size() - 1;
            // The camera first snaps to the menu height, so the move always starts there even if a
            // return tween is still running.
            Tween.set(camera, CameraAccessor.TWEEN_CAMERA).target
                    (cameraMenuPosition.y).start(game
                    .tweensForRender.get(index));
            Tween.to(camera, CameraAccessor.TWEEN_CAMERA, 1).delay(0f).target
                    (cameraGamePosition.y).ease
                    (Elastic.OUT.a(1).p(1)).
                    setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                        }
                    }).start(game.tweensForRender.get(index));
            // Advancing by the smallest positive float starts both tweens at once, so the snap
            // takes effect immediately.
            game.tweensForRender.get(index).update(Float.MIN_VALUE);
        }
    }

    public void cameraToMenuMode() {

        if (isCameraGamePosition) {
            isCameraGamePosition = false;
            game.tweensForRender.add(new TweenManager());
            int index = game.tweensForRender.size() - 1;
            Tween.registerAccessor(OrthographicCamera.class, new CameraAccessor());
            // This starts from the current y rather than the stored game height, so an unfinished
            // move toward game mode turns back from wherever the camera is.
            Tween.set(camera, CameraAccessor.TWEEN_CAMERA).target(
                    camera.position.y).start(game.tweensForRender.get(index));
            Tween.to(camera, CameraAccessor.TWEEN_CAMERA, 1).delay(0f).target
                    (cameraMenuPosition.y).ease
                    (Elastic.OUT.a(1).p(1)).
                    setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                        }
                    }).start(game.tweensForRender.get(index));
            game.tweensForRender.get(index).update(Float.MIN_VALUE);
        }
    }

    public float getCamDeltaY() {

        // Returns 0 in menu mode; after the game move it returns (3.9 - 6) / 0.025 = -84 px for
        // the 12 m example.
        return mToPx(camera.position.y - cameraMenuPosition.y);
    }

    /**
     * pxToM and mToPx are exact inverses through WORLD_TO_BOX: at 0.025, 40 px is 1 m.
     */
    public float pxToM(final float px) {

        return px * WORLD_TO_BOX;
    }

    public float mToPx(final float m) {

        return m / WORLD_TO_BOX;
    }
}
