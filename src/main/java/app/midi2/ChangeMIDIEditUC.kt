/*
 * An empty marker interface; it declares a type and nothing else.
 */
package app.midi2

interface ChangeMIDIEditUC
