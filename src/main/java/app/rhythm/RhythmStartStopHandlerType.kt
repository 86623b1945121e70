/*
 * Has no members; implementing types take on no methods from it.
 */
package app.rhythm

interface RhythmStartStopHandlerType
