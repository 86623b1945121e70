/*
 * Declares an empty class with no constructor parameters, members or behaviour.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

class VoiceSetParameterCreator
