package com.draratro.mexi.json;

/**
 * The JsNumber class is a json number value holding an int.
 * 
 */
public class JsNumber extends JsValue {

    private static final long serialVersionUID = 1L;

    /** The number. */
    private final int value;

    /**
     * Creates a json number.
     * 
     * @param value int
     */
    public JsNumber(int value) {
        this.value = value;
    }

    /**
     * Returns the number.
     * 
     * @return int
     */
    public int toJavaInt() {
        return value;
    }

}
