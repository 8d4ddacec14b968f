/*
 * Connects the Swing window to the board model. Starting a game clears the model and the window,
 * then deals a random tile that the window keeps. Each click on a cell asks the model to place
 * that tile, sends the new score and the painted cell back to the window, and then either ends the
 * game when no cell is empty or deals the next tile.
 */
package com.alredex.dorfjavatik.controller;

import com.alredex.dorfjavatik.model.Plateau;
import com.alredex.dorfjavatik.model.Tuile;
import com.alredex.dorfjavatik.util.GenerateurTuile;
import com.alredex.dorfjavatik.view.FenetreJeu;

public class ControleurJeu {
    private FenetreJeu fenetreJeu;
    private Plateau plateau;
    private GenerateurTuile generateurTuile;

    public ControleurJeu(FenetreJeu fenetreJeu, int taillePlateau) {
        this.fenetreJeu = fenetreJeu;
        this.plateau = new Plateau(taillePlateau);
        this.generateurTuile = new GenerateurTuile();
    }

    public void setFenetreJeu(FenetreJeu fenetreJeu) {
        this.fenetreJeu = fenetreJeu;
    }

    public void demarrerJeu() {
        plateau.reset();
        fenetreJeu.setScore(0);
        fenetreJeu.resetBoard();
        genererNouvelleTuile();
    }

    public void handleTilePlacement(int x, int y) {
        Tuile tuileCourante = fenetreJeu.getTuileCourante();
        // The tile is read from the window, not stored here. An occupied cell makes placerTuile
        // return false, and then the click does nothing.
        if (tuileCourante != null && plateau.placerTuile(tuileCourante, x, y)) {
            int score = plateau.calculerScore(x, y, tuileCourante);
            fenetreJeu.setScore(score);
            // This replaces the text set just before, so the label ends on the model's running
            // total, which placerTuile has already raised.
            fenetreJeu.setScore(plateau.getScore());
            fenetreJeu.updateBoard(x, y, tuileCourante);
            if (plateauEstComplet()) {
                fenetreJeu.afficherMessage("Partie terminée ! Votre score final est : " + plateau.getScore());
            } else {
                genererNouvelleTuile();
            }
        }
    }

    public void genererNouvelleTuile() {
        Tuile nouvelleTuile = generateurTuile.genererTuileAleatoire();
        fenetreJeu.setTuileCourante(nouvelleTuile);
    }

    /**
     * Checked after each successful placement: the game ends only once every Case holds a tile.
     */
    private boolean plateauEstComplet() {
        for (int i = 0; i < plateau.getTaille(); i++) {
            for (int j = 0; j < plateau.getTaille(); j++) {
                if (plateau.getCase(i, j).estVide()) {
                    return false;
                }
            }
        }
        return true;
    }
}
