/*
 * Provides three synchronous boolean checks, each taking a url string.
 */
package app.usecase3;

public interface StringChecker {
    boolean isSupported(String url);
    boolean canHandle(String url);
    boolean matches(String url);
}
