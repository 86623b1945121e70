package app.repository;

import io.realm.CompactOnLaunchCallback;

public final class RealmCompactPolicy implements CompactOnLaunchCallback {
    public final int baseSize = 1048576;
    /**
     * Held per instance, so every new policy object forces one more compaction.
     */
    public boolean firstLaunch = true;

    // Compacts once on the first launch, afterwards only when the file is at least 300 MiB and less than half of it is used.
    @Override
    public boolean shouldCompact(long totalBytes, long usedBytes) {
        if (this.firstLaunch) {
            this.firstLaunch = false;
            return true;
        }
        // 1048576 * 300 = 314,572,800 bytes, and the int product cannot overflow.
        if (totalBytes < this.baseSize * 300) {
            return false;
        }
        return ((double) usedBytes) / ((double) totalBytes) < 0.5d;
    }
}
