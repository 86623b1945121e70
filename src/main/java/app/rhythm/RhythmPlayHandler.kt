/*
 * Declares no members, so implementing it requires no methods at all.
 */
package app.rhythm

interface RhythmPlayHandler
