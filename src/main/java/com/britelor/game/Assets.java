/*
 * Picks one of four screen-density buckets for the device. From that bucket it derives the
 * pixel-to-physics scale and the folder from which graphics and fonts are queued. The constructor
 * must run first, because it fixes currentDensity and currentWorldToBox, and load() reads them to
 * choose paths. preloadMusicTrack() and load() only queue files on the shared AssetManager, and
 * dispose() releases everything the manager holds.
 */
package com.britelor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {

    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
    //== DENSITY VARIABLES ==//
    //Values:
    public static final float MDPI_DENSITY = 1;
    /**
     * Each bucket is described by three parallel constant sets (density factor, pixels per inch,
     * screen width in pixels), but defineDensity always returns one of the four density factors,
     * never a PPI or width value.
     */
    public static final float HDPI_DENSITY = 1.5f;
    public static final float XHDPI_DENSITY = 2;
    public static final float XXHDPI_DENSITY = 3;
    public static final float MDPI_PPI = 160;
    public static final float HDPI_PPI = 240;
    public static final float XHDPI_PPI = 320;
    public static final float XXHDPI_PPI = 480;
    public static final float MDPI_WIDTH = 480;
    public static final float HDPI_WIDTH = 800;
    public static final float XHDPI_WIDTH = 1280;
    public static final float XXHDPI_WIDTH = 1920;
    //Common parameters:
    private static final float SCREEN_RATIO = (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight() / (5f / 3f);
    /**
     * These readings, and SCREEN_RATIO above, are taken once when the class is initialized, so
     * Gdx.graphics must already exist and later size changes are not seen; SCREEN_RATIO is the
     * aspect ratio relative to 5:3, so 800x480 gives 1.0 and 1920x1080 about 1.067.
     */
    private static final float DEVICE_DENSITY = Gdx.graphics.getDensity();
    private static final float DEVICE_PPI = Gdx.graphics.getPpiX();
    private static final float DEVICE_WIDTH = Gdx.graphics.getWidth();
    /**
     * After construction this holds exactly one of the four *_DENSITY constants, which is what
     * lets load() compare it with ==.
     */
    public float currentDensity = 0;
    /**
     * Metres per pixel for the physics world; the constructor derives it from currentDensity and
     * SCREEN_RATIO.
     */
    public float currentWorldToBox = 0;
    //== ASSET PARAMETERS ==//
    public AssetManager manager = new AssetManager();
    //Font constants:
    public String font;
    //Sounds constants:
    public String musicSoundTrack = "sounds/Rollin_at_5.mp3";
    public String musicHelicopter = "sounds/helicopter_engine.mp3";
    public String soundClickPulse = "sounds/click_pulse.mp3";
    public String soundAddLife = "sounds/bell_addlife.mp3";
    public String soundBreakChain = "sounds/break_chain_klaxon.mp3";
    public String soundCollisions = "sounds/collisions.mp3";
    public String soundCrashCopter = "sounds/crash_helicopter.mp3";
    public String soundPickBonus = "sounds/pick_bonus.mp3";
    public String soundCloseBonus = "sounds/close_bonus.mp3";
    //Texture atlases constants:
    public String menuAtlas;
    public String carsAtlas;
    public String levelAtlas;
    //Paralax constants:
    public String paralax_0;
    public String paralax_1;
    public String paralax_2;
    public String paralax_3;
    public String paralax_4;
    //Other textures constants:
    public String helicopter_anim;
    public String link;
    public String background;
    public String brick;

    public Assets() {

        // Three independent estimates, each the nearest bucket for one reading; a 1280-wide screen
        // reporting density 1.5 and 300 ppi gives 1.5, 2 and 2.
        float densityByDensity = defineDensity(DEVICE_DENSITY, MDPI_DENSITY, HDPI_DENSITY, XHDPI_DENSITY,
                        XXHDPI_DENSITY);
        float densityByPpi = defineDensity(DEVICE_PPI, MDPI_PPI, HDPI_PPI, XHDPI_PPI, XXHDPI_PPI);
        float densityByWidth = defineDensity(DEVICE_WIDTH, MDPI_WIDTH, HDPI_WIDTH, XHDPI_WIDTH, XXHDPI_WIDTH);
        //Result: the highest of the three estimates
        currentDensity = densityByDensity;
        // Using >= only matters for equal estimates, which are the same factor, so ties do not
        // change the outcome.
        if (densityByPpi >= currentDensity) {
            currentDensity = densityByPpi;
        }
        if (densityByWidth >= currentDensity) {
            currentDensity = densityByWidth;
        }
        // The scale shrinks for denser or wider screens: density 2 and ratio 1 give 1/(20*2*1) =
        // 0.025, i.e. 40 px per metre, while density 1 gives 0.05, i.e. 20 px per metre.
        currentWorldToBox = 1f / (20f * currentDensity * SCREEN_RATIO);
    }

    /**
     * Returns the density factor of the bucket whose reference value is nearest to parameter.
     * Comparisons are strict, so a tie keeps the lower bucket: ppi 200 is 40 from both 160 and 240
     * and yields MDPI_DENSITY. Readings outside the range map to the end buckets, e.g. width 4000
     * gives XXHDPI_DENSITY.
     */
    private float defineDensity(float parameter, float mdpi, float hdpi, float xhdpi, float xxhdpi) {

        float minDelta = Math.abs(parameter - mdpi);
        float d1 = Math.abs(parameter - hdpi);
        float d2 = Math.abs(parameter - xhdpi);
        float d3 = Math.abs(parameter - xxhdpi);
        //Min calculation:
        float result = MDPI_DENSITY;
        // Buckets are checked in ascending order, and each replaces the running minimum only when
        // strictly closer.
        if (d1 < minDelta) {
            minDelta = d1;
            result = HDPI_DENSITY;
        }
        if (d2 < minDelta) {
            minDelta = d2;
            result = XHDPI_DENSITY;
        }
        // minDelta need not be updated here since no later bucket is compared.
        if (d3 < minDelta) {
            result = XXHDPI_DENSITY;
        }
        return result;
    }

    /**
     * Queues only the soundtrack, which load() does not queue. The music becomes usable only after
     * the manager has finished processing it.
     */
    public void preloadMusicTrack() {
        manager.load(musicSoundTrack, Music.class);
    }

    /**
     * Branches on currentDensity by exact comparison, so it must follow the constructor; the final
     * else serves XXHDPI_DENSITY. In every branch, link, brick and background point to the hdpi
     * files.
     */
    public void load() {
        //Textures paths:
        if (currentDensity == MDPI_DENSITY) {
            menuAtlas = "graphics/mdpi/menu_pack/menu.pack";
            carsAtlas = "graphics/mdpi/game_pack/cars/cars.pack";
            helicopter_anim = "graphics/mdpi/game_pack/helicopter/helicopter_anim.png";
            levelAtlas = "graphics/mdpi/level_pack/items/level.pack";
            paralax_0 = "graphics/mdpi/level_pack/paralax/paralax_0.png";
            paralax_1 = "graphics/mdpi/level_pack/paralax/paralax_1.png";
            paralax_2 = "graphics/mdpi/level_pack/paralax/paralax_2.png";
            paralax_3 = "graphics/mdpi/level_pack/paralax/paralax_3.png";
            paralax_4 = "graphics/mdpi/level_pack/paralax/paralax_4.png";
            link = "graphics/hdpi/level_pack/common/link_of_chain.png";
            brick = "graphics/hdpi/level_pack/common/brick.png";
            background = "graphics/hdpi/level_pack/common/background_paper.jpg";
            //Fonts paths:
            font = "graphics/mdpi/fonts/font_black.fnt";
        } else if (currentDensity == HDPI_DENSITY) {
            menuAtlas = "graphics/hdpi/menu_pack/menu.pack";
            carsAtlas = "graphics/hdpi/game_pack/cars/cars.pack";
            helicopter_anim = "graphics/hdpi/game_pack/helicopter/helicopter_anim.png";
            levelAtlas = "graphics/hdpi/level_pack/items/level.pack";
            paralax_0 = "graphics/hdpi/level_pack/paralax/paralax_0.png";
            paralax_1 = "graphics/hdpi/level_pack/paralax/paralax_1.png";
            paralax_2 = "graphics/hdpi/level_pack/paralax/paralax_2.png";
            paralax_3 = "graphics/hdpi/level_pack/paralax/paralax_3.png";
            paralax_4 = "graphics/hdpi/level_pack/paralax/paralax_4.png";
            link = "graphics/hdpi/level_pack/common/link_of_chain.png";
            brick = "graphics/hdpi/level_pack/common/brick.png";
            background = "graphics/hdpi/level_pack/common/background_paper.jpg";
            //Fonts paths:
            font = "graphics/hdpi/fonts/font_black.fnt";
        } else if (currentDensity == XHDPI_DENSITY) {
            menuAtlas = "graphics/xhdpi/menu_pack/menu.pack";
            carsAtlas = "graphics/xhdpi/game_pack/cars/cars.pack";
            helicopter_anim = "graphics/xhdpi/game_pack/helicopter/helicopter_anim.png";
            levelAtlas = "graphics/xhdpi/level_pack/items/level.pack";
            paralax_0 = "graphics/xhdpi/level_pack/paralax/paralax_0.png";
            paralax_1 = "graphics/xhdpi/level_pack/paralax/paralax_1.png";
            paralax_2 = "graphics/xhdpi/level_pack/paralax/paralax_2.png";
            paralax_3 = "graphics/xhdpi/level_pack/paralax/paralax_3.png";
            paralax_4 = "graphics/xhdpi/level_pack/paralax/paralax_4.png";
            link = "graphics/hdpi/level_pack/common/link_of_chain.png";
            brick = "graphics/hdpi/level_pack/common/brick.png";
            background = "graphics/hdpi/level_pack/common/background_paper.jpg";
            //Fonts paths:
            font = "graphics/xhdpi/fonts/font_black.fnt";
        } else {
            menuAtlas = "graphics/xxhdpi/menu_pack/menu.pack";
            carsAtlas = "graphics/xxhdpi/game_pack/cars/cars.pack";
            helicopter_anim = "graphics/xxhdpi/game_pack/helicopter/helicopter_anim.png";
            levelAtlas = "graphics/xxhdpi/level_pack/items/level.pack";
            paralax_0 = "graphics/xxhdpi/level_pack/paralax/paralax_0.png";
            paralax_1 = "graphics/xxhdpi/level_pack/paralax/paralax_1.png";
            paralax_2 = "graphics/xxhdpi/level_pack/paralax/paralax_2.png";
            paralax_3 = "graphics/xxhdpi/level_pack/paralax/paralax_3.png";
            paralax_4 = "graphics/xxhdpi/level_pack/paralax/paralax_4.png";
            link = "graphics/hdpi/level_pack/common/link_of_chain.png";
            brick = "graphics/hdpi/level_pack/common/brick.png";
            background = "graphics/hdpi/level_pack/common/background_paper.jpg";
            //Fonts paths:
            font = "graphics/xxhdpi/fonts/font_black.fnt";
        }
        // These calls only queue each path with its loader type. Nothing is in memory until the
        // manager's update or finishLoading completes it, and assets are later fetched with the
        // same path and type.
        manager.load(font, BitmapFont.class);
        manager.load(menuAtlas, TextureAtlas.class);
        manager.load(carsAtlas, TextureAtlas.class);
        manager.load(helicopter_anim, Texture.class);
        manager.load(levelAtlas, TextureAtlas.class);
        manager.load(brick, Texture.class);
        manager.load(paralax_0, Texture.class);
        manager.load(paralax_1, Texture.class);
        manager.load(paralax_2, Texture.class);
        manager.load(paralax_3, Texture.class);
        manager.load(paralax_4, Texture.class);
        manager.load(background, Texture.class);
        manager.load(link, Texture.class);
        // The engine loop is queued as Music, which libGDX streams, while the short effects are
        // Sound, which is decoded fully into memory.
        manager.load(musicHelicopter, Music.class);
        manager.load(soundClickPulse, Sound.class);
        manager.load(soundBreakChain, Sound.class);
        manager.load(soundAddLife, Sound.class);
        manager.load(soundCollisions, Sound.class);
        manager.load(soundCrashCopter, Sound.class);
        manager.load(soundPickBonus, Sound.class);
        manager.load(soundCloseBonus, Sound.class);
    }

    public void dispose() {

        // Unloads every asset the manager holds, including the soundtrack from preloadMusicTrack;
        // neither the manager nor those assets may be used afterwards.
        manager.dispose();
    }
}
