package com.alredex.dorfjavatik.util;

import java.io.BufferedInputStream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * Background music: loads a WAV from the classpath and loops it until stop. Without a sound line
 * it says so on stderr and stays silent.
 */
public class MusicPlayer {
    private Clip clip;

    /**
     * Any failure while getting or opening the line lands in the catch, which leaves clip null.
     */
    public MusicPlayer(String cheminRessource) {
        try {
            clip = AudioSystem.getClip();
            clip.open(AudioSystem.getAudioInputStream(
                    new BufferedInputStream(MusicPlayer.class.getResourceAsStream(cheminRessource))));
        } catch (Exception e) {
            System.err.println("Musique indisponible (" + cheminRessource + ") : " + e);
            // Null means no sound, so play and stop then do nothing.
            clip = null;
        }
    }

    public void play() {
        if (clip != null) {
            clip.loop(Clip.LOOP_CONTINUOUSLY);
        }
    }

    public void stop() {
        if (clip != null) {
            clip.stop();
            clip.close();
        }
    }
}
