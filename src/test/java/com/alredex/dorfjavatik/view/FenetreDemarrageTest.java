/*
 * Drives the start window through its size field and button. The default size opens a game and
 * disposes the start window, a small size asks for confirmation, out-of-range or non-numeric text
 * shows an error, and size 1 shows an image dialog instead of a game. Each test opens a fresh
 * start window through main, and every window is disposed afterwards so that fenetre never finds
 * one left from an earlier test.
 */
package com.alredex.dorfjavatik.view;

import static com.alredex.dorfjavatik.view.OutilsSwing.attendreDialogue;
import static com.alredex.dorfjavatik.view.OutilsSwing.attendreEdt;
import static com.alredex.dorfjavatik.view.OutilsSwing.cliquer;
import static com.alredex.dorfjavatik.view.OutilsSwing.composants;
import static com.alredex.dorfjavatik.view.OutilsSwing.fenetre;
import static com.alredex.dorfjavatik.view.OutilsSwing.fermer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The class-level timeout bounds each test, including the polling loop in attendreDialogue.
 */
@Timeout(30)
class FenetreDemarrageTest {
    private FenetreDemarrage demarrage;
    private JTextField champ;
    private JButton bouton;

    @BeforeEach
    void ouvrir() throws Exception {
        FenetreDemarrage.main(new String[0]);
        // Waiting for the event thread lets any window creation queued by main finish before
        // fenetre searches for it.
        attendreEdt();
        demarrage = fenetre(FenetreDemarrage.class);
        champ = composants(demarrage, JTextField.class).get(0);
        bouton = composants(demarrage, JButton.class).get(0);
    }

    @AfterEach
    void fermerTout() throws Exception {
        OutilsSwing.fermerTout();
    }

    @Test
    void tailleParDefautOuvreLeJeuEtFermeLeDemarrage() throws Exception {
        assertEquals("5", champ.getText());
        cliquer(bouton);
        attendreEdt();
        FenetreJeu jeu = fenetre(FenetreJeu.class);
        // The default "5" gives a 5 by 5 board, so 25 cells.
        assertEquals(25, FenetreJeuTest.cases(jeu).size());
        assertTrue(!demarrage.isDisplayable());
    }

    @Test
    void petiteTailleDemandeConfirmationEtNonVideLeChamp() throws Exception {
        champ.setText("3");
        cliquer(bouton);
        JOptionPane confirmation = attendreDialogue();
        assertEquals(JOptionPane.YES_NO_OPTION, confirmation.getOptionType());
        // Index 1 is the dialog's second option button; after it the field is emptied and no game
        // window appears.
        cliquer(composants(confirmation, JButton.class).get(1));
        attendreEdt();
        assertEquals("", champ.getText());
        assertNull(fenetre(FenetreJeu.class));
        assertTrue(demarrage.isDisplayable());
    }

    @Test
    void tailleHorsBornesOuNonNumeriqueAfficheUneErreur() throws Exception {
        String[][] cas = {
                {"16", "Veuillez entrer une taille de grille comprise entre 1 et 15."},
                {"abc", "Veuillez entrer un nombre valide."}};
        // Each case closes its error dialog before the next one, so attendreDialogue finds the new
        // dialog rather than a stale one.
        for (String[] c : cas) {
            champ.setText(c[0]);
            cliquer(bouton);
            JOptionPane erreur = attendreDialogue();
            assertEquals(c[1], erreur.getMessage());
            assertEquals(JOptionPane.ERROR_MESSAGE, erreur.getMessageType());
            fermer(erreur);
            assertNull(fenetre(FenetreJeu.class));
        }
    }

    @Test
    void tailleUneMontreLImageSansOuvrirDeJeu() throws Exception {
        champ.setText("1");
        cliquer(bouton);
        JOptionPane tuile = attendreDialogue();
        assertEquals("UNE TUILE !", ((JDialog) SwingUtilities.getWindowAncestor(tuile)).getTitle());
        // The message is a panel whose second label carries the image, expected to be 64 pixels
        // wide.
        assertEquals(64, composants((JPanel) tuile.getMessage(), JLabel.class).get(1).getIcon().getIconWidth());
        fermer(tuile);
        assertNull(fenetre(FenetreJeu.class));
        assertTrue(demarrage.isDisplayable());
    }
}
