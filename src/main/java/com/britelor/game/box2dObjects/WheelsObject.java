/*
 * Abstract base for an object with wheels. It holds public force, torque and target fields, along
 * with three abstract hooks for updating, checking for deletion and destroying.
 */
package com.britelor.game.box2dObjects;

import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;

public abstract class WheelsObject {

    /**
     * These statics call MyGdxGame.getInstance when the class is first initialised, so the game
     * and its engine must exist by then.
     */
    public static float GAME_POSITION_HELI_X = MyGdxGame.getInstance(MyGdxGame.resolver).engine.pxToM(Engine.DEVICE_WIDTH * 0.3f);
    public static float DESTROY_BORDER_X = -MyGdxGame.getInstance(MyGdxGame.resolver).engine.pxToM(Engine.DEVICE_WIDTH * 0.2f);
    public static float DESTROY_BORDER_Y = -MyGdxGame.getInstance(MyGdxGame.resolver).engine.pxToM(Engine.DEVICE_HEIGHT * 0.5f);
    /**
     * This reads DESTROY_BORDER_X, so it must stay declared after it. Because the border is
     * negative, scaling by 1.05 lands 5% further left.
     */
    public static float DEFAULT_DESTINATION_X = DESTROY_BORDER_X * 1.05f;

    public float targetPositionX = 0.0f;
    public float targetPositionY = 0.0f;
    public float forceX = 0.0f;
    public float forceY = 0.0f;
    public float torque = 0.0f;
    public float tangage = 0.0f;

    public boolean cargoMode = false;

    protected float k = 0.0f;

    public abstract void updateWheelsObject();
    public abstract boolean isPositionForDelete();
    public abstract void destroyWheelsObject();
}
