/*
 * A two-state no or yes answer for the RegistScreen ability.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class RegistScreenAbility {
    no,
    yes,
}
