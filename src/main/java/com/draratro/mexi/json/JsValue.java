package com.draratro.mexi.json;

import java.io.Serializable;

/**
 * The JsValue class is the base of all json values. A value converts only to
 * the Java form it has; the others throw UnsupportedOperationException.
 * 
 */
public abstract class JsValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Returns the value as a Java int.
     * 
     * @return int
     */
    public int toJavaInt() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the value as a Java String.
     * 
     * @return String
     */
    public String toJavaString() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the value as a Java String array.
     * 
     * @return String[]
     */
    public String[] toJavaStringArray() {
        throw new UnsupportedOperationException();
    }

}
