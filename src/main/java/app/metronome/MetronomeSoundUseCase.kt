/*
 * An empty interface: a named type with no operations or properties.
 */
package app.metronome

interface MetronomeSoundUseCase
