/*
 * Holds at most one tile for a board cell; a null tile means the cell is empty, as estVide
 * reports.
 */
package com.alredex.dorfjavatik.model;

public class Case {
    private Tuile tuile;

    public void setTuile(Tuile tuile) {
        this.tuile = tuile;
    }

    public Tuile getTuile() {
        return tuile;
    }

    public boolean estVide() {
        return tuile == null;
    }
}
