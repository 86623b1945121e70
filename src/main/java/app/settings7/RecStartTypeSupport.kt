/*
 * Binary support value without fields, No first.
 */
package app.settings7

enum class RecStartTypeSupport {
    No, Yes
}
