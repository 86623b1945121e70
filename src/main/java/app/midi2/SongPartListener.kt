/*
 * Declares nothing beyond its own name, so it acts purely as a marker.
 */
package app.midi2

interface SongPartListener
