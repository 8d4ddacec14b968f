/*
 * Paints a tile view at its preferred size and samples one pixel inside each quarter, checking
 * that it has the colour the tile gives that side's biome.
 */
package com.alredex.dorfjavatik.view;

import static com.alredex.dorfjavatik.view.OutilsSwing.peindre;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alredex.dorfjavatik.model.Tuile;
import com.alredex.dorfjavatik.model.Tuile.Biome;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class AffichageTuileTest {
    @Test
    void chaqueQuartAlaCouleurDeSonBiome() throws Exception {
        AffichageTuile affichage = new AffichageTuile(new Tuile(Biome.RIVIERE, Biome.FORET, Biome.CHAMP, Biome.VILLAGE));
        // A new component has zero size, and peindre builds its image from the component's width
        // and height, which cannot be zero.
        affichage.setSize(affichage.getPreferredSize());
        BufferedImage image = peindre(affichage);
        // North top-left, east top-right, south bottom-left, west bottom-right.
        assertEquals(Tuile.getColorForBiome(Biome.RIVIERE).getRGB(), image.getRGB(30, 30));
        assertEquals(Tuile.getColorForBiome(Biome.CHAMP).getRGB(), image.getRGB(93, 30));
        assertEquals(Tuile.getColorForBiome(Biome.FORET).getRGB(), image.getRGB(30, 93));
        assertEquals(Tuile.getColorForBiome(Biome.VILLAGE).getRGB(), image.getRGB(93, 93));
    }
}
