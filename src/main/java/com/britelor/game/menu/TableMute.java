/*
 * Builds a top-left sound toggle as a scene2d table holding one checkbox. A click flips
 * AudioManager.instance.soundOn and pauses or plays music to match. The table slides in from above
 * with an elastic ease-out and back up with an ease-in. Its tween callbacks are empty, so input
 * and tweensForRender are left to the other menu tables.
 */
package com.britelor.game.menu;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.britelor.game.Engine;
import com.britelor.game.MyGdxGame;
import com.britelor.game.accessors.TableAccessor;
import com.britelor.game.game.AudioManager;
import com.britelor.game.game.MenuManager;

import java.util.ArrayList;

public class TableMute {
    private MyGdxGame game = MyGdxGame.getInstance(MyGdxGame.resolver);
    private ArrayList<CheckBox> muteButtons = new ArrayList<CheckBox>();
    public Table table;

    public TableMute(){
        table = new Table(game.menuManager.menuSkin);
        table.setBounds(0, 0, Engine.DEVICE_WIDTH, Engine.DEVICE_HEIGHT);

        // One text-less CheckBox whose look comes entirely from muteButtonStyle.
        muteButtons.add(new CheckBox(null, game.menuManager.muteButtonStyle));

        muteButtons.get(0).addListener(new ButtonClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The music state follows the flag: turning sound off pauses music, turning it on
                // plays it.
                if (AudioManager.instance.soundOn){
                    AudioManager.instance.soundOn = false;
                    AudioManager.instance.pauseMusic();
                } else {
                    AudioManager.instance.soundOn = true;
                    AudioManager.instance.playMusic();
                }
            }
        });

        // top().left() pins the contents to the top-left corner; an empty cell precedes the
        // checkbox.
        table.top().left().add();

        for (int i = 0; i < muteButtons.size(); i++) {
            table.add(muteButtons.get(i)).spaceRight(MenuManager.TEXT_BUTTON_CLEARANCE);
        }

        // Parked above the top edge until showTableMute drops it to 0.
        table.setY(Engine.DEVICE_HEIGHT);
    }

    public void showTableMute(){
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;
        Tween.set(table, TableAccessor.TWEEN_Y)
                .target(Engine.DEVICE_HEIGHT)
                .start(game.tweensForRender.get(indexOfTween));

        Tween.to(table, TableAccessor.TWEEN_Y, 1)
                .delay(0)
                .target(0)
                .ease(Elastic.OUT.a(1f).p(1f))
                .setCallback(new TweenCallback() {
                    public void onEvent(int type, BaseTween<?> source) {

                    }
                })
                .start(game.tweensForRender.get(indexOfTween));
    }

    public void hideTableMute(){
        game.tweensForRender.add(new TweenManager());
        int indexOfTween = game.tweensForRender.size() - 1;
        Tween.set(table, TableAccessor.TWEEN_Y)
                .target(0)
                .start(game.tweensForRender.get(indexOfTween));

        // Unlike the level and main menus, this hides upward, back to DEVICE_HEIGHT where it
        // started.
        Tween.to(table, TableAccessor.TWEEN_Y, 1)
                .target(Engine.DEVICE_HEIGHT)
                .ease(Elastic.IN.a(1f).p(1f))
                .setCallback(new TweenCallback() {
                    public void onEvent(int type, BaseTween<?> source) {
                    }})
                .start(game.tweensForRender.get(indexOfTween));
    }
}
