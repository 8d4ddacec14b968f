/*
 * Shows the start window that asks for a grid size and opens the game window for it. The text is
 * parsed on the button click and routed by range: 1 shows a GIF dialog and stays here, 2 to 4 ask
 * for confirmation first, 5 to 15 open the game at once, and any other value or non-integer shows
 * an error. Opening the game disposes this window.
 */
package com.alredex.dorfjavatik.view;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class FenetreDemarrage extends JFrame {

    /**
     * The UI is added before the frame is sized and made visible, so it appears already laid out.
     */
    public FenetreDemarrage() {
        super("Démarrage du jeu");

        initUI();

        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(400, 200);
        setLocationRelativeTo(null);
        setResizable(false);
        setVisible(true);
    }

    private void initUI() {
        JPanel panel = new JPanel(new BorderLayout());

        JLabel label = new JLabel("Entrez la taille de la grille (1-15):");
        JTextField textField = new JTextField();
        // 5 is the smallest size that starts without a confirmation dialog.
        textField.setText("5");
        JButton button = new JButton("Démarrer la partie");

        panel.add(label, BorderLayout.NORTH);
        panel.add(textField, BorderLayout.CENTER);
        panel.add(button, BorderLayout.SOUTH);

        add(panel);

        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    int taillePlateau = Integer.parseInt(textField.getText());
                    // Size 1 never starts a game. It only shows the image and leaves this window
                    // open for another entry.
                    if (taillePlateau == 1) {
                        // The image is a classpath resource, so it also loads from the jar.
                        ImageIcon imageIcon = new ImageIcon(FenetreDemarrage.class.getResource("/com/alredex/dorfjavatik/resources/image.gif"));
                        // ImageIcon reports a width of -1 when the image failed to load; this
                        // branch then shows an error instead of an empty picture.
                        if (imageIcon.getIconWidth() == -1) {
                            JOptionPane.showMessageDialog(null, "Le fichier GIF n'a pas pu être chargé.", "Erreur", JOptionPane.ERROR_MESSAGE);
                        } else {
                            JLabel imageLabel = new JLabel(imageIcon);
                            JPanel imagePanel = new JPanel(new BorderLayout());
                            imagePanel.add(new JLabel("UNE TUILE!"), BorderLayout.SOUTH);
                            imagePanel.add(imageLabel, BorderLayout.CENTER);
                            JOptionPane.showMessageDialog(null, imagePanel, "UNE TUILE !", JOptionPane.WARNING_MESSAGE);
                        }
                    } else if (taillePlateau >= 2 && taillePlateau <= 4) {
                        int response = JOptionPane.showConfirmDialog(null, "Êtes-vous sûr de vouloir continuer avec cette taille de grille ?", "Confirmation", JOptionPane.YES_NO_OPTION);
                        if (response == JOptionPane.YES_OPTION) {
                            // The game window builds its own controller and board, and this window
                            // is disposed only after that.
                            new FenetreJeu(taillePlateau);
                            dispose();
                        } else {
                            // Declining clears the field, so clicking again without typing
                            // anything lands in the NumberFormatException branch.
                            textField.setText("");
                        }
                    } else if (taillePlateau > 4 && taillePlateau <= 15) {
                        new FenetreJeu(taillePlateau);
                        dispose();
                    } else {
                        JOptionPane.showMessageDialog(null, "Veuillez entrer une taille de grille comprise entre 1 et 15.", "Erreur", JOptionPane.ERROR_MESSAGE);
                    }
                } catch (NumberFormatException ex) {
                    // Reached by empty text, letters, or digits beyond the int range such as
                    // 99999999999.
                    JOptionPane.showMessageDialog(null, "Veuillez entrer un nombre valide.", "Erreur", JOptionPane.ERROR_MESSAGE);
                }
            }
        });
    }

    /**
     * Builds the window on the Swing event thread, where Swing components are meant to be created.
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
