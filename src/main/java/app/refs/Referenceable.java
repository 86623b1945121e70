/*
 * Gives implementers a single long reference value through getRef.
 */
package app.refs;

public interface Referenceable {
    long getRef();
}
