package com.draratro.mexi.webapi;

/**
 * The OpenHandler interface is told when a client opens.
 * 
 */
public interface OpenHandler extends Callbacks {

    /**
     * Called when the client opens.
     */
    void handleOpen();

}
