/*
 * Paints one tile as four equal rectangles, one per quadrant, each filled with its biome colour
 * and outlined in black. With a null tile, only the background is painted.
 */
package com.alredex.dorfjavatik.view;

import com.alredex.dorfjavatik.model.Tuile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class AffichageTuile extends JPanel {
    private Tuile tuile;

    public AffichageTuile(Tuile tuile) {
        this.tuile = tuile;
        setPreferredSize(new Dimension(125, 125));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (tuile == null) {
            return;
        }

        int largeur = getWidth();
        int hauteur = getHeight();

        // Quadrants do not follow the compass: nord is top-left, sud bottom-left, est top-right,
        // ouest bottom-right. The halves are rounded down, so at the preferred 125x125 size each
        // rectangle is 62x62.
        drawBiome(g, tuile.getNord(), 0, 0, largeur / 2, hauteur / 2);
        drawBiome(g, tuile.getSud(), 0, hauteur / 2, largeur / 2, hauteur / 2);
        drawBiome(g, tuile.getEst(), largeur / 2, 0, largeur / 2, hauteur / 2);
        drawBiome(g, tuile.getOuest(), largeur / 2, hauteur / 2, largeur / 2, hauteur / 2);
    }

    /**
     * Uses the same colour mapping as Tuile.getColorForBiome. The colour is set back to black
     * after the fill so the outline is drawn over it.
     */
    private void drawBiome(Graphics g, Tuile.Biome biome, int x, int y, int largeur, int hauteur) {
        switch (biome) {
            case RIVIERE:
                g.setColor(Color.BLUE);
                break;
            case FORET:
                g.setColor(Color.GREEN);
                break;
            case CHAMP:
                g.setColor(Color.YELLOW);
                break;
            case VILLAGE:
                g.setColor(Color.RED);
                break;
            case MONTAGNE:
                g.setColor(Color.GRAY);
                break;
            default:
                g.setColor(Color.BLACK);
                break;
        }
        g.fillRect(x, y, largeur, hauteur);
        g.setColor(Color.BLACK);
        g.drawRect(x, y, largeur, hauteur);
    }
}
