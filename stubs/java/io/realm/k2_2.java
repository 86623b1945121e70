/*
 * Stand-in for Realm's entry set of a dictionary (obfuscated k2_2), for its iterator types (k_2):
 * the value types of the copied map value operators (e3_2, w0_2).
 */
package io.realm;

public class k2_2 {
    public enum k_2 {
        SHORT, INTEGER
    }
}
