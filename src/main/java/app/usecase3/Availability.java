/*
 * Answers with no arguments, synchronously through isAvailable, whether something is available.
 */
package app.usecase3;

public interface Availability {
    boolean isAvailable();
}
