package com.draratro.mexi.webapi;

/**
 * The VersionHandler interface receives the API versions of the server.
 * 
 */
public interface VersionHandler extends Callbacks {

    /**
     * Receives the API versions.
     * 
     * @param versions String[]
     */
    void handleVersions(String[] versions);

}
