/*
 * Empty interface: no members, so any type can implement it freely.
 */
package app.rhythm

interface RhythmPlayIntroHandlerType
