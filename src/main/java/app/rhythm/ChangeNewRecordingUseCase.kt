/*
 * Declares no members; implementing it adds no obligations to a type.
 */
package app.rhythm

interface ChangeNewRecordingUseCase
