/*
 * Declares nothing; it only marks types that choose to implement it.
 */
package app.rhythm

interface RhythmTypeObserver
