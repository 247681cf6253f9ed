package com.draratro.mexi.webapi;

/**
 * The CloseHandler interface is the handler passed when a client closes.
 * 
 */
public interface CloseHandler extends Callbacks {

}
