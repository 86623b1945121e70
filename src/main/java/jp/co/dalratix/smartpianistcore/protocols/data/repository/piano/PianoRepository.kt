/*
 * Declares PianoRepository as an interface with no members of its own.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.piano

interface PianoRepository
