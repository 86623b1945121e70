/*
 * Marker interface with no members; it adds nothing an implementer must provide.
 */
package app.rhythm

interface RhythmPlayEndingHandlerType
