package com.draratro.mexi.json;

/**
 * The JsString class is a json string value.
 * 
 */
public class JsString extends JsValue {

    private static final long serialVersionUID = 1L;

    /** The string. */
    private final String value;

    /**
     * Creates a json string.
     * 
     * @param value String
     */
    public JsString(String value) {
        this.value = value;
    }

    /**
     * Returns the string.
     * 
     * @return String
     */
    public String toJavaString() {
        return value;
    }

}
