/*
 * Stand-in for a Realm library internal (obfuscated i_2): its member interface b_2, which the copied
 * library class io.realm.v1_2 implements, declares nothing that anything calls.
 */
package io.realm.internal;

public interface i_2 {
    interface b_2 {
    }
}
