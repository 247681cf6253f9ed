package com.draratro.mexi.json;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The JsArray class is a growable json array of values.
 * 
 */
public class JsArray extends JsValue {

    private static final long serialVersionUID = 1L;

    /** The values of the array. */
    private final List<JsValue> values;

    /**
     * Creates an array holding a copy of the provided values.
     * 
     * @param values JsValue[]
     */
    public JsArray(JsValue[] values) {
        this.values = new ArrayList<JsValue>(Arrays.asList(values));
    }

    /**
     * Returns the number of values.
     * 
     * @return int
     */
    public int length() {
        return values.size();
    }

    /**
     * Returns the value at the provided index.
     * 
     * @param index int
     * @return JsValue
     */
    public JsValue get(int index) {
        return values.get(index);
    }

    /**
     * Appends the provided value.
     * 
     * @param value JsValue
     */
    public void add(JsValue value) {
        values.add(value);
    }

    /**
     * Returns each value converted with toJavaString.
     * 
     * @return String[]
     */
    public String[] toJavaStringArray() {
        String[] strings = new String[values.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = values.get(i).toJavaString();
        }
        return strings;
    }

}
