/*
 * Marker interface with no members; implementing it adds no methods.
 */
package app.midi2;

public interface CompletionCallback {

}
