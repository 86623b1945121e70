/*
 * Runs an action whose only declared checked exception is InterruptedException.
 */
package app.rx.function;

public interface ThrowingRunnable {
    void run() throws InterruptedException;
}
