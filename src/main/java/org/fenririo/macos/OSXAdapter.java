package org.fenririo.macos;

public class OSXAdapter {

    /**
     * Hands the handler to the macOS application menu: through Apple's API on Java 8 and older,
     * through java.awt.Desktop on newer Java. Elsewhere than on macOS nothing is registered.
     *
     * @param inApp A reference to an object that implements OSXApplicationHandler
     */
    public static void registerMacOSXApplication(OSXApplicationHandler inApp) {
        // Off macOS, return before touching either adapter.
        if (!System.getProperty("os.name").startsWith("Mac")) return;
        // Only Java 8 and older report a version starting with "1.", such as "1.8".
        if (System.getProperty("java.specification.version").startsWith("1.")) {
            OSXAdapter8.registerMacOSXApplication(inApp);
        } else {
            OSXAdapter10.registerMacOSXApplication(inApp);
        }
    }
}
