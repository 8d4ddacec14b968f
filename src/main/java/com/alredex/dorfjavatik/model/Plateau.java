/*
 * Keeps a square grid of cells indexed [row][column] and the running score. A placement succeeds
 * only on an empty cell and earns one point for each orthogonal neighbour whose touching edge has
 * the same biome.
 */
package com.alredex.dorfjavatik.model;

public class Plateau {
    private int taille;
    private Case[][] cases;
    private int score;

    public Plateau(int taille) {
        this.taille = taille;
        this.cases = new Case[taille][taille];
        for (int i = 0; i < taille; i++) {
            for (int j = 0; j < taille; j++) {
                this.cases[i][j] = new Case();
            }
        }
        this.score = 0;
    }

    /**
     * Old Case objects are replaced, so any reference taken earlier from getCase no longer
     * reflects the board.
     */
    public void reset() {
        for (int i = 0; i < taille; i++) {
            for (int j = 0; j < taille; j++) {
                cases[i][j] = new Case();
            }
        }
        score = 0;
    }

    /**
     * x and y must lie in 0..taille-1, or the array access throws ArrayIndexOutOfBoundsException.
     * Storing the tile before scoring has no effect on the score, because calculerScore reads only
     * the four neighbours.
     */
    public boolean placerTuile(Tuile tuile, int x, int y) {
        if (cases[x][y].estVide()) {
            cases[x][y].setTuile(tuile);
            score += calculerScore(x, y, tuile);
            return true;
        }
        return false;
    }

    /**
     * Example: a tile with nord FORET below a tile whose sud is FORET gains 1, while a west
     * neighbour with est RIVIERE against ouest CHAMP gains 0. Neighbours outside the border are
     * skipped, so the result is 0 to 4.
     */
    public int calculerScore(int x, int y, Tuile tuile) {
        int score = 0;
        if (x > 0 && cases[x - 1][y].getTuile() != null) {
            if (cases[x - 1][y].getTuile().getSud() == tuile.getNord()) score++;
        }
        if (x < taille - 1 && cases[x + 1][y].getTuile() != null) {
            if (cases[x + 1][y].getTuile().getNord() == tuile.getSud()) score++;
        }
        if (y > 0 && cases[x][y - 1].getTuile() != null) {
            if (cases[x][y - 1].getTuile().getEst() == tuile.getOuest()) score++;
        }
        if (y < taille - 1 && cases[x][y + 1].getTuile() != null) {
            if (cases[x][y + 1].getTuile().getOuest() == tuile.getEst()) score++;
        }
        return score;
    }

    public int getScore() {
        return score;
    }

    public Case getCase(int x, int y) {
        return cases[x][y];
    }

    public int getTaille() {
        return taille;
    }
}
