package com.draratro.mexi.orb;

import com.draratro.mexi.json.JsArray;
import com.draratro.mexi.json.JsFunction;

/**
 * The Orb interface is the object request broker a client sends its calls
 * through.
 * 
 */
public interface Orb {

    /**
     * Has the server run the method; it invokes the result function once per
     * result, then the status function once with a code and a message.
     * 
     * @param method String
     * @param params JsArray
     * @param timeout int
     * @param result JsFunction
     * @param status JsFunction
     */
    void send(String method, JsArray params, int timeout, JsFunction result, JsFunction status);

}
