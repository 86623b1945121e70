package app.usecase2;

/**
 * Empty interface, so implementing it adds a type but no methods.
 */
public interface ControlMarkerEb {
}
