/*
 * Forwards the desktop's About, Preferences, Quit and open-file requests, through java.awt.Desktop
 * handlers, to one shared OSXApplicationHandler.
 */
package org.fenririo.macos;

import java.awt.Desktop;
import java.io.File;
import java.util.List;

class OSXAdapter10 {

    private static OSXAdapter10 instance;

    private final OSXApplicationHandler app;

    private OSXAdapter10(OSXApplicationHandler inApp) {
        this.app = inApp;
    }

    public static void registerMacOSXApplication(OSXApplicationHandler inApp) {
        // Only the first registration creates the instance, so later calls re-install the handlers
        // but still reach the first handler object.
        if (instance == null) {
            instance = new OSXAdapter10(inApp);
        }

        Desktop desktop = Desktop.getDesktop();
        desktop.setAboutHandler(e -> instance.app.about());
        desktop.setPreferencesHandler(e -> instance.app.preferences());
        desktop.setQuitHandler((e, r) -> instance.app.quit());
        // only the first of the opened files is passed on
        desktop.setOpenFileHandler(e -> {
            List<File> files = e.getFiles();
            // An empty file list calls nothing.
            if (!files.isEmpty()) {
                instance.app.openFile(files.get(0).getAbsolutePath());
            }
        });
    }


}
