package actions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.Completable;

public interface ActionChain {
    /**
     * input is an Object, so any value passes. The three callbacks are raw function types.
     */
    Completable chainAction(Completable action, Object input, Function1 condition, Function2 onSuccess, Function1 onError);
}
