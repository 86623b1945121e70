/*
 * A marker type with no functions or properties to implement.
 */
package app.midi2

interface RelativeTempoListener
