package com.britelor.game;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationLogger;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.britelor.game.desktop.DesktopLauncher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Test helper: starts the game in this JVM as DesktopLauncher does, and touches it only on its
 * render thread, pressing the screen through the input processor the game has set, as a user does.
 */
public final class GameDriver {

    /** What the game wrote to its log since the start, as "tag: message". */
    public static final List<String> log = new CopyOnWriteArrayList<>();
    public static MyGdxGame game;
    public static Thread launcher;
    private static volatile Throwable crash;

    private GameDriver() {
    }

    /** Starts the game from preferences holding only the given launch count (null: nothing saved). */
    public static MyGdxGame start(Integer savedLaunches) throws Exception {
        // The desktop backend keeps preferences as a Properties XML file under ~/.prefs, named as
        // the game names them.
        File preferences = new File(System.getProperty("user.home"), ".prefs/HRPreferences");
        preferences.getParentFile().mkdirs();
        // Deleted each start, so no launch count or best score carries over from an earlier run.
        preferences.delete();
        if (savedLaunches != null) {
            Properties saved = new Properties();
            saved.setProperty("numberOfLaunches", savedLaunches.toString());
            try (OutputStream out = new FileOutputStream(preferences)) {
                saved.storeToXML(out, null);
            }
        }
        // main returns only when the window closes, so it gets its own thread; a daemon, so a hung
        // game cannot keep the JVM alive.
        launcher = new Thread(() -> DesktopLauncher.main(new String[0]), "launcher");
        launcher.setDaemon(true);
        // Kept for the timeout message when the render loop dies.
        launcher.setUncaughtExceptionHandler((thread, error) -> crash = error);
        launcher.start();
        // Up to 600 checks 50 ms apart, 30 s in all, for the application to exist.
        for (int i = 0; i < 600 && Gdx.app == null; i++) Thread.sleep(50);
        assertNotNull(Gdx.app, "the application did not start");
        // Set on the render thread; it still writes to the console and also records each line for
        // the tests.
        run(() -> Gdx.app.setApplicationLogger(new Lwjgl3ApplicationLogger() {
            @Override
            public void log(String tag, String message) {
                super.log(tag, message);
                log.add(tag + ": " + message);
            }
        }));
        // The launcher already called getInstance with the desktop resolver before Gdx.app was
        // set.
        game = MyGdxGame.getInstance(null);
        return game;
    }

    /** Runs the task on the render thread and returns its result. */
    public static <T> T call(Callable<T> task) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        // Game objects are used only on the render thread; the runnable runs there at the start of
        // a frame.
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(task.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            // A task that takes over 10 s means the render thread is stuck or has died.
            return result.get(10, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            // Unwrapped, so an assertion failing on the render thread reports as itself.
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw (Exception) e.getCause();
        } catch (java.util.concurrent.TimeoutException e) {
            AssertionError stopped = new AssertionError("the game stopped rendering", crash);
            // The launcher thread is the render thread, so its stack shows where the game is
            // stuck.
            stopped.setStackTrace(launcher.getStackTrace());
            throw stopped;
        }
    }

    public interface Step {
        void run() throws Exception;
    }

    public static void run(Step step) throws Exception {
        call(() -> {
            step.run();
            return null;
        });
    }

    /** Waits, frame by frame, until the condition holds on the render thread. */
    public static void waitUntil(String what, double seconds, Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        // Each check is its own call, so the condition is tested at most once a frame, with 20 ms
        // between checks.
        while (!call(condition)) {
            // Tested after a failed check, so the condition always gets at least one try, even
            // with no time.
            if (System.nanoTime() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    public static void sleep(double seconds) throws InterruptedException {
        Thread.sleep((long) (seconds * 1000));
    }

    /** The first actor on the game stage, on screen, that matches. */
    public static Actor find(Predicate<Actor> test) throws Exception {
        return call(() -> find(game.gameStage.getRoot(), test));
    }

    private static Actor find(Group group, Predicate<Actor> test) {
        for (Actor actor : group.getChildren()) {
            Vector2 centre = actor.localToStageCoordinates(
                    new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            // Only actors whose centre is inside the window count, so tables that have slid off
            // screen are not matched.
            boolean onScreen = centre.x >= 0 && centre.y >= 0
                    && centre.x <= Gdx.graphics.getWidth() && centre.y <= Gdx.graphics.getHeight();
            if (onScreen && test.test(actor)) return actor;
            // Depth first, a parent before its children.
            if (actor instanceof Group) {
                Actor found = find((Group) actor, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextButton button(String text) throws Exception {
        TextButton button = (TextButton) find(actor -> actor instanceof TextButton
                && text.contentEquals(((TextButton) actor).getText()));
        assertNotNull(button, "no button " + text + " on screen");
        return button;
    }

    /** Presses and releases the actor's centre, as a click there does. */
    public static void click(Actor actor) throws Exception {
        run(() -> {
            Vector2 point = actor.localToStageCoordinates(
                    new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            // Converts to screen coordinates, y down, as the input processor expects.
            game.gameStage.stageToScreenCoordinates(point);
            touch((int) point.x, (int) point.y, true);
            touch((int) point.x, (int) point.y, false);
        });
    }

    public static void click(String text) throws Exception {
        click(button(text));
    }

    /** Touches a point of the 800x480 window, in screen coordinates (y down); on the render thread. */
    public static void touch(int x, int y, boolean down) {
        InputProcessor input = Gdx.input.getInputProcessor();
        assertNotNull(input, "the game takes no input");
        // Pointer 0 and button 0, a single left press.
        if (down) input.touchDown(x, y, 0, 0);
        else input.touchUp(x, y, 0, 0);
    }

    /** Waits until a screen has slid in and the game takes input again. */
    public static void waitForInput() throws Exception {
        waitUntil("the game to take input", 10,
                () -> Gdx.input.getInputProcessor() == game.gameStage);
    }

    /** Whether the table is on the game stage. */
    public static boolean shown(Group table) {
        // On the stage, not necessarily visible or on screen.
        return table.getStage() != null;
    }
}
