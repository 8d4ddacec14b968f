/*
 * Builds the game window: a grid of buttons for the board, a side column with the score, the
 * current tile, Reset and Quitter buttons and a colour legend, plus background music. Cell clicks
 * go to the controller with the cell's row and column. The controller then calls back to read the
 * current tile, update the score, paint the placed tile and disable its button, or show the end
 * dialog. The UI must be built before the controller, because starting the game already resets the
 * buttons and repaints the tile panel.
 */
package com.alredex.dorfjavatik.view;

import com.alredex.dorfjavatik.controller.ControleurJeu;
import com.alredex.dorfjavatik.model.Tuile;
import com.alredex.dorfjavatik.util.MusicPlayer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class FenetreJeu extends JFrame {
    private int taillePlateau;
    /**
     * Indexed [row][column] like Plateau's cells, so a click on boutons[i][j] places the tile at
     * (i, j).
     */
    private TileButton[][] boutons;
    private JLabel labelScore;
    private JLabel labelBiome1;
    private JLabel labelBiome2;
    private JLabel labelBiome3;
    private JLabel labelBiome4;
    private JLabel labelBiome5;
    private Tuile tuileCourante;
    private ControleurJeu controleurJeu;
    private JPanel panelPlateau;
    private JPanel panelTuileCourante;
    private MusicPlayer musicPlayer;

    /**
     * A board cell button that paints its tile over the whole button once one is set; with a null
     * tile it looks like a plain button.
     */
    private class TileButton extends JButton {
        private Tuile tuile;

        public TileButton() {
            this.tuile = null;
        }

        /**
         * Repaints at once, so a placed or cleared tile shows without waiting for another paint
         * event.
         */
        public void setTuile(Tuile tuile) {
            this.tuile = tuile;
            repaint();
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            if (tuile != null) {
                int largeur = getWidth();
                int hauteur = getHeight();
                dessinerTuile(g, tuile, largeur, hauteur);
            }
        }
    }

    /**
     * The start window opens this only for sizes 2 to 15.
     */
    public FenetreJeu(int taillePlateau) {
        super("DorfJavaTik, par Camille et Hugo");
        this.taillePlateau = taillePlateau;

        initUI();

        // Must follow initUI, because demarrerJeu calls resetBoard and setTuileCourante, which use
        // boutons and panelTuileCourante.
        controleurJeu = new ControleurJeu(this, taillePlateau);
        controleurJeu.demarrerJeu();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(1300, 1000);
        setResizable(false);
        setLocationRelativeTo(null);
        setVisible(true);

        // Music starts after the window is shown; dispose stops it.
        musicPlayer = new MusicPlayer("/com/alredex/dorfjavatik/resources/background.wav");
        musicPlayer.play();
    }

    private void initUI() {
        JPanel panelPrincipal = new JPanel(new BorderLayout());

        panelPlateau = new JPanel(new GridLayout(taillePlateau, taillePlateau));
        boutons = new TileButton[taillePlateau][taillePlateau];
        for (int i = 0; i < taillePlateau; i++) {
            for (int j = 0; j < taillePlateau; j++) {
                TileButton bouton = new TileButton();
                // Final copies of the loop indices give each listener its own cell. controleurJeu
                // is read at click time, after the constructor has set it.
                final int x = i, y = j;
                bouton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        controleurJeu.handleTilePlacement(x, y);
                    }
                });
                boutons[i][j] = bouton;
                panelPlateau.add(bouton);
            }
        }

        JPanel panelInfo = new JPanel();
        panelInfo.setLayout(new BoxLayout(panelInfo, BoxLayout.Y_AXIS));
        panelInfo.setBorder(BorderFactory.createEmptyBorder(20, 60, 20, 60)); // Ajouter une marge

        labelScore = new JLabel("Score: 0");
        labelScore.setAlignmentX(Component.CENTER_ALIGNMENT);
        labelScore.setFont(new Font("Serif", Font.BOLD, 24)); // Agrandir le texte

        labelBiome1 = new JLabel("Rivières & Lacs : BLEU");
        labelBiome1.setAlignmentX(Component.CENTER_ALIGNMENT);
        labelBiome1.setFont(new Font("Serif", Font.PLAIN, 18)); // Agrandir le texte
        labelBiome2 = new JLabel("Forêts : VERT");
        labelBiome2.setAlignmentX(Component.CENTER_ALIGNMENT);
        labelBiome2.setFont(new Font("Serif", Font.PLAIN, 18)); // Agrandir le texte
        labelBiome3 = new JLabel("Champs : JAUNE");
        labelBiome3.setAlignmentX(Component.CENTER_ALIGNMENT);
        labelBiome3.setFont(new Font("Serif", Font.PLAIN, 18)); // Agrandir le texte
        labelBiome4 = new JLabel("Villages : ROUGE");
        labelBiome4.setAlignmentX(Component.CENTER_ALIGNMENT);
        labelBiome4.setFont(new Font("Serif", Font.PLAIN, 18)); // Agrandir le texte
        labelBiome5 = new JLabel("Montagnes : GRIS");
        labelBiome5.setAlignmentX(Component.CENTER_ALIGNMENT);
        labelBiome5.setFont(new Font("Serif", Font.PLAIN, 18)); // Agrandir le texte

        // Draws in a square of the shorter side so the tile keeps its proportions within the
        // 150x150 panel.
        panelTuileCourante = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                if (tuileCourante != null) {
                    int minDimension = Math.min(getWidth(), getHeight());
                    dessinerTuile(g, tuileCourante, minDimension, minDimension);
                }
            }
        };
        panelTuileCourante.setPreferredSize(new Dimension(150, 150)); // Agrandir la tuile pour l'affichage
        panelTuileCourante.setMaximumSize(new Dimension(150, 150));
        panelTuileCourante.setAlignmentX(Component.CENTER_ALIGNMENT); // Centrer la tuile

        JButton boutonReset = new JButton("Reset");
        boutonReset.setAlignmentX(Component.CENTER_ALIGNMENT);
        boutonReset.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Restarts through the controller, which clears the model, the score label and the
                // buttons, then deals a new tile.
                controleurJeu.demarrerJeu();
            }
        });

        JButton boutonQuit = new JButton("Quitter");
        boutonQuit.setAlignmentX(Component.CENTER_ALIGNMENT);
        boutonQuit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                System.exit(0);
            }
        });

        panelInfo.add(Box.createVerticalGlue()); // Espace flexible
        panelInfo.add(labelScore);
        panelInfo.add(Box.createVerticalStrut(20)); // Espace fixe
        panelInfo.add(panelTuileCourante);
        panelInfo.add(Box.createVerticalStrut(20)); // Espace fixe
        panelInfo.add(boutonReset);
        panelInfo.add(boutonQuit);
        panelInfo.add(Box.createVerticalGlue()); // Espace flexible
        panelInfo.add(labelBiome1);
        panelInfo.add(labelBiome2);
        panelInfo.add(labelBiome3);
        panelInfo.add(labelBiome4);
        panelInfo.add(labelBiome5);

        panelPrincipal.add(panelInfo, BorderLayout.WEST);
        panelPrincipal.add(panelPlateau, BorderLayout.CENTER);

        add(panelPrincipal);

        // Keeps the board's preferred size square on the shorter side of its current size; for
        // example, 1000x900 gives 900x900.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                Dimension taillePanelPlateau = panelPlateau.getSize();
                int minDimension = Math.min(taillePanelPlateau.width, taillePanelPlateau.height);
                panelPlateau.setPreferredSize(new Dimension(minDimension, minDimension));
                panelPlateau.revalidate();
            }
        });
    }

    /**
     * Each edge is a triangle from two corners to the centre: nord on the top edge, sud the
     * bottom, est the right, ouest the left. Drawing happens on a copy of the Graphics, which is
     * disposed, so the caller's colour is left unchanged.
     */
    private void dessinerTuile(Graphics g, Tuile tuile, int largeur, int hauteur) {
        Graphics2D g2d = (Graphics2D) g.create();

        int centerX = largeur / 2;
        int centerY = hauteur / 2;

        g2d.setColor(Tuile.getColorForBiome(tuile.getNord()));
        g2d.fillPolygon(new int[]{0, centerX, largeur}, new int[]{0, centerY, 0}, 3);

        g2d.setColor(Tuile.getColorForBiome(tuile.getSud()));
        g2d.fillPolygon(new int[]{0, centerX, largeur}, new int[]{hauteur, centerY, hauteur}, 3);

        g2d.setColor(Tuile.getColorForBiome(tuile.getEst()));
        g2d.fillPolygon(new int[]{largeur, centerX, largeur}, new int[]{0, centerY, hauteur}, 3);

        g2d.setColor(Tuile.getColorForBiome(tuile.getOuest()));
        g2d.fillPolygon(new int[]{0, centerX, 0}, new int[]{0, centerY, hauteur}, 3);

        g2d.dispose();
    }

    /**
     * Disabling the button stops any further clicks on an occupied cell; the model would refuse
     * them anyway.
     */
    public void updateBoard(int x, int y, Tuile tuile) {
        TileButton bouton = boutons[x][y];
        bouton.setTuile(tuile);
        bouton.setEnabled(false);
    }

    /**
     * Re-enables every cell so a restarted game can use the whole board again.
     */
    public void resetBoard() {
        for (int i = 0; i < taillePlateau; i++) {
            for (int j = 0; j < taillePlateau; j++) {
                boutons[i][j].setTuile(null);
                boutons[i][j].setEnabled(true);
            }
        }
        repaint();
    }

    public void setScore(int score) {
        labelScore.setText("Score: " + score);
    }

    /**
     * Stops the music along with the window. The null check covers a dispose that happens before
     * the player exists.
     */
    @Override
    public void dispose() {
        super.dispose();
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
    }

    public Tuile getTuileCourante() {
        return tuileCourante;
    }

    /**
     * Repaints the side panel so the new tile shows at once.
     */
    public void setTuileCourante(Tuile tuile) {
        this.tuileCourante = tuile;
        panelTuileCourante.repaint();
    }

    public void afficherMessage(String message) {
        Object[] options = {"Quitter"};
        int choix = JOptionPane.showOptionDialog(this, message,
                "Fin de la partie", JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);

        // The only option sits at index 0, which equals YES_OPTION, so choosing Quitter exits.
        // Closing the dialog returns CLOSED_OPTION and leaves the full board on screen, where
        // Reset still works.
        if (choix == JOptionPane.YES_OPTION) {
            System.exit(0);
        }
    }

    /**
     * Same entry point as FenetreDemarrage.main: it opens the start window, not the game window.
     */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                new FenetreDemarrage();
            }
        });
    }
}
