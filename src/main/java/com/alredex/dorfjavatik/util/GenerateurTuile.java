/*
 * Deals tiles whose four edges are drawn independently and uniformly from the Biome constants, so
 * each of the 5^4 = 625 combinations is equally likely. One Random is created per generator and
 * reused for every draw.
 */
package com.alredex.dorfjavatik.util;

import com.alredex.dorfjavatik.model.Tuile;

import java.util.Random;

public class GenerateurTuile {
    private Random random;

    public GenerateurTuile() {
        this.random = new Random();
    }

    public Tuile genererTuileAleatoire() {
        Tuile.Biome nord = Tuile.Biome.values()[random.nextInt(Tuile.Biome.values().length)];
        Tuile.Biome sud = Tuile.Biome.values()[random.nextInt(Tuile.Biome.values().length)];
        Tuile.Biome est = Tuile.Biome.values()[random.nextInt(Tuile.Biome.values().length)];
        Tuile.Biome ouest = Tuile.Biome.values()[random.nextInt(Tuile.Biome.values().length)];
        return new Tuile(nord, sud, est, ouest);
    }
}
