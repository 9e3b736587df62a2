/*
 * Drives the Java 8 registration path by faking os.name and java.specification.version and mocking
 * every constructed com.apple.eawt.Application. It captures the ApplicationListener added to that
 * Application and fires about, preferences, open-file and quit events at it, checking each event's
 * handled flag and the matching handler call. A second registration must reuse the same
 * Application and listener, which still call the first handler.
 */
package org.fenririo.macos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.*;

import java.util.ArrayList;
import java.util.List;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationEvent;
import com.apple.eawt.ApplicationListener;
import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;

/** The Java 8 path: a mocked com.apple.eawt.Application stands in for macOS. */
class OSXAdapter8Test {
    /**
     * Collects the mocked Application instances across both register calls, so the test can count
     * how many were constructed.
     */
    private final List<Application> made = new ArrayList<>();

    /**
     * Both system properties are restored in finally even if registration throws; constructions
     * are recorded before the mock closes.
     */
    private void register(OSXApplicationHandler handler) {
        String osName = System.getProperty("os.name");
        String version = System.getProperty("java.specification.version");
        System.setProperty("os.name", "Mac OS X");
        System.setProperty("java.specification.version", "1.8");
        try (MockedConstruction<Application> applications = mockConstruction(Application.class)) {
            OSXAdapter.registerMacOSXApplication(handler);
            made.addAll(applications.constructed());
        } finally {
            System.setProperty("os.name", osName);
            System.setProperty("java.specification.version", version);
        }
    }

    private static ApplicationEvent event(String filename) {
        ApplicationEvent event = mock(ApplicationEvent.class);
        when(event.getFilename()).thenReturn(filename);
        return event;
    }

    @Test
    void menuAndOpenFileEventsReachTheFirstHandler() {
        OSXApplicationHandler app = mock(OSXApplicationHandler.class);
        register(app);
        assertEquals(1, made.size());
        Application application = made.get(0);
        verify(application).setEnabledPreferencesMenu(true);
        ArgumentCaptor<ApplicationListener> listener = ArgumentCaptor.captor();
        verify(application).addApplicationListener(listener.capture());

        ApplicationEvent about = event(null);
        listener.getValue().handleAbout(about);
        verify(about).setHandled(true);
        verify(app).about();
        ApplicationEvent preferences = event(null);
        listener.getValue().handlePreferences(preferences);
        verify(preferences).setHandled(true);
        verify(app).preferences();
        ApplicationEvent open = event("/tmp/a.txt");
        listener.getValue().handleOpenFile(open);
        verify(open).setHandled(true);
        verify(app).openFile("/tmp/a.txt");
        // Unlike the other three events, quit is marked not handled with setHandled(false), yet
        // quit() is still called.
        ApplicationEvent quit = event(null);
        listener.getValue().handleQuit(quit);
        verify(quit).setHandled(false);
        verify(app).quit();

        // a second registration adds the same listener again, and it still reaches the first handler
        OSXApplicationHandler other = mock(OSXApplicationHandler.class);
        register(other);
        // The count stays at one, so the second registration constructs no new Application and
        // instead adds a listener to the existing one.
        assertEquals(1, made.size());
        verify(application, times(2)).addApplicationListener(listener.capture());
        // The first and latest captured listeners are the same object, so the reused listener
        // keeps calling app and never other.
        assertSame(listener.getAllValues().get(0), listener.getValue());
        listener.getValue().handleAbout(event(null));
        verify(app, times(2)).about();
        verifyNoInteractions(other);
    }
}
