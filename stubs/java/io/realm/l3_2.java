/*
 * Stand-in for Realm's type selector of a dictionary's values (obfuscated l3_2): the copied map
 * value operators (e3_2, w0_2) only hand it to their base class.
 */
package io.realm;

public class l3_2 {
}
