/*
 * A memberless marker type that implementing classes can declare.
 */
package app.metronome

interface Volume
