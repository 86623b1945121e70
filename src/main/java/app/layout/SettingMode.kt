/*
 * Two modes, Tuning and Volume; EachKeySetting holds one and defaults to Tuning.
 */
package app.layout

enum class SettingMode() {
	Tuning,
	Volume,
	;

	companion object
}
