/*
 * Yes/no flag with two entries and no fields.
 */
package app.settings7

enum class MidiRecFlag {
    No, Yes
}
