/*
 * Drives the Java 9+ registration path by setting os.name to a Mac value and statically mocking
 * Desktop.getDesktop. It captures the about, preferences, quit and open-file handlers installed on
 * the mock Desktop, then fires each to check it reaches the application handler. It also registers
 * a second time and checks that the new handlers still call the first handler.
 */
package org.fenririo.macos;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import java.awt.Desktop;
import java.awt.desktop.*;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;

/** The Java 9+ path: a mocked Desktop stands in for macOS. */
class OSXAdapter10Test {

    /**
     * Only os.name is faked, so this path needs a running java.specification.version that does not
     * start with "1.". The static mock closes and os.name is restored before returning, so the
     * Desktop mock holds only calls made during registration.
     */
    private static Desktop register(OSXApplicationHandler handler) {
        Desktop desktop = mock(Desktop.class);
        String osName = System.getProperty("os.name");
        System.setProperty("os.name", "Mac OS X");
        try (MockedStatic<Desktop> desktops = mockStatic(Desktop.class)) {
            desktops.when(Desktop::getDesktop).thenReturn(desktop);
            OSXAdapter.registerMacOSXApplication(handler);
        } finally {
            System.setProperty("os.name", osName);
        }
        return desktop;
    }

    @Test
    void menuAndOpenFileEventsReachTheFirstHandler() {
        OSXApplicationHandler app = mock(OSXApplicationHandler.class);
        Desktop desktop = register(app);
        ArgumentCaptor<AboutHandler> about = ArgumentCaptor.captor();
        ArgumentCaptor<PreferencesHandler> preferences = ArgumentCaptor.captor();
        ArgumentCaptor<QuitHandler> quit = ArgumentCaptor.captor();
        ArgumentCaptor<OpenFilesHandler> open = ArgumentCaptor.captor();
        verify(desktop).setAboutHandler(about.capture());
        verify(desktop).setPreferencesHandler(preferences.capture());
        verify(desktop).setQuitHandler(quit.capture());
        verify(desktop).setOpenFileHandler(open.capture());

        about.getValue().handleAbout(null);
        verify(app).about();
        preferences.getValue().handlePreferences(null);
        verify(app).preferences();
        QuitResponse response = mock(QuitResponse.class);
        quit.getValue().handleQuitRequestWith(null, response);
        verify(app).quit();
        // The quit handler must call quit() without calling either performQuit or cancelQuit on
        // the QuitResponse.
        verifyNoInteractions(response);

        // An empty file list gives no openFile call; with two files, verify(app).openFile(any())
        // allows exactly one call, so only a.txt's absolute path is passed and b.txt is not.
        OpenFilesEvent none = mock(OpenFilesEvent.class);
        when(none.getFiles()).thenReturn(Collections.emptyList());
        open.getValue().openFiles(none);
        OpenFilesEvent two = mock(OpenFilesEvent.class);
        when(two.getFiles()).thenReturn(Arrays.asList(new File("a.txt"), new File("b.txt")));
        open.getValue().openFiles(two);
        verify(app).openFile(new File("a.txt").getAbsolutePath());
        verify(app).openFile(any());

        // a second registration re-installs the handlers, and they still reach the first handler
        OSXApplicationHandler other = mock(OSXApplicationHandler.class);
        // The about captor is reused, so getValue now returns the handler from the second
        // registration, which must still call app.
        verify(register(other)).setAboutHandler(about.capture());
        about.getValue().handleAbout(null);
        verify(app, times(2)).about();
        verifyNoInteractions(other);
    }
}
