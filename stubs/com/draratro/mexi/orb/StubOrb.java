package com.draratro.mexi.orb;

import com.draratro.mexi.json.JsArray;
import com.draratro.mexi.json.JsFunction;
import com.draratro.mexi.json.JsNumber;
import com.draratro.mexi.json.JsString;
import com.draratro.mexi.json.JsValue;
import com.draratro.mexi.webapi.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the object request broker and the server behind it. It serves
 * the API versions and method types given to define, and answers each call at
 * once, so it never times out.
 * 
 */
public class StubOrb implements Orb {

    /** The method types of each API version, in the order first defined. */
    private final Map<String, List<JsArray>> versions = new LinkedHashMap<String, List<JsArray>>();

    /**
     * Adds a method to an API version.
     * 
     * @param version String
     * @param method String
     * @param setParams String[]
     * @param getParams String[]
     * @param ret String
     */
    public void define(String version, String method, String[] setParams, String[] getParams, String ret) {
        if (!versions.containsKey(version)) {
            versions.put(version, new ArrayList<JsArray>());
        }
        versions.get(version).add(new JsArray(new JsValue[] {new JsString(method),
            strings(setParams), strings(getParams), new JsString(ret)}));
    }

    /**
     * Answers getVersions and getMethodTypes; anything else ends in ILLEGAL_ARGUMENT.
     * 
     * @param method String
     * @param params JsArray
     * @param timeout int
     * @param result JsFunction
     * @param status JsFunction
     */
    public void send(String method, JsArray params, int timeout, JsFunction result, JsFunction status) {
        Status answer = Status.OK;
        if (method.equals("getVersions")) {
            result.invoke(new JsArray(new JsValue[] {strings(versions.keySet().toArray(new String[0]))}));
        } else if (method.equals("getMethodTypes") && versions.containsKey(params.get(0).toJavaString())) {
            for (JsArray methodType : versions.get(params.get(0).toJavaString())) {
                result.invoke(methodType);
            }
        } else {
            answer = Status.ILLEGAL_ARGUMENT;
        }
        status.invoke(new JsArray(new JsValue[] {new JsNumber(answer.toInt()), new JsString(answer.name())}));
    }

    /**
     * Returns the strings as a json array.
     * 
     * @param strings String[]
     * @return JsArray
     */
    private static JsArray strings(String[] strings) {
        JsArray array = new JsArray(new JsValue[0]);
        for (String string : strings) {
            array.add(new JsString(string));
        }
        return array;
    }

}
