/*
 * Exercises the game window on 2 by 2 and 3 by 3 boards: placing tiles through cell buttons, the
 * running score label, the end-of-game dialog, the reset button, and how long the music lasts.
 * Before each click the tests force an all-forest tile into the player's hand so that scores are
 * predictable, and every window is disposed afterwards.
 */
package com.alredex.dorfjavatik.view;

import static com.alredex.dorfjavatik.view.OutilsSwing.attendreDialogue;
import static com.alredex.dorfjavatik.view.OutilsSwing.attendreEdt;
import static com.alredex.dorfjavatik.view.OutilsSwing.cliquer;
import static com.alredex.dorfjavatik.view.OutilsSwing.composants;
import static com.alredex.dorfjavatik.view.OutilsSwing.edt;
import static com.alredex.dorfjavatik.view.OutilsSwing.fenetre;
import static com.alredex.dorfjavatik.view.OutilsSwing.fermer;
import static com.alredex.dorfjavatik.view.OutilsSwing.peindre;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alredex.dorfjavatik.model.Tuile;
import com.alredex.dorfjavatik.model.Tuile.Biome;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

@Timeout(30)
class FenetreJeuTest {
    private static final Tuile FORET = new Tuile(Biome.FORET, Biome.FORET, Biome.FORET, Biome.FORET);

    private FenetreJeu jeu;

    /** The board's cells, row by row: the only buttons without text. */
    static List<JButton> cases(FenetreJeu jeu) {
        List<JButton> cases = new ArrayList<JButton>();
        for (JButton b : composants(jeu, JButton.class)) {
            if (b.getText().isEmpty()) {
                cases.add(b);
            }
        }
        return cases;
    }

    private FenetreJeu ouvrirJeu(final int taille) throws Exception {
        // invokeAndWait returns only after the constructor has run on the event thread, so fenetre
        // finds the window straight away.
        edt(new Runnable() {
            @Override
            public void run() {
                new FenetreJeu(taille);
            }
        });
        return fenetre(FenetreJeu.class);
    }

    /** Puts an all-forest tile in hand and clicks the cell. */
    private void poserForet(int cellule) throws Exception {
        jeu.setTuileCourante(FORET);
        cliquer(cases(jeu).get(cellule));
        attendreEdt();
    }

    private String score() {
        // The first label in component order is taken as the score label.
        return composants(jeu, JLabel.class).get(0).getText();
    }

    private static boolean musiqueEnCours() {
        // getMixer(null) gives the default mixer; music counts as playing if any of its source
        // lines is a clip that is running.
        for (Line ligne : AudioSystem.getMixer(null).getSourceLines()) {
            if (ligne instanceof Clip && ((Clip) ligne).isRunning()) {
                return true;
            }
        }
        return false;
    }

    @AfterEach
    void fermerTout() throws Exception {
        OutilsSwing.fermerTout();
    }

    @Test
    void poserUneTuileLaPlaceEtAfficheLeTotal() throws Exception {
        jeu = ouvrirJeu(3);
        // Cells count row by row, so on a 3 by 3 board 4 is the centre, 5 its east neighbour and 1
        // its north neighbour; each later tile touches only the centre.
        poserForet(4);
        poserForet(5);
        poserForet(1);
        JButton centre = cases(jeu).get(4);
        assertFalse(centre.isEnabled());
        // A pixel three rows down at mid width lies in the cell's top edge, which is expected to
        // be pure green.
        assertEquals(Color.GREEN.getRGB(), peindre(centre).getRGB(centre.getWidth() / 2, 3));
        // After a placement the window puts a different tile in hand.
        assertNotSame(FORET, jeu.getTuileCourante());
        // 0, then 1, then 1 point: the label holds the running total.
        assertEquals("Score: 2", score());
    }

    @Test
    void remplirLaDerniereCaseAnnonceLeScoreFinal() throws Exception {
        jeu = ouvrirJeu(2);
        // On the 2 by 2 board the tiles score 0, 1 and 1, then 2 for the last cell, which touches
        // two neighbours: 4 in total.
        poserForet(0);
        poserForet(1);
        poserForet(2);
        jeu.setTuileCourante(FORET);
        cliquer(cases(jeu).get(3));
        JOptionPane fin = attendreDialogue();
        assertEquals("Partie terminée ! Votre score final est : 4", fin.getMessage());
        fermer(fin);
        // Closing the final dialog leaves the game window open.
        assertTrue(jeu.isDisplayable());
    }

    @Test
    void resetVideLePlateau() throws Exception {
        jeu = ouvrirJeu(3);
        poserForet(4);
        poserForet(5);
        for (JButton b : composants(jeu, JButton.class)) {
            if ("Reset".equals(b.getText())) {
                cliquer(b);
            }
        }
        attendreEdt();
        for (JButton c : cases(jeu)) {
            assertTrue(c.isEnabled());
        }
        assertEquals("Score: 0", score());
        assertNotSame(FORET, jeu.getTuileCourante());
        // The model was emptied too: the old neighbours score nothing.
        poserForet(3);
        assertEquals("Score: 0", score());
    }

    @Test
    void laMusiqueJoueTantQueLaFenetreEstOuverte() throws Exception {
        jeu = ouvrirJeu(2);
        // The clip reports running only once its playback thread has started; the timeout bounds
        // the wait.
        while (!musiqueEnCours()) {
            Thread.sleep(20);
        }
        edt(new Runnable() {
            @Override
            public void run() {
                // The check below does not wait, so the clip must already have stopped once
                // dispose returns on the event thread.
                jeu.dispose();
            }
        });
        assertFalse(musiqueEnCours());
    }
}
