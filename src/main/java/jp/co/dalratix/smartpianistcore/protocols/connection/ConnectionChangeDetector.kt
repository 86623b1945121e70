/*
 * Declares a stream that emits one ConnectionChangeEvent per connection change.
 */
package jp.co.dalratix.smartpianistcore.protocols.connection

import io.reactivex.Observable

interface ConnectionChangeDetector {
    fun observeChanges(): Observable<ConnectionChangeEvent>
}
