package org.fenririo.macos;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

class OSXAdapter8 extends ApplicationAdapter {
    // pseudo-singleton model
    private static OSXAdapter8 theAdapter;
    // OSXApplicationHandler object: methods of that object will be called
    private final OSXApplicationHandler mainApp;
    private static Application theApplication;

    private OSXAdapter8(OSXApplicationHandler inApp) {
        this.mainApp = inApp;
    }

    public void handleOpenFile(ApplicationEvent ae) {
        checkError();
        ae.setHandled(true);
        mainApp.openFile(ae.getFilename());
    }

    // Handle About
    public void handleAbout(ApplicationEvent ae) {
        checkError();
        ae.setHandled(true);
        mainApp.about();
    }

    // Handle Preferences
    public void handlePreferences(ApplicationEvent ae) {
        checkError();
        ae.setHandled(true);
        mainApp.preferences();
    }

    // Handle Quit
    public void handleQuit(ApplicationEvent ae) {
        checkError();
        // Leaving the event unhandled stops the system quit, so the handler decides whether to
        // exit.
        ae.setHandled(false); // cancels ⌘Q with menu
        mainApp.quit();
    }

    /**
     * Every event handler runs this first, so a missing handler fails loudly instead of being
     * marked handled.
     */
    private void checkError() {
        if (mainApp == null) throw new IllegalStateException("OSXApp instance detached from listener");
    }

    /**
     * The main entry method for this helper class
     *
     * @param inApp A reference to an object that implements OSXApplicationHandler
     */
    public static void registerMacOSXApplication(OSXApplicationHandler inApp) {
        // Later calls reuse the first adapter and ignore their argument, yet add it as a listener
        // again.
        if (theAdapter == null) theAdapter = new OSXAdapter8(inApp);

        getApplication().addApplicationListener(theAdapter);
        getApplication().setEnabledPreferencesMenu(true);
    }

    /**
     * Synchronized so concurrent registrations share a single Application object.
     */
    private static synchronized Application getApplication() {
        if (theApplication == null) {
            theApplication = new Application();
        }
        return theApplication;
    }
}
