package com.britelor.game.game;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioManager {

    /**
     * Single shared instance, created when the class loads; the private constructor keeps it the
     * only one.
     */
    public final static AudioManager instance = new AudioManager();

    /**
     * Checked on every play call, so turning it off mutes later sounds but does not stop music
     * that is already playing.
     */
    public boolean soundOn = true;

    /** Музыка */
    private Music playingMusic;

    // singleton: prevent instantiation from other classes
    private AudioManager() {}

    /** Воспроизведение звука */
    public void play (Sound sound) {
        if(soundOn) play(sound, 1);
    }

    /** Воспроизведение звука с учетом громкости */
    public void play (Sound sound, float volume) {
        if(soundOn) play(sound, volume, 1);
    }

    /** Воспроизведение звука с учетом громкости и высоты тона */
    public void play (Sound sound, float volume, float pitch) {
        if(soundOn) play(sound, volume, pitch, 0);
    }

    /** Воспроизведение звука с учетом громкости, высоты тона и левый или правый канал */
    public void play (Sound sound, float volume, float pitch, float pan) {
        if(soundOn) sound.play(volume, pitch, pan);
    }

    /** Воспроизведение фоновой музыки */
    public void playMusic (Music music, boolean isLooping, float volume) {
        // Stops the previous track first; the new track is stored even when sound is off, so the
        // no-argument playMusic can start it later.
        stopMusic();
        playingMusic = music;
        if (soundOn) {
            playingMusic.setLooping(isLooping);
            playingMusic.setVolume(volume);
            playingMusic.play();
        }
    }

    /** Воспроизведение фоновой музыки */
    public void playMusic () {
        // Restarts the stored track looping at full volume, whatever looping and volume it was
        // first given.
        if (soundOn && playingMusic!=null) {
            playingMusic.setLooping(true);
            playingMusic.setVolume(1.0f);
            playingMusic.play();
        }
    }

    /** Изменение громкости фоновой музыки */
    public void setVolume(float volume) {
        if (soundOn && playingMusic!=null) {
            playingMusic.setVolume(volume);
        }
    }

    /** Пауза фоновой музыки */
    public void pauseMusic() {
        // Pauses only while sound is off, so it takes effect after soundOn has been cleared.
        if (!soundOn && playingMusic!=null) {
            playingMusic.pause();
        }
    }

    /** Остановка фоновой музыки */
    public void stopMusic() {
        if (playingMusic != null) {
            // Volume is zeroed first so the play() between the two stop() calls makes no sound;
            // the track is left stopped at volume 0.
            playingMusic.setVolume(0.0f);
            playingMusic.stop();
            playingMusic.play();
            playingMusic.stop();
        }
    }

}
