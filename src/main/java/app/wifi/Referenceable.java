/*
 * Exposes a long reference through getRef; the audio node interfaces extend it.
 */
package app.wifi;

public interface Referenceable {
    long getRef();
}
