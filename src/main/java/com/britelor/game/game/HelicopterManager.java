/*
 * Owns the player helicopter's lifecycle. createHelicopter builds it, aims it at its game X
 * position and starts the level. updateHelicopter drops the chain once it is destroyed and drops
 * the helicopter once it reaches its deletion position. hideHelicopter flags the helicopter as
 * hiding and sends it toward the top of the screen.
 */
package com.britelor.game.game;

import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.box2dObjects.Helicopter;
import com.britelor.game.box2dObjects.WheelsObject;

public class HelicopterManager {

    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    public WheelsObject helicopter;

    public void createHelicopter() {
        helicopter = new Helicopter();
        helicopter.targetPositionX = WheelsObject.GAME_POSITION_HELI_X;
        game.levelManager.startLevel();
    }

    public void updateHelicopter() {

        // Уничтожение цепи
        if(game.chain != null && game.chain.isChainDestroy()) game.chain = null;

        if(helicopter != null) {
            helicopter.updateWheelsObject();
            if(helicopter.isPositionForDelete()) helicopter = null;
        }

    }

    public void hideHelicopter() {
        if(helicopter != null) {
            ((Helicopter)helicopter).isHiding = true;
            helicopter.targetPositionX = WheelsObject.DEFAULT_DESTINATION_X;
            helicopter.targetPositionY = game.engine.pxToM(Engine.DEVICE_HEIGHT);
        }
    }

}
