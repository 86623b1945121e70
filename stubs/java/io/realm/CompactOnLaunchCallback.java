/*
 * Stand-in for Realm's io.realm.CompactOnLaunchCallback: decides from a Realm file's sizes whether
 * to compact it when it is opened. The in-memory stand-in has no file to compact.
 */
package io.realm;

public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
