/*
 * Checks OrbClient against a StubOrb, which answers each send at once by invoking the result
 * function and then the status function. Every handler event therefore lands in the shared list
 * before the client method returns. JUnit builds fresh fields for each test, and define runs first
 * to load versions 1.0 and 2.0, so tests can compare the full event trace in order.
 */
package com.draratro.mexi.orb.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draratro.mexi.example.Example.Recorder;
import com.draratro.mexi.json.JsArray;
import com.draratro.mexi.json.JsFunction;
import com.draratro.mexi.json.JsUndefined;
import com.draratro.mexi.json.JsValue;
import com.draratro.mexi.orb.StubOrb;
import com.draratro.mexi.webapi.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Tests the jobs of an OrbClient on a StubOrb.
 * 
 */
public class OrbClientTest {

    /**
     * All Recorders in a test add to this one list, so its order is the order the callbacks fired.
     */
    private final List<String> events = new ArrayList<String>();
    private final StubOrb orb = new StubOrb();
    private final OrbClient client = new OrbClient("client", orb);

    @Before
    public void define() {
        // Definition order sets the reply order: versions come back as [1.0, 2.0], and 1.0's
        // method types as title then size.
        orb.define("1.0", "title", new String[] {"String"}, new String[0], "void");
        orb.define("1.0", "size", new String[0], new String[] {"int"}, "int");
        orb.define("2.0", "title", new String[0], new String[0], "void");
    }

    @Test
    public void opensOnceAndCloses() {
        Recorder opener = new Recorder("opener", events);
        assertEquals(Status.OK.toInt(), client.open(opener));
        assertTrue(client.isOpen());
        // A second open on an open client is refused, and the event list still holds a single open
        // entry.
        assertEquals(Status.ILLEGAL_STATE.toInt(), client.open(opener));
        assertEquals(Status.OK.toInt(), client.close(opener));
        assertFalse(client.isOpen());
        assertEquals(Status.ILLEGAL_STATE.toInt(), client.getVersions(new Recorder("versions", events)));
        assertEquals(Arrays.asList("opener: open"), events);
    }

    @Test
    public void getsVersionsInOrder() {
        // With a null handler, OrbClient.open skips the result callback, so nothing is recorded.
        client.open(null);
        assertEquals(Status.OK.toInt(), client.getVersions(new Recorder("versions", events)));
        // Status code 0 is OK, because Status.toInt returns the ordinal.
        assertEquals(Arrays.asList("versions: versions [1.0, 2.0]", "versions: status 0 OK"), events);
        assertEquals(Status.ILLEGAL_ARGUMENT.toInt(), client.getVersions(null));
    }

    @Test
    public void getsMethodTypesOfAVersion() {
        client.open(null);
        Recorder methods = new Recorder("methods", events);
        assertEquals(Status.OK.toInt(), client.getMethodTypes("1.0", methods));
        // Version 9.9 was never defined, so StubOrb sends no result, only status 1
        // ILLEGAL_ARGUMENT.
        client.getMethodTypes("9.9", methods);
        assertEquals(Arrays.asList("methods: title set [String] get [] returns void",
                "methods: size set [] get [int] returns int", "methods: status 0 OK",
                "methods: status 1 ILLEGAL_ARGUMENT"), events);
        assertEquals(Status.ILLEGAL_ARGUMENT.toInt(), client.getMethodTypes(null, methods));
    }

    @Test
    public void registersAndUnregistersCallbacks() {
        JsFunction status = new JsFunction() {
            private static final long serialVersionUID = 1L;

            public JsValue invoke(JsArray params) {
                events.add("code " + params.get(0).toJavaInt());
                return JsUndefined.getInstance();
            }
        };
        assertEquals(Status.OK, client.register("status", status));
        assertTrue(client.contains("status"));
        client.open(null);
        // call only checks the open state, so it returns OK; the failure for the unknown method
        // arrives through the status callback instead.
        assertEquals(Status.OK, client.call("unknown", OrbAbstractClient.NO_PARAMS, 1000, "none", "status"));
        assertEquals(Arrays.asList("code " + Status.ILLEGAL_ARGUMENT.toInt()), events);
        assertEquals(Status.OK, client.unregister("status"));
        assertFalse(client.contains("status"));
        // register must refuse these names, including null and the empty string.
        for (String name : new String[] {"onOpen", "onClose", null, ""}) {
            assertEquals(Status.ILLEGAL_ARGUMENT, client.register(name, status));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAnEmptyName() {
        new OrbClient("", orb);
    }

}
