/*
 * Represents a tile as four edge biomes that never change after construction, and maps each biome
 * to the colour used to paint it. The board compares edges with ==, which works because they are
 * enum constants.
 */
package com.alredex.dorfjavatik.model;

import java.awt.Color;

public class Tuile {
    public enum Biome {
        RIVIERE, FORET, CHAMP, VILLAGE, MONTAGNE
    }

    private Biome nord, sud, est, ouest;

    public Tuile(Biome nord, Biome sud, Biome est, Biome ouest) {
        this.nord = nord;
        this.sud = sud;
        this.est = est;
        this.ouest = ouest;
    }

    public Biome getNord() {
        return nord;
    }

    public Biome getSud() {
        return sud;
    }

    public Biome getEst() {
        return est;
    }

    public Biome getOuest() {
        return ouest;
    }

    /**
     * A null biome makes the switch throw NullPointerException. The default branch is reached only
     * by a Biome constant that has no case here.
     */
    public static Color getColorForBiome(Biome biome) {
        Color couleur;
        switch (biome) {
            case RIVIERE:
                couleur = Color.BLUE;
                break;
            case FORET:
                couleur = Color.GREEN;
                break;
            case CHAMP:
                couleur = Color.YELLOW;
                break;
            case VILLAGE:
                couleur = Color.RED;
                break;
            case MONTAGNE:
                couleur = Color.GRAY;
                break;
            default:
                couleur = Color.BLACK;
                break;
        }
        return couleur;
    }

    @Override
    public String toString() {
        return "[N: " + nord + ", S: " + sud + ", E: " + est + ", O: " + ouest + "]";
    }
}
