/*
 * Stand-in for Realm's io.realm.internal.OsMap, the native map of a dictionary field: the copied map
 * value operators (io.realm.e3_2, w0_2) only hand it to their base class.
 */
package io.realm.internal;

public class OsMap {
}
