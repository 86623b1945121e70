/*
 * Returns a new version value object with fixed version strings on every call.
 */
package app.platform;

import app.crypto2.AppVersion;

public final class AppVersionProvider {

    public final AppVersion getVersionInfo () {
        return new AppVersion("3.3.2", "1");
    }
}
