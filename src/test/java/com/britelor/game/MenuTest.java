/*
 * Walks through the menus of one game started with four saved launches, clicking visible buttons
 * through GameDriver and checking which tables are on the stage. The tests run in their Order
 * numbers, and each returns to the main menu left by the one before. The last test closes the
 * window and ends the application, so it must stay last.
 */
package com.britelor.game;

import static com.britelor.game.GameDriver.button;
import static com.britelor.game.GameDriver.call;
import static com.britelor.game.GameDriver.click;
import static com.britelor.game.GameDriver.find;
import static com.britelor.game.GameDriver.game;
import static com.britelor.game.GameDriver.shown;
import static com.britelor.game.GameDriver.waitForInput;
import static com.britelor.game.GameDriver.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.britelor.game.game.AudioManager;
import com.britelor.game.game.MenuManager;

import java.lang.reflect.Field;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The menu jobs, in one run of the game started as DesktopLauncher starts it. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MenuTest {

    @BeforeAll
    static void startGame() throws Exception {
        // Preferences hold only numberOfLaunches = 4. There is no wait here, so test 1 can still
        // watch the loading screen.
        GameDriver.start(4);
    }

    private static MenuManager menu() {
        return game.menuManager;
    }

    private static boolean mainMenuShown() throws Exception {
        return shown(menu().tableMainMenu.table) && shown(menu().tableTitle.table)
                && shown(menu().tableMute.table);
    }

    @Test
    @Order(1)
    void startShowsLoadingThenMainMenu() throws Exception {
        // The label exists only on preloaderStage, which shows that loading has started.
        waitUntil("the loading screen's version label", 10, () -> game.preloaderStage != null
                && game.preloaderStage.getActors().select(a -> a instanceof Label
                        && ((Label) a).getText().toString().equals("v 1.0b")).iterator().hasNext());
        waitUntil("the assets to load", 30, () -> game.assets.manager.isFinished());
        long loaded = System.nanoTime();
        // playingMusic is private, so reflection reads what AudioManager is playing. assertSame
        // requires it to be the very soundtrack object held by the asset manager.
        Field playing = AudioManager.class.getDeclaredField("playingMusic");
        playing.setAccessible(true);
        assertSame(call(() -> game.assets.manager.get(game.assets.musicSoundTrack, Music.class)),
                playing.get(AudioManager.instance), "the soundtrack plays once loaded");
        assertEquals(4, game.previousNumOfLaunches, "launch count read from HRPreferences");

        waitUntil("the game to be built", 30, () -> game.gameStage != null);
        // Measured from the moment loading finished: the game may not be built for 4.5 s, which
        // allows 0.5 s of polling slack on a 5 s hold.
        assertTrue(System.nanoTime() - loaded > 4.5e9, "the loading screen stays 5 s after loading");
        waitForInput();
        assertTrue(mainMenuShown());
        // A y within 0.5 of 0 means the slide-in has ended.
        assertEquals(0, call(() -> menu().tableMainMenu.table.getY()), 0.5f, "the menu has slid in");
        // A car in slot 0 shows traffic runs behind the main menu.
        waitUntil("traffic on the road", 5, () -> game.carManager.carsArray[0] != null);
    }

    @Test
    @Order(2)
    void creditsAndBack() throws Exception {
        click("CREDITS");
        waitForInput();
        assertTrue(shown(menu().tableCredits.table));
        assertFalse(shown(menu().tableMainMenu.table));
        assertTrue(shown(menu().tableTitle.table) && shown(menu().tableMute.table));
        assertTrue(find(a -> a instanceof Label
                && ((Label) a).getText().toString().startsWith("Created by")) != null);
        click("BACK");
        waitForInput();
        assertTrue(mainMenuShown());
        assertFalse(shown(menu().tableCredits.table));
    }

    @Test
    @Order(3)
    void tutorialFromMenuAndOk() throws Exception {
        // The menu camera height, to check the move to the game view and the exact return after
        // OK.
        float menuCameraY = call(() -> game.engine.camera.position.y);
        click("TUTORIAL");
        waitForInput();
        assertTrue(shown(menu().tableTutorial.table) && shown(menu().tableGame.table));
        assertTrue(call(() -> game.engine.camera.position.y) < menuCameraY - 1, "camera in game view");
        // The tutorial shows the game controls but turns off their third button.
        assertEquals(Touchable.disabled, menu().tableGame.textButtons.get(2).getTouchable());
        click("OK");
        waitForInput();
        assertTrue(mainMenuShown());
        assertFalse(shown(menu().tableTutorial.table));
        assertEquals(menuCameraY, call(() -> game.engine.camera.position.y), 0.01f);
        // OK from the menu returns to the main menu with no helicopter, unlike OK after START in
        // FlightTest.
        assertNull(game.helicopterManager.helicopter, "OK from the menu's tutorial starts no game");
    }

    @Test
    @Order(4)
    void highscoresAsksForTheLeaderboard() throws Exception {
        click("HIGHSCORES");
        // HIGHSCORES only asks the platform services, which log the call; the main menu stays.
        waitUntil("the leaderboard request", 2, () -> GameDriver.log.contains("ActionResolver: getLeaderboardGPGS"));
        assertTrue(mainMenuShown());
    }

    @Test
    @Order(5)
    void levelChoiceWrapsBothWays() throws Exception {
        click("PLAY");
        waitForInput();
        assertTrue(shown(menu().tableLevels.table) && shown(menu().tableTitle.table)
                && shown(menu().tableMute.table), "levels screen with its title and mute toggle");
        // The arrows carry no text and are found by their styles.
        Actor left = find(a -> a instanceof TextButton
                && ((TextButton) a).getStyle() == menu().roundButtonLeftStyle);
        Actor right = find(a -> a instanceof TextButton
                && ((TextButton) a).getStyle() == menu().roundButtonRightStyle);
        // From level 1, four presses to the right reach 5 and the fifth wraps to 1; button checks
        // that the label shows each number.
        for (int level : new int[] {2, 3, 4, 5, 1}) {
            click(right);
            assertEquals(level, menu().tableLevels.levelNumber);
            button("LEVEL " + level);
        }
        // Left from 1 wraps to 5, and left again gives 4.
        click(left);
        assertEquals(5, menu().tableLevels.levelNumber);
        button("LEVEL 5");
        click(left);
        button("LEVEL 4");
        click("BACK");
        waitForInput();
        assertTrue(mainMenuShown());
    }

    @Test
    @Order(6)
    void muteTogglesSound() throws Exception {
        // The mute toggle is the first CheckBox on screen. Two clicks leave sound on, as found.
        Actor mute = find(a -> a instanceof CheckBox);
        click(mute);
        assertFalse(AudioManager.instance.soundOn);
        click(mute);
        assertTrue(AudioManager.instance.soundOn);
    }

    @Test
    @Order(7)
    void closingTheWindowDisposesTheGame() throws Exception {
        // Closing the window must run on the render thread. The launcher thread then returns from
        // the application's loop, so join can see it end.
        GameDriver.run(() -> ((Lwjgl3Graphics) Gdx.graphics).getWindow().closeWindow());
        GameDriver.launcher.join(10000);
        assertFalse(GameDriver.launcher.isAlive(), "the application ended");
        // dispose sets the singleton back to null.
        assertNull(MyGdxGame.instance, "dispose cleared the game");
    }
}
