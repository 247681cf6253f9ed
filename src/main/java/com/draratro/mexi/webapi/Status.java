package com.draratro.mexi.webapi;

/**
 * The Status enum holds the results of client calls and the codes that
 * status handlers receive.
 * 
 */
public enum Status {

    /** The call succeeded. */
    OK,
    /** An argument was refused. */
    ILLEGAL_ARGUMENT,
    /** The client was in the wrong state. */
    ILLEGAL_STATE;

    /**
     * Returns the status code, the position of the status in this list.
     * 
     * @return int
     */
    public int toInt() {
        return ordinal();
    }

}
