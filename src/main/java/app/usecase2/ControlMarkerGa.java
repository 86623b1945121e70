package app.usecase2;

/**
 * Declares no members, so it works only as a type that classes can implement.
 */
public interface ControlMarkerGa {
}
