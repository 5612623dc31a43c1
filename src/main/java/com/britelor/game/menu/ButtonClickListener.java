/*
 * Plays the click sound through AudioManager on every scene2d click it receives; the menus
 * subclass it anonymously, and overrides that call super.clicked keep the sound while adding their
 * own action.
 */
package com.britelor.game.menu;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.britelor.game.MyGdxGame;
import com.britelor.game.game.AudioManager;

public class ButtonClickListener extends ClickListener {
    private MyGdxGame game;

    public ButtonClickListener() {
        game = MyGdxGame.getInstance(MyGdxGame.resolver);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        AudioManager.instance.play(game.assets.manager.get(game.assets.soundClickPulse, Sound.class));
    }
}
