package com.draratro.mexi.example;

import com.draratro.mexi.orb.StubOrb;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.CloseHandler;
import com.draratro.mexi.webapi.MethodTypeHandler;
import com.draratro.mexi.webapi.OpenHandler;
import com.draratro.mexi.webapi.VersionHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Example class opens an OrbClient on a StubOrb, asks for its versions and
 * method types, and prints what each handler receives.
 * 
 */
public class Example {

    /**
     * A handler that records, under its name, everything it receives.
     */
    public static class Recorder implements OpenHandler, CloseHandler, VersionHandler, MethodTypeHandler {

        /** The handler name. */
        private final String name;

        /** The list the events are added to. */
        private final List<String> events;

        /**
         * Creates a recorder.
         * 
         * @param name String
         * @param events List
         */
        public Recorder(String name, List<String> events) {
            this.name = name;
            this.events = events;
        }

        /**
         * Returns the handler name.
         * 
         * @return String
         */
        public String getName() {
            return name;
        }

        /**
         * Returns the milliseconds a call may take.
         * 
         * @return int
         */
        public int getTimeoutTime() {
            return 1000;
        }

        /**
         * Records the status.
         * 
         * @param code int
         * @param msg String
         */
        public void handleStatus(int code, String msg) {
            events.add(name + ": status " + code + " " + msg);
        }

        /**
         * Records the open.
         */
        public void handleOpen() {
            events.add(name + ": open");
        }

        /**
         * Records the versions.
         * 
         * @param versions String[]
         */
        public void handleVersions(String[] versions) {
            events.add(name + ": versions " + Arrays.toString(versions));
        }

        /**
         * Records the method type.
         * 
         * @param method String
         * @param setParams String[]
         * @param getParams String[]
         * @param ret String
         */
        public void handleMethodType(String method, String[] setParams, String[] getParams, String ret) {
            events.add(name + ": " + method + " set " + Arrays.toString(setParams)
                    + " get " + Arrays.toString(getParams) + " returns " + ret);
        }

    }

    /**
     * Runs the example.
     * 
     * @param args String[]
     */
    public static void main(String[] args) {
        List<String> events = new ArrayList<String>();
        StubOrb orb = new StubOrb();
        orb.define("1.0", "title", new String[] {"String"}, new String[0], "void");
        orb.define("1.0", "size", new String[0], new String[] {"int"}, "int");
        orb.define("2.0", "title", new String[] {"String", "boolean"}, new String[0], "void");
        OrbClient client = new OrbClient("example", orb);
        client.open(new Recorder("open", events));
        client.getVersions(new Recorder("versions", events));
        client.getMethodTypes("1.0", new Recorder("methods", events));
        client.getMethodTypes("9.9", new Recorder("unknown", events));
        client.close(new Recorder("close", events));
        for (String event : events) {
            System.out.println(event);
        }
    }

}
