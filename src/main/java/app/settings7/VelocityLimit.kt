/*
 * Three states, No, Max10 or Max80, with ordinals 0, 1 and 2.
 */
package app.settings7

enum class VelocityLimit {
    No, Max10, Max80
}
