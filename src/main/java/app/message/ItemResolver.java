package app.message;

import app.model2.SimpleMessage;

import ze.b_2;

public interface ItemResolver {
    /**
     * The message's type argument is unconstrained, and any SimpleMessage is accepted.
     */
    public abstract b_2 resolve(SimpleMessage<?> simpleMessage);
}
