package com.draratro.mexi.webapi;

/**
 * The Callbacks interface is the base of all handlers of a client call.
 * 
 */
public interface Callbacks {

    /**
     * Returns the name the handler's callbacks are registered under.
     * 
     * @return String
     */
    String getName();

    /**
     * Returns the milliseconds a call may take.
     * 
     * @return int
     */
    int getTimeoutTime();

    /**
     * Receives the status that ends a call.
     * 
     * @param code int
     * @param msg String
     */
    void handleStatus(int code, String msg);

}
