/*
 * Empty interface, so implementing it adds a type but no methods.
 */
package app.usecase2;

public interface ControlMarkerAb {
}
