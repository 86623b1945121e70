/*
 * Declares no members at all; it serves purely as a type to implement.
 */
package app.metronome

interface MetronomeBeatPanUseCase
