/*
 * Has no members; implementers gain only this type, not any behaviour.
 */
package app.midi2

interface MidiSongTempoObserver
