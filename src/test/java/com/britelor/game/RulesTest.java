/*
 * Checks the rules that play depends on by calling the game's managers directly on the render
 * thread, during one level-1 flight. The counters are set to chosen values and the result is read
 * in the same task, instead of waiting for play to reach those states. startFlight sets 1000
 * lives, so hits made by the tests cannot end the flight before the last test crashes it.
 * spawnCloud runs the obstacle creator at any distance, and modes counts the active bonus modes.
 */
package com.britelor.game;

import static com.britelor.game.GameDriver.call;
import static com.britelor.game.GameDriver.click;
import static com.britelor.game.GameDriver.game;
import static com.britelor.game.GameDriver.run;
import static com.britelor.game.GameDriver.waitForInput;
import static com.britelor.game.GameDriver.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.britelor.game.box2dObjects.Car;
import com.britelor.game.box2dObjects.Helicopter;
import com.britelor.game.box2dObjects.WheelsObject;
import com.britelor.game.box2dObjects.carObjects.CarBelazProperties;
import com.britelor.game.box2dObjects.carObjects.CarMotoProperties;
import com.britelor.game.game.CarManager;
import com.britelor.game.game.LevelBonus;
import com.britelor.game.game.LevelManager;
import com.britelor.game.game.LevelObstacles;

import java.lang.reflect.Method;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The rules the jobs rest on, checked in a flight on level 1 of a game started as DesktopLauncher does. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RulesTest {

    @BeforeAll
    static void startFlight() throws Exception {
        // With one saved launch, the test expects START to bring a helicopter without a tutorial,
        // within the 5 s wait.
        GameDriver.start(1);
        waitUntil("the main menu", 30, () -> game.gameStage != null);
        waitForInput();
        click("PLAY");
        waitForInput();
        click("START");
        waitUntil("the helicopter", 5, () -> {
            // Lives are raised in the first frame the helicopter is seen, before any hit can
            // matter.
            if (heli() != null) heli().helicopterLife = 1000;
            return heli() != null;
        });
        waitUntil("the helicopter to fly in", 10,
                () -> heli().carcase.body.getPosition().x < WheelsObject.GAME_POSITION_HELI_X + 1);
        waitForInput();
    }

    private static Helicopter heli() {
        return (Helicopter) game.helicopterManager.helicopter;
    }

    private static LevelManager level() {
        return game.levelManager;
    }

    /** Runs LevelObstacles.create as at a distance and returns the cloud it made, or null. */
    private static Body spawnCloud(int distance) {
        // The world's body list is taken before and after create. The first body missing from the
        // earlier list, by identity, is the new cloud, and null means none was made.
        Array<Body> before = new Array<>();
        game.engine.world.getBodies(before);
        int now = level().distanceCounter;
        // The counter is set only for the create call and restored at once, so the flight itself
        // does not jump ahead. This must run on the render thread.
        level().distanceCounter = distance;
        level().levelObstacles.create();
        level().distanceCounter = now;
        Array<Body> after = new Array<>();
        game.engine.world.getBodies(after);
        for (Body body : after) {
            if (!before.contains(body, true)) return body;
        }
        return null;
    }

    private static float altitude(Body cloud) {
        return game.engine.mToPx(cloud.getPosition().y);
    }

    private static int modes() {
        LevelBonus bonus = level().levelBonus;
        // Counts the active modes: 0 or 1 under the rules checked below, never more.
        return (bonus.shieldMode ? 1 : 0) + (bonus.superHookMode ? 1 : 0) + (bonus.truckMode ? 1 : 0);
    }

    @Test
    @Order(1)
    void densityBucketsAndPixelToMetreScale() throws Exception {
        // defineDensity is private; it takes a measured value and four thresholds.
        Method bucket = Assets.class.getDeclaredMethod("defineDensity",
                float.class, float.class, float.class, float.class, float.class);
        bucket.setAccessible(true);
        Assets assets = game.assets;
        // The cases show the nearest threshold choosing 1, 1.5, 2 or 3: 100 gives 1 and 5000 gives
        // 3, 1300 is nearest 1280 and gives 2, and 280 lies halfway between 240 and 320.
        assertEquals(1.5f, bucket.invoke(assets, 280f, 160f, 240f, 320f, 480f), "a tie falls to the lower bucket");
        assertEquals(1f, bucket.invoke(assets, 100f, 160f, 240f, 320f, 480f));
        assertEquals(2f, bucket.invoke(assets, 1300f, 480f, 800f, 1280f, 1920f));
        assertEquals(3f, bucket.invoke(assets, 5000f, 160f, 240f, 320f, 480f));
        // The 800 px wide window alone asks for hdpi; the highest estimate wins.
        assertTrue(assets.currentDensity >= Assets.HDPI_DENSITY);
        // 20 px per metre at density 1, scaled by density: at 1.5 the factor is 1/30, so 1 m draws
        // as 30 px. mToPx and pxToM must undo each other.
        assertEquals(1f / (20f * assets.currentDensity), assets.currentWorldToBox, 1e-6f);
        assertEquals(100f, game.engine.mToPx(game.engine.pxToM(100f)), 1e-3f);
        // The density picks the folder the menu atlas is loaded from.
        String bucketName = assets.currentDensity == 1.5f ? "hdpi" : assets.currentDensity == 2f ? "xhdpi" : "xxhdpi";
        assertTrue(assets.menuAtlas.startsWith("graphics/" + bucketName + "/"), assets.menuAtlas);
    }

    @Test
    @Order(2)
    void layoutDigitsBecomeCloudsAndTheLayoutRepeats() throws Exception {
        // io/level_1.dat: 000001000000200000003000000100, bonus period 80.
        run(() -> {
            float shift = (LevelObstacles.MEDIUM_ALTITUDE - LevelObstacles.LOW_ALTITUDE) / 2;
            // In the layout string, index 5 is '1', 12 is '2', 20 is '3' and 27 is '1', and every
            // other index is '0'.
            assertEquals(30, level().levelData.arrayLevel.length, "line breaks are not digits");
            assertNull(spawnCloud(3), "0: no cloud");
            assertEquals(LevelObstacles.MEDIUM_ALTITUDE, altitude(spawnCloud(12)), 0.5f, "2: medium");
            assertEquals(LevelObstacles.HIGH_ALTITUDE, altitude(spawnCloud(20)), 0.5f, "3: high");
            assertEquals(LevelObstacles.LOW_ALTITUDE + shift, altitude(spawnCloud(5)), 0.5f, "1 on an odd distance: shifted up");
            // The distance wraps by the 30 digits: 35 mod 30 = 5 and 42 mod 30 = 12.
            assertEquals(LevelObstacles.LOW_ALTITUDE + shift, altitude(spawnCloud(35)), 0.5f, "35 wraps to 5");
            assertEquals(LevelObstacles.MEDIUM_ALTITUDE, altitude(spawnCloud(42)), 0.5f, "42 wraps to 12");
            // 80 mod 30 = 20, digit '3', but 80 is a multiple of the bonus period and gets no
            // cloud.
            assertNull(spawnCloud(80), "no cloud on a bonus slot, though its digit is 3");
        });
    }

    @Test
    @Order(3)
    void bonusesComeOnMultiplesOfThePeriodOneModeAtATimeForItsDuration() throws Exception {
        run(() -> {
            LevelBonus bonus = level().levelBonus;
            int period = level().bonusPeriod;
            int blocks = bonus.carcases.size();
            // Neither 0 nor period + 1 gives a block, while 2 × period does.
            for (int distance : new int[] {0, period + 1}) {
                level().distanceCounter = distance;
                bonus.create();
                assertEquals(blocks, bonus.carcases.size(), "no bonus at " + distance);
            }
            level().distanceCounter = 2 * period;
            bonus.create();
            assertEquals(blocks + 1, bonus.carcases.size());

            // A pickup starts exactly one of the three modes, chosen by the game; the flags are
            // kept so the second pickup can be compared.
            bonus.pickUpBonus();
            assertEquals(1, modes());
            boolean shield = bonus.shieldMode;
            boolean hook = bonus.superHookMode;
            bonus.pickUpBonus();
            assertEquals(1, modes(), "a second pickup starts no other mode");
            assertEquals(shield, bonus.shieldMode);
            assertEquals(hook, bonus.superHookMode);

            // The mode picked up at 2 × period is still on at bonusDuration − 1 bricks later and
            // off at bonusDuration.
            level().distanceCounter = 2 * period + (int) level().bonusDuration - 1;
            bonus.update();
            assertEquals(1, modes(), "still on before bonusDuration");
            level().distanceCounter = 2 * period + (int) level().bonusDuration;
            bonus.update();
            assertEquals(0, modes(), "off after bonusDuration");

            bonus.truckModeOn();
            // Emptying slot 0 makes updateCars build a new car there, which truck mode must make
            // the heavy one.
            if (game.carManager.carsArray[0] != null) game.carManager.carsArray[0].destroyWheelsObject();
            game.carManager.carsArray[0] = null;
            game.carManager.updateCars();
            assertInstanceOf(CarBelazProperties.class, ((Car) game.carManager.carsArray[0]).carcaseProperties,
                    "in truck mode every new car is the heavy one");
            bonus.truckModeOff();

            // The slot is handed the MOTO car after the truck's bodies are destroyed, so the world
            // keeps one car in slot 0.
            Car moto = new Car(CarManager.MOTO);
            game.carManager.carsArray[0].destroyWheelsObject();
            game.carManager.carsArray[0] = moto;
            assertInstanceOf(CarMotoProperties.class, moto.carcaseProperties, "the MOTO code builds the motorcycle");
        });
    }

    @Test
    @Order(4)
    void weightCarriesOverAndPast70AddsALife() throws Exception {
        run(() -> {
            int lives = heli().helicopterLife;
            // 65 + 5 = 70 keeps the total and adds no life; only going past 70 does.
            level().weightCounter = 65;
            heli().weightManager.cargoWeight = 5;
            heli().weightManager.checkCurrentWeight();
            assertEquals(70, level().weightCounter, "70 is not past 70");
            assertEquals(lives, heli().helicopterLife);

            // 70 + 3 = 73 passes 70: the counter keeps the 3 over and the helicopter gains a life.
            heli().weightManager.cargoWeight = 3;
            heli().weightManager.checkCurrentWeight();
            assertEquals(3, level().weightCounter, "73 carries 3 over");
            assertEquals(lives + 1, heli().helicopterLife);

            // With the super hook, cargo 4 counts double: 3 + 2 × 4 = 11.
            level().levelBonus.superHookModeOn();
            heli().weightManager.cargoWeight = 4;
            heli().weightManager.checkCurrentWeight();
            assertEquals(11, level().weightCounter, "super hook doubles the cargo");
            level().levelBonus.superHookModeOff();
        });
    }

    @Test
    @Order(5)
    void cloudsSpareTheShieldedTheHidingAndTheReincarnatedAndTheLastLifeCrashes() throws Exception {
        Body cloud = call(() -> {
            // A bonus picked up now, made the shield.
            LevelBonus bonus = level().levelBonus;
            // Jumps to the next multiple of the period, e.g. distance 45 with period 80 gives (0 +
            // 1) × 80 = 80, so create adds a block to pick up.
            level().distanceCounter = (level().distanceCounter / level().bonusPeriod + 1) * level().bonusPeriod;
            bonus.create();
            bonus.pickUpBonus();
            // Whatever mode the pickup chose is switched off, so the shield is on whichever mode
            // was drawn.
            bonus.superHookModeOff();
            bonus.truckModeOff();
            bonus.shieldModeOn();
            // Distance 12 reads digit '2', so this always makes a medium cloud.
            return spawnCloud(12);
        });
        assertNotNull(cloud);
        run(() -> {
            // Five lives, so each hit that should cost one is seen as a drop from a known count.
            heli().helicopterLife = 5;
            hit(cloud, false);
        });
        // A quarter second lets the world step and the contact be handled before lives are read.
        GameDriver.sleep(0.25);
        assertEquals(5, heli().helicopterLife, "shielded");
        run(() -> {
            level().levelBonus.shieldModeOff();
            heli().isHiding = true;
            hit(cloud, false);
        });
        GameDriver.sleep(0.25);
        run(() -> {
            // The cloud may still overlap: move it off before the helicopter shows again.
            cloud.setTransform(-100, -100, 0);
            heli().isHiding = false;
        });
        assertEquals(5, heli().helicopterLife, "hiding");
        run(() -> hit(cloud, false));
        GameDriver.sleep(0.25);
        assertEquals(4, heli().helicopterLife, "a hit costs a life");
        run(() -> hit(cloud, true));
        GameDriver.sleep(0.25);
        assertEquals(4, heli().helicopterLife, "reincarnated");
        run(() -> {
            // With no lives left, an unshielded cloud hit crashes the helicopter.
            heli().helicopterLife = 0;
            hit(cloud, false);
        });
        waitUntil("the crash", 1, () -> heli() == null || heli().isCrash);
    }

    /** Lifts the helicopter well clear of the road and puts the cloud on it. */
    private static void hit(Body cloud, boolean reincarnated) {
        // The reincarnation flag is set before contact, so the hit is judged with it. y = 5 m
        // stays above the 2.6 m where FlightTest's drop meets the road, so only the cloud touches
        // the helicopter.
        heli().isReincarnation = reincarnated;
        heli().carcase.body.setTransform(WheelsObject.GAME_POSITION_HELI_X, 5, 0);
        heli().carcase.body.setLinearVelocity(0, 0);
        cloud.setTransform(heli().carcase.body.getPosition(), 0);
    }
}
