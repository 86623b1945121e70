/*
 * Contract for any object that exposes a long reference value through getRef.
 */
package app.audioengine;

public interface Referenced {
  long getRef();
}
