/*
 * Stand-in for Realm's io.realm.exceptions.RealmFileException: a Realm file that can't be made or
 * written.
 */
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String message) {
        super(message);
    }
}
