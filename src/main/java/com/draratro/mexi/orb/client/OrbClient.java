package com.draratro.mexi.orb.client;

import com.draratro.mexi.json.JsArray;
import com.draratro.mexi.orb.Orb;
import com.draratro.mexi.webapi.OpenHandler;
import com.draratro.mexi.webapi.Status;

/**
 * The OrbClient class is a service client that sends its calls through an
 * Orb, naming the registered callbacks that receive the answers.
 * 
 */
public class OrbClient extends OrbAbstractClient {

    /** The broker the calls are sent through. */
    private final Orb orb;

    /**
     * Creates a client.
     * 
     * @param name String
     * @param orb Orb
     */
    public OrbClient(String name, Orb orb) {
        setName(name);
        this.orb = orb;
    }

    /**
     * Sends the call through the orb, if the client is open.
     * 
     * @param method String
     * @param params JsArray
     * @param timeout int
     * @param resultHandlerId String
     * @param statusHandlerId String
     * @return Status
     */
    public Status call(String method, JsArray params, int timeout,
                       String resultHandlerId, String statusHandlerId) {
        if (!isOpen) {
            return Status.ILLEGAL_STATE;
        }
        orb.send(method, params, timeout, registry.get(resultHandlerId), registry.get(statusHandlerId));
        return Status.OK;
    }

    /**
     * Opens the client and runs the open handler's result callback.
     * 
     * @param openHandler OpenHandler
     * @return int
     */
    public int open(OpenHandler openHandler) {
        int status = super.open(openHandler);
        if (status == Status.OK.toInt() && openHandler != null) {
            registry.get(openHandler.getName() + "#R").invoke(NO_PARAMS);
        }
        return status;
    }

}
