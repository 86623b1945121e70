/*
 * _8Note is 0 and _16Note is 1; the empty companion object can host extension functions.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class GuideLampLengthValue(rawValue: Int) {
    _8Note(0),
    _16Note(1);

    companion object
}
