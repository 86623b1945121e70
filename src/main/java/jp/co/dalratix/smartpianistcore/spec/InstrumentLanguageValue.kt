/*
 * Languages numbered 0–5 through the constructor only; the empty companion can host extensions.
 */
package jp.co.dalratix.smartpianistcore.spec

enum class InstrumentLanguageValue(rawValue: Int) {
    English(0),
    Japanese(1),
    German(2),
    French(3),
    Spanish(4),
    Italian(5);

    companion object
}
