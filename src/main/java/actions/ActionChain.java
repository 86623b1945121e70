package actions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ze.b_2;

public interface ActionChain {
    /**
     * input is an Object, so any value passes. The three callbacks are raw function types.
     */
    b_2 chainAction(b_2 action, Object input, Function1 condition, Function2 onSuccess, Function1 onError);
}
