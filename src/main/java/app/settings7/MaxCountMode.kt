/*
 * Three entries at ordinals 0 to 2: No, then Max40, then Max127.
 */
package app.settings7

enum class MaxCountMode {
    No, Max40, Max127
}
