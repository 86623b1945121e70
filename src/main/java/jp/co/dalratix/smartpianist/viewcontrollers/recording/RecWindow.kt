/*
 * Names four recording window states, from none through confirm, as plain enum constants.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

enum class RecWindow {
	none,
	standby,
	recording,
	confirm,
}
