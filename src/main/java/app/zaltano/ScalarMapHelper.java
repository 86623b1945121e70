package app.zaltano;

import app.rx.function.i_2;
import app.rx.function.l_2;

import java.util.Objects;

import ze.f_2;

public abstract class ScalarMapHelper {
    // Handles sources that hold a single ready value without a full subscription; returns false for others.
    public static boolean subscribeScalar(Object source, i_2 mapper, ze.d_2 observer) {
        if (!(source instanceof l_2)) {
            return false;
        }

        Object value;
        f_2 target;
        try {
            value = ((l_2) source).get();
            // A null value skips the mapper and goes to df.b_2.a.
            if (value != null) {
                target = (f_2) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
            } else {
                target = null;
            }
        } catch (Throwable ex) {
            bf.a_2.b(ex);
            df.b_2.c(ex, observer);
            // Returns true even on failure, since the observer has already been handled by
            // df.b_2.c.
            return true;
        }

        if (target == null) {
            df.b_2.a(observer);
        } else {
            target.b(observer);
        }
        return true;
    }
}
