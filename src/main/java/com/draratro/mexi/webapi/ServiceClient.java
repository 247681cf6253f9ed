package com.draratro.mexi.webapi;

/**
 * The ServiceClient interface is a client of a web API service.
 * 
 */
public interface ServiceClient {

    /**
     * Returns the open status of the client.
     * 
     * @return boolean
     */
    boolean isOpen();

    /**
     * Opens the client.
     * 
     * @param openHandler OpenHandler
     * @return int
     */
    int open(OpenHandler openHandler);

    /**
     * Closes the client.
     * 
     * @param closeHandler CloseHandler
     * @return int
     */
    int close(CloseHandler closeHandler);

    /**
     * Returns the name of the client.
     * 
     * @return String
     */
    String getName();

    /**
     * Retrieves the API versions supported by the server.
     * 
     * @param handler VersionHandler
     * @return int
     */
    int getVersions(VersionHandler handler);

    /**
     * Retrieves the method types of a given API version.
     * 
     * @param version String
     * @param handler MethodTypeHandler
     * @return int
     */
    int getMethodTypes(String version, MethodTypeHandler handler);

}
