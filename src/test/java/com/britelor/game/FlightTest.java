/*
 * Plays one game session end to end through GameDriver, starting with no saved preferences so that
 * the first START shows the tutorial. The tests run in their Order numbers and share the one game,
 * each starting from the state the previous one left. Tests 1 to 5 fly a single level-1
 * helicopter, 6 and 7 crash it into the results and retry, and 8 starts a new level to pause and
 * leave. Every change to the game goes through run or call, so it happens on the render thread
 * between frames. keepFlying and place reset lives and position, so a step is not ended by a stray
 * fall.
 */
package com.britelor.game;

import static com.britelor.game.GameDriver.button;
import static com.britelor.game.GameDriver.call;
import static com.britelor.game.GameDriver.click;
import static com.britelor.game.GameDriver.find;
import static com.britelor.game.GameDriver.game;
import static com.britelor.game.GameDriver.run;
import static com.britelor.game.GameDriver.shown;
import static com.britelor.game.GameDriver.sleep;
import static com.britelor.game.GameDriver.touch;
import static com.britelor.game.GameDriver.waitForInput;
import static com.britelor.game.GameDriver.waitUntil;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.britelor.game.box2dObjects.Car;
import com.britelor.game.box2dObjects.Helicopter;
import com.britelor.game.box2dObjects.WheelsObject;
import com.britelor.game.game.LevelObstacles;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The flight jobs, in one run of the game started with no saved preferences. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FlightTest {

    @BeforeAll
    static void startGame() throws Exception {
        // null deletes the preferences file and writes nothing, so numberOfLaunches is absent;
        // test 1 depends on that to get the tutorial.
        GameDriver.start(null);
        // gameStage stays null until the game is built after loading, which can take several
        // seconds, hence the 30 s limit.
        waitUntil("the main menu", 30, () -> game.gameStage != null);
        waitForInput();
    }

    private static Helicopter heli() {
        // Null between flights; casting null is allowed, so tests compare heli() with null to see
        // whether a helicopter exists.
        return (Helicopter) game.helicopterManager.helicopter;
    }

    /** Puts the helicopter at a height (metres), still, above the same point of the road. */
    private static void place(float y, float speedY) {
        // Keeps x at the point where waitForFlight considers the fly-in over, with zero angle, so
        // every test measures height at the same place. This must run on the render thread, inside
        // run or call.
        heli().carcase.body.setTransform(WheelsObject.GAME_POSITION_HELI_X, y, 0);
        // Replaces the velocity outright: a speedY of 0 hovers, and -6 with y 2.6 drives the body
        // into the road.
        heli().carcase.body.setLinearVelocity(0, speedY);
        heli().carcase.body.setAngularVelocity(0);
    }

    /** The clouds now in the world. */
    private static Array<Body> clouds() {
        Array<Body> bodies = new Array<>();
        game.engine.world.getBodies(bodies);
        Array<Body> clouds = new Array<>();
        // Clouds are the only bodies whose user data is a LevelObstacles; each call builds a fresh
        // list from the current world.
        for (Body body : bodies) if (body.getUserData() instanceof LevelObstacles) clouds.add(body);
        return clouds;
    }

    private static void startLevel() throws Exception {
        click("PLAY");
        // While a screen slides in, the stage is not the input processor, so clicking START before
        // this wait would find the old layout.
        waitForInput();
        click("START");
    }

    /** Waits for a new helicopter and returns its lives when first seen; then lets it fly in. */
    private static int waitForFlight() throws Exception {
        // An array, because the lambda cannot assign a local variable. It is filled on the first
        // poll that sees the helicopter, before play can change its lives.
        int[] lives = {0};
        waitUntil("a helicopter", 10, () -> {
            if (heli() != null) lives[0] = heli().helicopterLife;
            return heli() != null;
        });
        // The helicopter enters from the right with x falling, and the fly-in counts as done
        // within 1 m of its game position.
        waitUntil("the helicopter to fly in", 10,
                () -> heli().carcase.body.getPosition().x < WheelsObject.GAME_POSITION_HELI_X + 1);
        waitForInput();
        return lives[0];
    }

    /** Lives enough that falls while a step waits cannot end the flight. */
    private static void keepFlying() throws Exception {
        // 100 lives: falls during sleeps and waits cost lives but cannot reach zero and end the
        // flight.
        run(() -> heli().helicopterLife = 100);
    }

    /** Takes the last life and drops the helicopter on the road: it crashes, then the results come. */
    private static void crash() throws Exception {
        run(() -> {
            // With no lives left, the same ground hit that costs a life in test 3 becomes a crash.
            heli().helicopterLife = 0;
            place(2.6f, -6);
        });
        waitUntil("the crash", 2, () -> heli() == null || heli().isCrash);
        // A y of 0 means the results table has finished sliding in, not just been added to the
        // stage.
        waitUntil("the results", 10, () -> shown(game.menuManager.tableResults.table)
                && game.menuManager.tableResults.table.getY() == 0);
        waitForInput();
    }

    @Test
    @Order(1)
    void firstStartShowsTheTutorialThenFlies() throws Exception {
        startLevel();
        waitForInput();
        // This is the first launch, so START opens the tutorial and creates no helicopter until
        // OK.
        assertTrue(shown(game.menuManager.tableTutorial.table), "first launch: tutorial first");
        assertNull(heli());
        click("OK");
        // A new flight starts with 3 lives.
        assertEquals(3, waitForFlight());
        assertTrue(shown(game.menuManager.tableGame.table) && shown(game.menuManager.tableScores.table));
        String layout = call(() -> Gdx.files.internal("io/level_1.dat").readString()).trim();
        // Each character of the trimmed file becomes its digit by subtracting '0', e.g. '2'
        // becomes 2; the loaded layout must match digit for digit.
        assertArrayEquals(layout.chars().map(c -> c - '0').toArray(), game.levelManager.levelData.arrayLevel);
        // The launch count is saved as 1 once the first launch is counted.
        assertEquals(1, call(() -> game.preferences.getInteger("numberOfLaunches")));
    }

    @Test
    @Order(2)
    void thrustLiftsUpToTheCeilingAndBricksCountDistance() throws Exception {
        keepFlying();
        run(() -> place(4, 0));
        float start = call(() -> heli().carcase.body.getPosition().y);
        // Screen coordinates with y down: (750, 430) is the lower right of the 800x480 window,
        // which the test holds as the thrust control.
        run(() -> touch(750, 430, true));
        sleep(1);
        assertTrue(call(() -> heli().carcase.body.getPosition().y) > start + 1, "held thrust lifts");
        sleep(2);
        float top = call(() -> heli().carcase.body.getPosition().y);
        run(() -> touch(750, 430, false));
        // The test allows 1.5 m of overshoot above maxCeiling while thrust has been held for 3 s.
        assertTrue(top < heli().carcaseProperties.maxCeiling + 1.5f, "capped at the ceiling");

        int distance = game.levelManager.distanceCounter;
        // distanceCounter is read here off the render thread only to take the starting value; the
        // check of the two new bricks runs in the frame.
        waitUntil("two more bricks", 3, () -> game.levelManager.distanceCounter >= distance + 2);
        run(() -> {
            // Done in a single frame so the counter and both labels are compared at the same
            // moment. The labels pad the number with one space on each side.
            int now = game.levelManager.distanceCounter;
            assertEquals(now, game.levelManager.scoreCounter);
            assertEquals(" " + now + " ", game.menuManager.tableScores.textDistance.getText().toString());
            assertEquals(" " + heli().helicopterLife + " ", game.menuManager.tableScores.textLife.getText().toString());
        });
    }

    @Test
    @Order(3)
    void cloudsFromTheLayoutAndTheGroundCostLives() throws Exception {
        keepFlying();
        run(() -> place(4, 0));
        waitUntil("a cloud", 10, () -> clouds().size > 0);
        run(() -> {
            float y = game.engine.mToPx(clouds().first().getPosition().y);
            // The six heights allowed: the three altitudes, plus half the LOW to MEDIUM gap above
            // LOW and MEDIUM and below HIGH, with 1 px of slack.
            float half = (LevelObstacles.MEDIUM_ALTITUDE - LevelObstacles.LOW_ALTITUDE) / 2;
            boolean atAnAltitude = false;
            for (float altitude : new float[] {LevelObstacles.LOW_ALTITUDE, LevelObstacles.MEDIUM_ALTITUDE,
                    LevelObstacles.HIGH_ALTITUDE, LevelObstacles.LOW_ALTITUDE + half,
                    LevelObstacles.MEDIUM_ALTITUDE + half, LevelObstacles.HIGH_ALTITUDE - half}) {
                atAnAltitude |= Math.abs(y - altitude) < 1;
            }
            assertTrue(atAnAltitude, "cloud at " + y + " px");
        });
        // Checked in the frame that puts the cloud on it: a fall in between could restart reincarnation.
        int[] lives = {0};
        // The condition runs on the render thread once per poll, so it does the move as well:
        // false while the helicopter is reincarnating, then place, move and record in one frame.
        waitUntil("no reincarnation", 5, () -> {
            if (heli().isReincarnation) return false;
            place(4, 0);
            clouds().first().setTransform(heli().carcase.body.getPosition(), 0);
            lives[0] = heli().helicopterLife;
            return true;
        });
        waitUntil("the cloud's hit", 1, () -> heli().helicopterLife < lives[0]);
        // A cloud hit costs exactly one life and starts reincarnation.
        assertEquals(lives[0] - 1, heli().helicopterLife);
        assertTrue(heli().isReincarnation);

        int beforeGround = call(() -> {
            // The life count is read in the same task that drops the helicopter, so the wait
            // compares against the value just before impact.
            place(2.6f, -6);
            return heli().helicopterLife;
        });
        waitUntil("the ground's hit to cost a life", 1, () -> heli().helicopterLife < beforeGround);
        // The ground hit does not stop the helicopter; its vertical speed comes back positive.
        assertTrue(call(() -> heli().carcase.body.getLinearVelocity().y) > 0, "bounced up");
    }

    @Test
    @Order(4)
    void aTapLiftsTheCarBelowOnAChain() throws Exception {
        keepFlying();
        int weight = 0;
        // A chain that stretches too far breaks (the game sounds its klaxon): then take another car.
        for (int attempt = 0; attempt < 4 && game.levelManager.weightCounter == 0; attempt++) {
            Car car = call(() -> {
                for (WheelsObject candidate : game.carManager.carsArray) {
                    // Only cars more than 3 m along are tried. The helicopter is put at
                    // getMaxHeight above the first one and stopped, then the lower-left cargo area
                    // (60, 430) is tapped, down and up.
                    if (candidate != null && ((Car) candidate).carcase.body.getPosition().x > 3) {
                        Vector2 at = ((Car) candidate).carcase.body.getPosition();
                        heli().carcase.body.setTransform(at.x, at.y + heli().carcaseProperties.getMaxHeight(), 0);
                        heli().carcase.body.setLinearVelocity(0, 0);
                        touch(60, 430, true);
                        touch(60, 430, false);
                        break;
                    }
                }
                // The car hung on the chain is the one marked cargoMode; this is searched after
                // the tap in the same frame.
                for (WheelsObject candidate : game.carManager.carsArray) {
                    if (candidate != null && candidate.cargoMode) return (Car) candidate;
                }
                return null;
            });
            assertNotNull(game.chain, "the tap hung a car on a chain");
            assertNotNull(car, "the car below is the cargo");
            weight = car.carcaseProperties.scoreCarWeight;
            // Thrust is held until the chain is gone, either by delivering the car or by breaking.
            run(() -> touch(750, 430, true));
            waitUntil("the chain to end", 10, () -> game.chain == null);
            run(() -> touch(750, 430, false));
        }
        assertEquals(weight, game.levelManager.weightCounter, "its weight is added once lifted");
    }

    @Test
    @Order(5)
    void aBonusEveryPeriodStartsAModeForItsDuration() throws Exception {
        // The distance is set one brick short so the game itself reaches 2 × bonusPeriod;
        // RulesTest shows that distance gives a block.
        run(() -> game.levelManager.distanceCounter = 2 * game.levelManager.bonusPeriod - 1);
        waitUntil("the next brick", 3, () -> game.levelManager.distanceCounter == 2 * game.levelManager.bonusPeriod);
        assertEquals(1, game.levelManager.levelBonus.carcases.size(), "a bonus block at twice the period");
        run(() -> place(4, 0));
        // The block is moved onto the helicopter so it is picked up by contact, which starts one
        // of the three modes.
        run(() -> game.levelManager.levelBonus.carcases.get(0).body.setTransform(heli().carcase.body.getPosition(), 0));
        waitUntil("the pickup", 1, () -> game.levelManager.levelBonus.shieldMode
                || game.levelManager.levelBonus.superHookMode || game.levelManager.levelBonus.truckMode);
        // Adding bonusDuration bricks makes the next update find the mode's time up.
        run(() -> game.levelManager.distanceCounter += (int) game.levelManager.bonusDuration);
        waitUntil("the mode's end", 1, () -> !game.levelManager.levelBonus.shieldMode
                && !game.levelManager.levelBonus.superHookMode && !game.levelManager.levelBonus.truckMode);
    }

    @Test
    @Order(6)
    void theLastLifeCrashesIntoTheResults() throws Exception {
        crash();
        int score = game.levelManager.scoreCounter;
        // This is the first finished game on level 1 with no saved best, so the score becomes the
        // personal best in the text and under bestOfLevel_1.
        assertEquals("GAME OVER!\nScores: " + score + "\nPersonal best: " + score,
                game.menuManager.tableResults.text.getText().toString());
        assertEquals(score, call(() -> game.preferences.getInteger("bestOfLevel_1")));
        // The desktop services only log their calls; GameDriver's logger records them as "tag:
        // message".
        assertTrue(GameDriver.log.contains("ActionResolver: submitScoreGPGS " + score));
        assertTrue(GameDriver.log.contains("ActionResolver: showInterstitiAds"));
    }

    @Test
    @Order(7)
    void retryFliesAgainAndMenuReturns() throws Exception {
        int best = call(() -> game.preferences.getInteger("bestOfLevel_1"));
        click("RETRY");
        // RETRY starts a new flight with 3 lives on the same level number.
        assertEquals(3, waitForFlight());
        assertEquals(1, game.menuManager.tableLevels.levelNumber);
        run(() -> touch(60, 430, true)); // the cargo area, held through the crash
        crash();
        run(() -> touch(60, 430, false));
        // The second crash comes right after the fly-in, and the test requires its score to stay
        // below the saved best.
        assertTrue(game.levelManager.scoreCounter < best);
        assertTrue(game.menuManager.tableResults.text.getText().toString().endsWith("Personal best: " + best),
                "a lower score keeps the personal best");
        assertEquals(best, call(() -> game.preferences.getInteger("bestOfLevel_1")));
        click("MENU");
        waitForInput();
        assertTrue(shown(game.menuManager.tableMainMenu.table));
    }

    @Test
    @Order(8)
    void pauseStopsTheWorldAndResumesTwiceThenMenu() throws Exception {
        startLevel();
        waitForFlight();
        // This second START of the run gives a helicopter without showing the tutorial.
        assertFalse(shown(game.menuManager.tableTutorial.table), "later launches go straight in");
        keepFlying();
        // The home button has no text, so it is found by its style.
        Actor home = find(a -> a instanceof TextButton
                && ((TextButton) a).getStyle() == game.menuManager.homeButtonStyle);
        // Two rounds, so a second pause after a resume behaves like the first.
        for (int i = 0; i < 2; i++) {
            click(home);
            assertTrue(game.isPause && shown(game.menuManager.tablePause.table));
            // button asserts that BACK is on screen while paused without pressing it, before the
            // stillness check.
            button("BACK");
            Vector2 at = call(() -> heli().carcase.body.getPosition().cpy());
            sleep(0.3);
            // Equal positions 0.3 s apart show the world did not step while paused.
            assertEquals(at, call(() -> heli().carcase.body.getPosition()), "the world stands still");
            click("BACK");
            assertFalse(game.isPause || shown(game.menuManager.tablePause.table));
        }
        run(() -> {
            // The same pause and resume the application calls when the window is hidden and
            // restored; the game must come back in its own pause menu, not running.
            game.pause();
            game.resume();
        });
        assertTrue(game.isPause && shown(game.menuManager.tablePause.table), "restored window pauses");
        click("MENU");
        // MENU makes the helicopter hide first; it is removed once it has left, and only then does
        // the main menu take input.
        assertTrue(heli().isHiding);
        waitUntil("the helicopter to leave", 10, () -> heli() == null);
        waitForInput();
        assertTrue(shown(game.menuManager.tableMainMenu.table));
        assertFalse(game.isPause);
    }
}
