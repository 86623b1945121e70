/*
 * Declares an empty final class that implements io.realm.internal.i_2.b_2.
 */
package io.realm;

public final class v1_2 implements io.realm.internal.i_2.b_2 {}
