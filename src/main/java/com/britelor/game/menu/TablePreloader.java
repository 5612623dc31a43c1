/*
 * Builds the preloader layout: a logo, a title image and a font chosen by screen density, placed
 * in a full-screen table. dispose frees the two textures and the font.
 */
package com.britelor.game.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;

public class TablePreloader {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
    private Image logoImage;
    private Image title;
    /**
     * Public so other code can draw loading text with it; dispose frees it.
     */
    public BitmapFont preloaderFont;
    public Table table;

    public TablePreloader() {

        // Densities are compared exactly, so any value other than 1.0, 1.5 or 2.0 (for example
        // 0.75) takes the xxhdpi branch.
        if (game.assets.currentDensity == 1.0f){
            logoImage = new Image(new Texture("graphics/mdpi/preloader/preloader_logo.png"));
            title = new Image(new Texture("graphics/mdpi/preloader/preloader_title.png"));
            preloaderFont = new BitmapFont(Gdx.files.internal("graphics/mdpi/fonts/font_black_preloader.fnt"), false);

        } else if (game.assets.currentDensity == 1.5f) {
            logoImage = new Image(new Texture("graphics/hdpi/preloader/preloader_logo.png"));
            title = new Image(new Texture("graphics/hdpi/preloader/preloader_title.png"));
            // From 1.5 up the font is taken from one density folder below the images.
            preloaderFont = new BitmapFont(Gdx.files.internal("graphics/mdpi/fonts/font_black.fnt"), false);

        } else if (game.assets.currentDensity == 2.0f) {
            logoImage = new Image(new Texture("graphics/xhdpi/preloader/preloader_logo.png"));
            title = new Image(new Texture("graphics/xhdpi/preloader/preloader_title.png"));
            preloaderFont = new BitmapFont(Gdx.files.internal("graphics/hdpi/fonts/font_black.fnt"), false);

        } else {
            logoImage = new Image(new Texture("graphics/xxhdpi/preloader/preloader_logo.png"));
            title = new Image(new Texture("graphics/xxhdpi/preloader/preloader_title.png"));
            preloaderFont = new BitmapFont(Gdx.files.internal("graphics/xhdpi/fonts/font_black.fnt"), false);

        }

        // No skin is needed; the expanding empty middle cell pushes the logo to the left edge and
        // the title to the right.
        table = new Table();
        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);
        table.add(logoImage).padLeft(0);
        table.add().space(1).expandX();
        table.add(title).padRight(0);
    }

    /** Releases the two textures and the font made above, once loading is over. */
    public void dispose() {
        ((TextureRegionDrawable) logoImage.getDrawable()).getRegion().getTexture().dispose();
        ((TextureRegionDrawable) title.getDrawable()).getRegion().getTexture().dispose();
        preloaderFont.dispose();
    }
}
