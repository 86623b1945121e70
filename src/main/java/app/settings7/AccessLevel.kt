/*
 * Three choices at ordinals 0 to 2: No, then Full, then Limited.
 */
package app.settings7

enum class AccessLevel {
    No, Full, Limited
}
