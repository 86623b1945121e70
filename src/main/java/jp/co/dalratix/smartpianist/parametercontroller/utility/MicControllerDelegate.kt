/*
 * Declares an empty callback type for microphone controller events.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

interface MicControllerDelegate
