/*
 * Unit tests for board scoring: a tile earns one point for each side whose biome equals the facing
 * side of an occupied neighbour. A placement on a taken cell is refused, leaving the board and the
 * score unchanged.
 */
package com.alredex.dorfjavatik.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.alredex.dorfjavatik.model.Tuile.Biome;

import org.junit.jupiter.api.Test;

class PlateauTest {
    /**
     * Arguments go north, south, east, west, the order the Tuile constructor takes.
     */
    private static Tuile tuile(Biome nord, Biome sud, Biome est, Biome ouest) {
        return new Tuile(nord, sud, est, ouest);
    }

    @Test
    void unPointParBordAssortiAvecChaqueVoisin() {
        Plateau plateau = new Plateau(3);
        plateau.placerTuile(tuile(Biome.FORET, Biome.CHAMP, Biome.FORET, Biome.FORET), 0, 1);
        plateau.placerTuile(tuile(Biome.FORET, Biome.FORET, Biome.FORET, Biome.FORET), 2, 1);
        plateau.placerTuile(tuile(Biome.FORET, Biome.FORET, Biome.VILLAGE, Biome.FORET), 1, 0);
        plateau.placerTuile(tuile(Biome.FORET, Biome.FORET, Biome.FORET, Biome.RIVIERE), 1, 2);
        // Its north meets the south of (0,1), its south the north of (2,1), its west the east of
        // (1,0) and its east the west of (1,2).
        assertEquals(4, plateau.calculerScore(1, 1, tuile(Biome.CHAMP, Biome.FORET, Biome.RIVIERE, Biome.VILLAGE)));
        // Every side now differs: north FORET meets CHAMP, south CHAMP meets FORET, east VILLAGE
        // meets RIVIERE and west RIVIERE meets VILLAGE.
        assertEquals(0, plateau.calculerScore(1, 1, tuile(Biome.FORET, Biome.CHAMP, Biome.VILLAGE, Biome.RIVIERE)));
        // Corners look only at the neighbours inside the board.
        assertEquals(2, plateau.calculerScore(0, 0, tuile(Biome.MONTAGNE, Biome.FORET, Biome.FORET, Biome.MONTAGNE)));
        // At (2,2) only the north and west neighbours exist: MONTAGNE against FORET misses, and
        // FORET against FORET scores one.
        assertEquals(1, plateau.calculerScore(2, 2, tuile(Biome.MONTAGNE, Biome.MONTAGNE, Biome.MONTAGNE, Biome.FORET)));
    }

    @Test
    void uneCaseOccupeeEstRefusee() {
        Plateau plateau = new Plateau(2);
        Tuile premiere = tuile(Biome.FORET, Biome.FORET, Biome.FORET, Biome.FORET);
        plateau.placerTuile(premiere, 0, 0);
        // This tile scores 1 because its west and the first tile's east are both FORET; the
        // refused placement adds nothing to that total.
        plateau.placerTuile(premiere, 0, 1);
        assertFalse(plateau.placerTuile(premiere, 0, 0));
        assertSame(premiere, plateau.getCase(0, 0).getTuile());
        assertEquals(1, plateau.getScore());
    }
}
