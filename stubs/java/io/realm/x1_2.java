/*
 * Stand-in for Realm's RealmAny (obfuscated x1_2), for its value types (a_2): the one the copied
 * operator io.realm.v_2 names.
 */
package io.realm;

public class x1_2 {
    public enum a_2 {
        DECIMAL128
    }
}
