package com.draratro.mexi.json;

/**
 * The JsFunction class is a json value that can be invoked.
 * 
 */
public abstract class JsFunction extends JsValue {

    private static final long serialVersionUID = 1L;

    /**
     * Invokes the function with the provided parameters.
     * 
     * @param params JsArray
     * @return JsValue
     */
    public abstract JsValue invoke(JsArray params);

}
