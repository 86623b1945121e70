/*
 * Stand-in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException: a second object with
 * a primary key value that a stored object already has.
 */
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
