package com.draratro.mexi.webapi;

/**
 * The MethodTypeHandler interface receives the method types of an API version.
 * 
 */
public interface MethodTypeHandler extends Callbacks {

    /**
     * Receives the types of one method.
     * 
     * @param method String
     * @param setParams String[]
     * @param getParams String[]
     * @param ret String
     */
    void handleMethodType(String method, String[] setParams, String[] getParams, String ret);

}
