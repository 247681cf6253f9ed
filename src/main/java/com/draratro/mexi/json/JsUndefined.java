package com.draratro.mexi.json;

/**
 * The JsUndefined class is the single json undefined value.
 * 
 */
public final class JsUndefined extends JsValue {

    private static final long serialVersionUID = 1L;

    /** The single instance. */
    private static final JsUndefined INSTANCE = new JsUndefined();

    /**
     * Hidden, there is a single instance.
     */
    private JsUndefined() {
    }

    /**
     * Returns the single instance.
     * 
     * @return JsUndefined
     */
    public static JsUndefined getInstance() {
        return INSTANCE;
    }

}
