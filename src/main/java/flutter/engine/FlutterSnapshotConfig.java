/*
 * Immutable holder of snapshot and asset settings whose file-name fields fall back to fixed
 * defaults when passed null.
 */
package flutter.engine;

public final class FlutterSnapshotConfig {
    public final String appLibraryName;
    public final String vmSnapshotName;
    public final String isolateSnapshotName;
    public final String assetsDirName;
    public final String bundlePath;
    public final String extraArgs;
    public final boolean enabled;

    /**
     * Parameter order differs from field order: extraArgs comes before bundlePath, so callers must
     * pass them in that sequence.
     */
    public FlutterSnapshotConfig(String appLibraryName, String vmSnapshotName, String isolateSnapshotName,
                                 String assetsDirName, String extraArgs, String bundlePath, boolean enabled) {
        this.appLibraryName = appLibraryName != null ? appLibraryName : "libapp.so";
        this.vmSnapshotName = vmSnapshotName != null ? vmSnapshotName : "vm_snapshot_data";
        this.isolateSnapshotName = isolateSnapshotName != null ? isolateSnapshotName : "isolate_snapshot_data";
        this.assetsDirName = assetsDirName != null ? assetsDirName : "flutter_assets";
        // Only bundlePath stays null when passed null, so readers must check it; extraArgs becomes
        // an empty string instead.
        this.bundlePath = bundlePath;
        this.extraArgs = (extraArgs != null ? extraArgs : "");
        this.enabled = enabled;
    }
}
