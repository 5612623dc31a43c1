/*
 * Sprite subclass whose constructor builds a sprite with no texture through the no-arg Sprite
 * constructor and fetches the shared game instance.
 */
package com.britelor.game.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.britelor.game.MyGdxGame;

public class IconsBonus extends Sprite {
    private MyGdxGame game;
    private Label.LabelStyle textStyle;
    private Label text;

    public IconsBonus() {
        super();
        game = MyGdxGame.getInstance(MyGdxGame.resolver);
    }
}
