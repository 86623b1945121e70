package app.autofire;

import ze.o_2;

public interface StateSource {
    o_2 currentState();
}
