/*
 * Builds the game's shared objects on the MyGdxGame singleton, replacing the preloader stage, then
 * shows the main menu. The order matters. Engine needs the Assets scale, and the tween accessors
 * are registered before any manager exists that could start a tween. The menu tables are created
 * right after MenuManager.
 */
package com.britelor.game;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.britelor.game.accessors.CameraAccessor;
import com.britelor.game.accessors.PulseVector2Accessor;
import com.britelor.game.accessors.SpriteAccessor;
import com.britelor.game.accessors.TableAccessor;
import com.britelor.game.game.CarManager;
import com.britelor.game.game.HelicopterManager;
import com.britelor.game.game.LevelManager;
import com.britelor.game.game.MenuManager;
import com.britelor.game.game.Paralax;
import com.britelor.game.menu.ScreenMainMenu;

/**
 * Creates the main game objects and opens the main menu
 */
public class GameManager {

    private MyGdxGame game;

    public GameManager() {

        game = MyGdxGame.getInstance(MyGdxGame.resolver);
        //Clean preloader from screen:
        game.preloaderStage.dispose();
        // The field is cleared after disposal so the disposed stage cannot be reached through it.
        game.preloaderStage = null;
        //Create game stage:
        game.gameStage = new Stage();
        //Create main engine:
        game.engine = new Engine();
        // Each accessor tells the tween engine how to read and write values of that class, and
        // tweens on a class with no accessor cannot run.
        Tween.registerAccessor(Actor.class, new TableAccessor());
        Tween.registerAccessor(OrthographicCamera.class, new CameraAccessor());
        Tween.registerAccessor(Vector2.class, new PulseVector2Accessor());
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        game.batch = new SpriteBatch();
        game.menuManager = new MenuManager();
        game.menuManager.createTables();
        game.helicopterManager = new HelicopterManager();
        game.levelManager = new LevelManager();
        game.paralax = new Paralax();
        // The screen is set after this line, so every manager above exists before the first screen
        // is shown.
        game.carManager = new CarManager();
        ((Game) Gdx.app.getApplicationListener()).setScreen(new ScreenMainMenu());
    }
}
