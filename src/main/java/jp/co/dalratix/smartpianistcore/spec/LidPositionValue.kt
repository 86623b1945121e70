/*
 * Maps three lid positions to numbers that run opposite to ordinal: Close is ordinal 0 but
 * rawValue 2.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class LidPositionValue(val rawValue: Int)
{
    Close(2),
    Half(1),
    Full(0)
}
