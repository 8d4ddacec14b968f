package com.alredex.dorfjavatik.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: run on the event thread, click without blocking on a modal dialog, find
 * components, and close every window after each test.
 */
final class OutilsSwing {
    private OutilsSwing() {
    }

    static void edt(Runnable action) throws Exception {
        // invokeAndWait throws when called on the event thread, so these helpers run only from the
        // test thread.
        SwingUtilities.invokeAndWait(action);
    }

    /** Waits until the event thread has handled everything queued before, a click included. */
    static void attendreEdt() throws Exception {
        edt(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /** Clicks later on the event thread, so a modal dialog opened by the click does not block the test. */
    static void cliquer(final AbstractButton bouton) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                bouton.doClick();
            }
        });
    }

    static <T extends Window> T fenetre(Class<T> type) {
        for (Window w : Window.getWindows()) {
            // Window.getWindows still lists disposed windows, so only displayable ones count.
            if (type.isInstance(w) && w.isDisplayable()) {
                return type.cast(w);
            }
        }
        return null;
    }

    /** The option pane of the dialog that a click opens; the test's timeout ends the wait. */
    static JOptionPane attendreDialogue() throws Exception {
        while (true) {
            JDialog dialogue = fenetre(JDialog.class);
            // A dialog can be displayable before it is shown; waiting for showing makes its pane
            // ready to read.
            if (dialogue != null && dialogue.isShowing()) {
                return composants(dialogue, JOptionPane.class).get(0);
            }
            Thread.sleep(20);
        }
    }

    /** Closes the dialog as its window's close box would, then waits for the click to finish. */
    static void fermer(final JOptionPane panneau) throws Exception {
        edt(new Runnable() {
            @Override
            public void run() {
                Window dialogue = SwingUtilities.getWindowAncestor(panneau);
                // The option pane treats this as a close, so a modal dialog returns as if its
                // close box were clicked.
                dialogue.dispatchEvent(new WindowEvent(dialogue, WindowEvent.WINDOW_CLOSING));
            }
        });
        // The click that opened the modal dialog returns only once the dialog is closed; this
        // waits for that.
        attendreEdt();
    }

    static <T extends Component> List<T> composants(Container parent, Class<T> type) {
        List<T> trouves = new ArrayList<T>();
        for (Component c : parent.getComponents()) {
            if (type.isInstance(c)) {
                trouves.add(type.cast(c));
            }
            // Swing components are containers too, so the search goes depth-first through the
            // whole tree, in the order that tests index into.
            if (c instanceof Container) {
                trouves.addAll(composants((Container) c, type));
            }
        }
        return trouves;
    }

    /** Paints the component, at its current size, into an image on the event thread. */
    static BufferedImage peindre(final Component c) throws Exception {
        // TYPE_INT_RGB has no alpha, so getRGB returns opaque colours that compare with
        // Color.getRGB.
        final BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        edt(new Runnable() {
            @Override
            public void run() {
                c.paint(image.getGraphics());
            }
        });
        return image;
    }

    static void fermerTout() throws Exception {
        edt(new Runnable() {
            @Override
            public void run() {
                // Dialogs are disposed too, so a dialog left open cannot leak into the next test's
                // fenetre.
                for (Window w : Window.getWindows()) {
                    w.dispose();
                }
            }
        });
    }
}
