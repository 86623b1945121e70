/*
 * Declares no methods, so implementing it adds only a type and no behaviour.
 */
package app.usecase3;

public interface Placeholder {
}
