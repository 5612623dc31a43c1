package com.britelor.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.britelor.game.MyGdxGame;

/**
 * Desktop start: an 800x480 window, the 800 px reference width and 5:3 ratio that Assets and
 * Engine scale by, running the game with the desktop stand-in for the platform services.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Helicopter");
        config.setWindowedMode(800, 480);
        // Fixed size, because the tests touch fixed points of this 800x480 window and Assets and
        // Engine scale by its width.
        config.setResizable(false);
        config.setForegroundFPS(60);
        new Lwjgl3Application(MyGdxGame.getInstance(new DesktopActionResolver()), config);
    }
}
