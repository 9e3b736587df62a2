/*
 * Checks that constructing the demo makes no static call on java.awt.Desktop, then finds the open
 * frame titled "Desktop" and asserts it is visible with an Edit menu whose first item is Copy.
 */
package org.fenririo.macos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mockStatic;

import java.awt.Desktop;
import java.awt.Frame;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

class DemoWindowTest {

    @Test
    void demoOpensItsWindowAndLeavesTheDesktopAloneOffMacOS() {
        try (MockedStatic<Desktop> desktop = mockStatic(Desktop.class)) {
            new OSXAdapterTest();
            desktop.verifyNoInteractions();
        }
        // If no frame has that title, get() throws; the finally block disposes the frame so a
        // failed assertion leaves no window open.
        JFrame frame = (JFrame) Arrays.stream(Frame.getFrames())
                .filter(f -> "Desktop".equals(f.getTitle())).findFirst().get();
        try {
            assertTrue(frame.isVisible());
            JMenu edit = frame.getJMenuBar().getMenu(0);
            assertEquals("Edit", edit.getText());
            assertEquals("Copy", edit.getItem(0).getText());
        } finally {
            frame.dispose();
        }
    }
}
