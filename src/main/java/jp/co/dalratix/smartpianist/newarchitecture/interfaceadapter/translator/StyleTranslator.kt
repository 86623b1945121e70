/*
 * Defines a contract that maps a Style to a path string.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.translator

import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style

interface StyleTranslator {
    fun findPath(style: Style): String
}
