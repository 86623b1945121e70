/*
 * Declares lookup of a Style either by integer id or by name, each with a nullable result.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.style

import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style

interface StyleRepository {
    fun findStyleById(id: Int): Style?
    fun findStyleByName(name: String): Style?
}
