/*
 * A small Swing demo that registers itself as the application handler, then shows a 600 by 400
 * window with an Edit menu; each handler callback just shows a message dialog.
 */
package org.fenririo.macos;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class OSXAdapterTest implements OSXApplicationHandler {
    public static void main(String[] args) {
        new OSXAdapterTest();
    }

    public OSXAdapterTest() {
        OSXAdapter.registerMacOSXApplication(this);

        JMenuBar mb = new JMenuBar();
        JMenu m = new JMenu("Edit");
        // The Copy item has no action listener; it only fills the menu bar.
        JMenuItem mi = new JMenuItem("Copy");
        m.add(mi);
        mb.add(m);

        JFrame frame = new JFrame("Desktop");
        frame.getContentPane().setLayout(new BorderLayout());
        frame.setJMenuBar(mb);
        frame.setSize(new Dimension(600, 400));
        // A null component centres the frame on the screen.
        frame.setLocationRelativeTo(null);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }

    @Override
    public void quit() {
        JOptionPane.showMessageDialog(null, "Quit dialog");
        // The exit happens only after the modal message dialog is closed, since showMessageDialog
        // blocks until then.
        System.exit(0);
    }

    @Override
    public void about() {
        JOptionPane.showMessageDialog(null, "About dialog");
    }

    @Override
    public void openFile(String filename) {
        JOptionPane.showMessageDialog(null, "Open file " + filename);
    }

    @Override
    public void preferences() {
        JOptionPane.showMessageDialog(null, "Preferences dialog");
    }
}
