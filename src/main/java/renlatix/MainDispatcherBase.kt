/*
 * Sealed base extending q1_2 and implementing l0_2, so its subclasses are confined to this package
 * and module.
 */
package renlatix

import app.coroutines.l0_2
import app.coroutines.q1_2

internal sealed class MainDispatcherBase : q1_2(), l0_2
