/*
 * Marker interface with no members, implemented by VoiceInitialValueGetter.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

interface VoiceInitialValueGettable
