/*
 * Tracks how much cargo weight the player has delivered and turns each full threshold of weight
 * into an extra helicopter life. checkCurrentWeight adds cargoWeight to the level's weight
 * counter, grants a life when the counter passes weightForLife, and starts a tween of the vertical
 * progress bar toward the new fill ratio. It also arms a floating "+weight" label at the
 * helicopter's screen position. update runs each frame between its own batch begin/end: it
 * re-anchors the bar and its two round end caps to the weight icon, then draws them, the heart
 * icon and the fading label.
 */
package com.britelor.game.menu;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.SpriteAccessor;
import com.britelor.game.box2dObjects.Helicopter;
import com.britelor.game.game.AudioManager;

public class WeightManager {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);

    private Image iconWeight = game.menuManager.tableScores.iconWeight;

    private static final int MAX_COMBO_DIST = 5;

    /**
     * Not assigned in this class except when checkCurrentWeight doubles it in place, so the
     * doubled value is also what update prints.
     */
    public int cargoWeight;
    private int previousDistOfPickUp = 0;
    private int currentCombo = 1;
    private String comboString = "";
    private float gain = 1f;

    private Sprite iconHeart = null;

    private boolean massInfo = false;
    private float massInfoX, massInfoY;
    private float massInfoAlpha;

    private Sprite weightProgressBar = game.menuManager.menuSkin.getSprite("weight_progress_bar");
    private Sprite weightProgressBarWingtip_1 = new Sprite(game.menuManager.menuSkin.getSprite("weight_progress_bar_circle"));
    private Sprite weightProgressBarWingtip_2 = new Sprite(game.menuManager.menuSkin.getSprite("weight_progress_bar_circle"));

    /**
     * Weight needed for one extra life. It starts at 70 and is scaled by gain after each life;
     * with gain at 1 it stays 70.
     */
    private int weightForLife;
    private float percentOfProgressLine;


    public WeightManager () {
        // Places the bar just right of the weight icon's left edge, centred on 43% of its width
        // and 16% up its height. The table's X is added because the icon's coordinates are
        // relative to that table.
        weightProgressBar.setPosition(game.menuManager.tableScores.table.getX()+ iconWeight.getX() + iconWeight.getWidth()*0.43f - weightProgressBar.getWidth()/2,
                iconWeight.getY() + iconWeight.getHeight()*0.16f);
        weightProgressBarWingtip_1.setPosition(weightProgressBar.getX(), weightProgressBar.getY() - weightProgressBarWingtip_1.getHeight()/2);
        weightProgressBarWingtip_2.setPosition(weightProgressBar.getX(), weightProgressBar.getY() + weightProgressBar.getHeight()*weightProgressBar.getScaleY() - weightProgressBarWingtip_2.getHeight()/2 );
        weightForLife = 70;
        percentOfProgressLine = 0;
        expansionProgressBar();

    }

    public void checkCurrentWeight() {

        // Super-hook mode doubles the field itself, not a local copy.
        if(game.levelManager.levelBonus.superHookMode == true) cargoWeight *= 2;

        game.levelManager.weightCounter += cargoWeight;

        // The comparison is strict, so a counter of exactly 70 grants no life. Only one life is
        // granted per call, however far the counter overshoots.
        if (game.levelManager.weightCounter > weightForLife) {

            AudioManager.instance.play(game.assets.manager.get(game.assets.soundAddLife, Sound.class), 0.5f);

                // The surplus carries over. For example, a counter of 60 plus cargo 15 gives 75,
                // which leaves 5 after the subtraction.
                game.levelManager.weightCounter -= weightForLife;
                weightForLife *= gain;
                ((Helicopter) game.helicopterManager.helicopter).helicopterLife++;

            iconHeart = game.menuManager.menuSkin.getSprite("heart_icon");
            // Starts the heart off-screen to the upper right so showIcon can animate it toward the
            // life icon.
            iconHeart.setPosition(1.2f*Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT); // для анимации

            game.menuManager.bonusInfo.showIcon(iconHeart,
                    game.menuManager.tableScores.iconLife.getX(),
                    2*Engine.DEVICE_HEIGHT - iconHeart.getHeight(),
                    game.menuManager.tableScores.iconLife.getX(),
                    game.menuManager.tableScores.iconLife.getY(),
                    true);

        }

        // Fill ratio for the bar's Y scale. Continuing the example, 5/70 ≈ 0.071; a counter still
        // above the threshold yields a ratio above 1.
        percentOfProgressLine = (float)game.levelManager.weightCounter/weightForLife;
        expansionProgressBar();

        massInfo = true;
        massInfoX = game.engine.mToPx(((Helicopter)game.helicopterManager.helicopter).carcase.body.getWorldCenter().x);
        massInfoY = game.engine.mToPx(((Helicopter)game.helicopterManager.helicopter).carcase.body.getWorldCenter().y)  - game.engine.getCamDeltaY();

        massInfoAlpha = 1f;
    }

    public void expansionProgressBar() {

        float sX, sY;
        sX = weightProgressBar.getScaleX();
        sY = weightProgressBar.getScaleY();

        // Every call appends a new TweenManager to game.tweensForRender and drives the tweens
        // through that last entry.
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;

        Tween.set(weightProgressBar, SpriteAccessor.TWEEN_PULSE_SPRITE).target(sX, sY).start(game.tweensForRender.get(indexOfTween));
        // First snaps the sprite to its current X and Y scale values through SpriteAccessor. Then,
        // over one second with an elastic overshoot, it moves the Y value to percentOfProgressLine
        // while X stays unchanged.
        Tween.to(weightProgressBar, SpriteAccessor.TWEEN_PULSE_SPRITE, 1).delay(0f).target(sX, percentOfProgressLine).ease(Elastic.OUT.a(1).p(1)).start(game.tweensForRender.get(indexOfTween));
    }

    public void update() {
        game.batch.begin();

    // A (0,0) origin makes Y scaling grow the bar upward from its bottom edge instead of around
    // its centre.
    weightProgressBar.setOrigin(0,0); //важная строчка
        weightProgressBar.setPosition(game.menuManager.tableScores.table.getX()+ iconWeight.getX() + iconWeight.getWidth()*0.43f - weightProgressBar.getWidth()/2,
                iconWeight.getY() + iconWeight.getHeight()*0.16f);
        weightProgressBarWingtip_1.setPosition(weightProgressBar.getX(), weightProgressBar.getY() - weightProgressBarWingtip_1.getHeight()/2);
        // The second cap uses the scaled height, so it rides the top of the bar while the tween
        // changes its fill.
        weightProgressBarWingtip_2.setPosition(weightProgressBar.getX(), weightProgressBar.getY() + weightProgressBar.getHeight()*weightProgressBar.getScaleY() - weightProgressBarWingtip_2.getHeight()/2 );


        weightProgressBar.draw(game.batch);
        weightProgressBarWingtip_1.draw(game.batch);
        weightProgressBarWingtip_2.draw(game.batch);

        if (iconHeart != null) iconHeart.draw(game.batch);

        if (massInfo) {
            // The label rises 1/130 of the screen height per frame while its alpha decays by 4%
            // per frame.
            massInfoY += Engine.DEVICE_HEIGHT/130f;
            massInfoAlpha *= 0.96f;
            game.menuManager.font.draw(game.batch,
                    "+" + String.valueOf(cargoWeight) + comboString,
                    massInfoX, massInfoY);
            // The colour is set after drawing, so each frame's text uses the alpha computed in the
            // previous frame.
            game.menuManager.font.setColor(0,0,0,massInfoAlpha);

            // The label stops drawing once it has risen above twice the screen height.
            if (massInfoY > 2*Engine.DEVICE_HEIGHT) massInfo = false;
        }
        game.batch.end();

    }

}
