/*
 * A single no-argument boolean check that a lambda can implement.
 */
package app.dialog;

public interface Condition2 {
    boolean check();
}
