/*
 * Draws a centred static background and, over it, a horizontal strip of five translucent sprites
 * that scroll with the level speed. The constructor scales every strip sprite to 82.5% of the
 * device height and lays them end to end from x=0. updateParalax is meant to run once per frame.
 * It first recycles the leftmost sprite once that sprite has scrolled fully past the left edge,
 * then moves every sprite by the same speed-derived amount unless the game is paused, and then
 * draws everything in one batch pass. The list order always matches the left-to-right order on
 * screen, and shiftArrayOfSprites keeps it that way by rotating the list.
 */
package com.britelor.game.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;

import java.util.ArrayList;

public class Paralax {

    private MyGdxGame game;
    private ArrayList<Sprite> paralaxSprites;
    private Sprite backgroundSprite;
    /**
     * Scaled on-screen width of the first sprite, measured once in the constructor; it serves as
     * the recycle threshold for whichever sprite is currently first in the list.
     */
    private float widthOfParalaxSprite;

    public Paralax() {
        game = MyGdxGame.getInstance(MyGdxGame.resolver);
        paralaxSprites = new ArrayList<>();
        paralaxSprites.add(new Sprite(game.assets.manager.get(game.assets.paralax_0, Texture.class)));
        paralaxSprites.add(new Sprite(game.assets.manager.get(game.assets.paralax_1, Texture.class)));
        paralaxSprites.add(new Sprite(game.assets.manager.get(game.assets.paralax_2, Texture.class)));
        paralaxSprites.add(new Sprite(game.assets.manager.get(game.assets.paralax_3, Texture.class)));
        paralaxSprites.add(new Sprite(game.assets.manager.get(game.assets.paralax_4, Texture.class)));

        backgroundSprite = new Sprite(game.assets.manager.get(game.assets.background, Texture.class));
        backgroundSprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Centres the unscaled background on the device; for a texture larger than the screen the
        // offsets go negative, e.g. width 1200 on a 1024 wide device gives x = -88, so it
        // overflows evenly on both sides.
        backgroundSprite.setPosition(
                (Engine.DEVICE_WIDTH - backgroundSprite.getWidth()) * 0.5F,
                (Engine.DEVICE_HEIGHT - backgroundSprite.getHeight()) * 0.5F
        );


        for (int i=0; i<paralaxSprites.size(); i++) {
            // With the origin at the bottom-left corner, scaling grows the sprite up and right
            // from its position, so getX stays the left edge and getX + width * scale is the right
            // edge that setPositionOfSprite builds on.
            paralaxSprites.get(i).setOrigin(0, 0);
            // Maps the texture height to 82.5% of the screen, e.g. a 400 px texture on an 800 px
            // device gets 0.825 * 800 / 400 = 1.65.
            paralaxSprites.get(i).setScale(0.825F * Engine.DEVICE_HEIGHT / paralaxSprites.get(i).getHeight());
            paralaxSprites.get(i).getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            paralaxSprites.get(i).setAlpha(0.25F);

            // Sprite 0 keeps its default position at the origin; each later sprite is chained to
            // its left neighbour, which has already been scaled in an earlier pass of this loop.
            if (i!=0) setPositionOfSprite(i);
        }
        widthOfParalaxSprite = paralaxSprites.get(0).getWidth() * paralaxSprites.get(0).getScaleX();
    }

    /**
     * Places the sprite at its left neighbour's scaled right edge, 0.2 px overlapped, and at y=0;
     * e.g. a neighbour at x=100 with width 500 and scale 1.65 gives 100 + 825 - 0.2 = 924.8.
     */
    private void setPositionOfSprite(int currentSprite) {
        paralaxSprites.get(currentSprite).setPosition(
                paralaxSprites.get(currentSprite - 1).getX() + paralaxSprites.get(currentSprite - 1).getWidth() * paralaxSprites.get(currentSprite - 1).getScaleX() - 0.2F,
                0
        );

    }

    public void updateParalax() {
        if (paralaxSprites.get(0)!=null) {
            // Fires only when the first sprite's left edge is more than one scaled width left of
            // 0, i.e. its right edge has left the screen; at most one sprite is recycled per
            // frame.
            if (paralaxSprites.get(0).getX() < -widthOfParalaxSprite) {
                shiftArrayOfSprites();
            }
        }

        for (int i=0; i<paralaxSprites.size(); i++) {
            if (paralaxSprites.get(i)!=null) {
                // The shift is a third of currentSpeed converted with mToPx, times the 0.02 s
                // step each frame; the sign of currentSpeed sets the direction. Nothing moves
                // while paused.
                if (!game.isPause)
                    paralaxSprites.get(i).translateX(0.333F * game.engine.mToPx(game.levelManager.currentSpeed) * Engine.BOX_STEP);
            }
        }

        // The batch is begun and ended here, so the caller must not already have it open; the
        // background goes first so the strip draws on top of it.
        game.batch.begin();

        backgroundSprite.draw(game.batch);

        for (int i=0; i<paralaxSprites.size(); i++) {
            if (paralaxSprites.get(i)!=null) {
                paralaxSprites.get(i).draw(game.batch);
            }
        }
        game.batch.end();
    }

    /**
     * Rotates the list left by one, [A,B,C,D,E] becoming [B,C,D,E,A], then re-chains A after E's
     * right edge so the same five sprites form an endless strip.
     */
    private void shiftArrayOfSprites() {
        Sprite temp = paralaxSprites.get(0);
        for (int i=0; i<paralaxSprites.size()-1; i++) {
            paralaxSprites.set(i, paralaxSprites.get(i+1));
        }
        paralaxSprites.set(paralaxSprites.size()-1, temp);
        setPositionOfSprite(paralaxSprites.size() - 1);
    }
}
