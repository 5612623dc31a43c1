/*
 * Preloader screen that starts asynchronous asset loading and draws the preloader table and a
 * version label while the asset manager works. Each frame it advances loading, starts the
 * soundtrack once that track is ready, and smooths the progress value. After loading completes, it
 * creates the GameManager and raises assetsAreLoaded.
 */
package com.britelor.game.preloader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.britelor.game.GameManager;
import com.britelor.game.MyGdxGame;
import com.britelor.game.game.AudioManager;
import com.britelor.game.menu.TablePreloader;

import java.util.Calendar;

public class ScreenLoading implements Screen {

    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
    public boolean assetsAreLoaded = false;

    private Calendar loadStartCalendar;
    private Calendar loadEndCalendar;

    private Label text;
    private Label.LabelStyle textStyle;

    private float density = 0;
    /**
     * The field is static, so the highest density persists across instances; it starts from the
     * density at class load.
     */
    public static float maxDensity = Gdx.graphics.getDensity();

    private boolean isPlayingMusicTrack = false;

    private float percent;
    private TablePreloader tablePreloader;

    @Override
    public void show() {

    game.assets.load();
    game.assets.preloadMusicTrack();

    tablePreloader = new TablePreloader();
    game.preloaderStage.addActor(tablePreloader.table);

    textStyle = new Label.LabelStyle();
    textStyle.font = tablePreloader.preloaderFont;
    text = new Label(null, textStyle);
      text.setPosition(textStyle.font.getSpaceXadvance(), textStyle.font.getLineHeight()*0.5f);
        game.preloaderStage.addActor(text);


  }

    @Override
    public void render(float delta) {
        // maxDensity keeps the highest density seen.
        density = Gdx.graphics.getDensity();
        if (density > maxDensity) {
            maxDensity = density;
        }

    text.setText("v 1.0b");

        // The flag ensures playMusic is called only on the first frame the track is available.
        if (game.assets.manager.isLoaded(game.assets.musicSoundTrack, Music.class) && !isPlayingMusicTrack) {
            isPlayingMusicTrack = true;
            AudioManager.instance.playMusic(game.assets.manager.get(game.assets.musicSoundTrack, Music.class), true, 1f);
        }

        Gdx.gl.glClearColor(0.957f, 0.898f, 0.729f, 1); // Цвет фона при загрузке
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //        ответод за отрисовку всех актеров в сцене

        game.preloaderStage.act();
        game.preloaderStage.draw();

        // update() loads the next chunk and returns true only when every queued asset is loaded.
        if (!game.assets.manager.update()) {

            // Eases percent 10% of the way toward the real progress each frame. For example,
            // percent 0.5 and progress 0.9 give 0.54.
            percent = Interpolation.linear.apply(percent, game.assets.manager.getProgress(), 0.1f);
            // This is reset on every frame that is still loading, so it ends up holding the time
            // of the last unfinished frame.
            loadStartCalendar = Calendar.getInstance();
        } else {
            percent = 1;

            loadEndCalendar = Calendar.getInstance();

            // The GameManager is created only once more than 5000 ms have passed since that last
            // loading frame.
            if (loadEndCalendar.getTimeInMillis() - loadStartCalendar.getTimeInMillis() > 5000) {
                game.gameManager = new GameManager();

                assetsAreLoaded = true;
            }
        }

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // The preloader table's resources are disposed when the screen is hidden, not in
        // dispose().
        tablePreloader.dispose();
    }

    @Override
    public void dispose() {
    }
}
