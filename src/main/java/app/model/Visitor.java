/*
 * Declares one callback that receives a single pbandk message and returns nothing.
 */
package app.model;

import pbandk.Message;

public interface Visitor {
    public void onEvent(Message message);
}
