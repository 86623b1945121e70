/*
 * Two-state flag saying whether the transpose utility is supported.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class UtilityTransposeAbility {
    no,
    yes
}
