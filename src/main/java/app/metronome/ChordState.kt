/*
 * A marker interface with no members, so implementers share only the type.
 */
package app.metronome

interface ChordState
