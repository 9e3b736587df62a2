/*
 * Callbacks that the adapters call for the desktop's application menu events.
 */
package org.fenririo.macos;

public interface OSXApplicationHandler {
    void quit();

    void about();

    void openFile(String filename);

    void preferences();
}
