package com.draratro.mexi.orb.client;

import com.draratro.mexi.json.JsArray;
import com.draratro.mexi.json.JsFunction;
import com.draratro.mexi.json.JsString;
import com.draratro.mexi.json.JsUndefined;
import com.draratro.mexi.json.JsValue;
import com.draratro.mexi.webapi.Callbacks;
import com.draratro.mexi.webapi.CloseHandler;
import com.draratro.mexi.webapi.MethodTypeHandler;
import com.draratro.mexi.webapi.OpenHandler;
import com.draratro.mexi.webapi.ServiceClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.VersionHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The OrbAbstractClient class is an abstract class that implements the
 * com.draratro.mexi.webapi.ServiceClient interface.
 * 
 */
public abstract class OrbAbstractClient implements ServiceClient {

    /** Parameter representing no parameters. */
    protected static final JsArray NO_PARAMS = new JsArray(new JsValue[0]);

    /** Holds the open status of the client. */
    protected boolean isOpen = false;

    /** The client name. */
    protected String clientName = null;

    /** Map holding the registered callback functions by name. */
    protected Map<String, JsFunction> registry = new HashMap<String, JsFunction>();

    /**
     * Performs the RPC send call.
     * 
     * @param method String
     * @param params JsArray
     * @param timeout int
     * @param resultHandlerId String
     * @param statusHandlerId String
     * @return Status
     */
    public abstract Status call(String method, JsArray params, int timeout,
                                String resultHandlerId, String statusHandlerId);

    /**
     * Returns the open status of the client.
     * 
     * @return boolean
     */
    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Set the open status to true.
     * 
     * @param openHandler OpenHandler
     */
    public int open(OpenHandler openHandler) {
        // If either registration fails, the client stays closed, and any entry already added stays
        // in the registry.
        if (!isOpen) {
            if (openHandler != null) {
                Status status = registerOpenHandler(openHandler);
                if (status != Status.OK) {
                    return status.toInt();
                }
                status = registerStatusHandler(openHandler);
                if (status != Status.OK) {
                    return status.toInt();
                }
            }
            this.isOpen = true;
            return Status.OK.toInt();
        }
        // A second open while already open is refused and registers nothing.
        return Status.ILLEGAL_STATE.toInt();
    }

    /**
     * Set the open status to false.
     * 
     * @param closeHandler CloseHandler
     */
    public int close(CloseHandler closeHandler) {
        // Closing an already closed client also returns OK.
        if (isOpen) {
            isOpen = false;
        }
        return Status.OK.toInt();
    }

    /**
     * Returns the name of the client.
     * 
     * @return String
     */
    public String getName() {
        return this.clientName;
    }

    /**
     * Set the name of the client.
     * 
     * @param name String
     */
    protected void setName(String name) {
        // Null or empty names are refused so that getName never switches back to null once set.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException();
        }
        this.clientName = name;
    }

    /**
     * Returns true if there is a registry matching the provided callback name
     * 
     * @param callbackName String
     * @return boolean
     */
    public boolean contains(String callbackName) {
        // Empty and null names are never keys, because register rejects them.
        if (callbackName == null || callbackName.length() == 0) {
            return false;
        }
        return registry.containsKey(callbackName);
    }

    /**
     * Stores the provided callback in the registry.
     * 
     * @param callbackName String
     * @param callbackFuncJs JsFunction
     */
    public Status register(String callbackName, JsFunction callbackFuncJs) {
        if (callbackName == null || callbackName.length() == 0
                || callbackFuncJs == null) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // Only these exact names are reserved; suffixed keys like "onOpen#R" still pass.
        if (callbackName.equals("onOpen") || callbackName.equals("onClose")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        registry.put(callbackName, callbackFuncJs);
        return Status.OK;
    }

    /**
     * Removes the provided callback from the registry.
     * 
     * @param callbackName String
     */
    public Status unregister(String callbackName) {
        if (callbackName == null || callbackName.length() == 0) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (callbackName.equals("onOpen") || callbackName.equals("onClose")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        registry.remove(callbackName);
        return Status.OK;
    }

    /**
     * Registers the status handler of the callbacks with the registry
     * 
     * @param callbacks Callbacks
     */
    public Status registerStatusHandler(final Callbacks callbacks) {
        String name = callbacks.getName();
        // A name that already has a "#S" entry keeps its earlier function, so a second handler
        // with the same name is never bound.
        if (contains(name + "#S")) {
            return Status.OK;
        }

        // Both values are read only when exactly two parameters arrive, a code then a message; any
        // other count is dropped without calling the handler.
        JsFunction jsCallback = new JsFunction() {
            private static final long serialVersionUID = 1L;

            public JsValue invoke(JsArray params) {
                if (params != null && params.length() == 2) {
                    int code = params.get(0).toJavaInt();
                    String msg = params.get(1).toJavaString();
                    callbacks.handleStatus(code, msg);
                }
                return JsUndefined.getInstance();
            }
        };

        return register(name + "#S", jsCallback);
    }

    /**
     * Registers the VersionHandler signature with the registry
     * 
     * @param handler VersionHandler
     */
    protected Status registerVersionHandler(final VersionHandler handler) {
        String name = handler.getName();
        // Version, method-type and open handlers all share the "#R" suffix, so whichever registers
        // a name first keeps that key and later ones get OK without being bound.
        if (contains(name + "#R")) {
            return Status.OK;
        }

        JsFunction jsCallback = new JsFunction() {
            private static final long serialVersionUID = 1L;

            public JsValue invoke(JsArray params) {
                // Only a single array parameter is accepted; other counts skip the handler.
                if (params != null && params.length() == 1) {
                    String[] versions = params.get(0).toJavaStringArray();
                    handler.handleVersions(versions);
                }
                return JsUndefined.getInstance();
            }
        };

        return register(name + "#R", jsCallback);
    }

    /**
     * Registers the MethodTypeHandler signature with the registry
     * 
     * @param handler MethodTypeHandler
     */
    protected Status registerMethodTypeHandler(final MethodTypeHandler handler) {
        String name = handler.getName();
        if (contains(name + "#R")) {
            return Status.OK;
        }

        // Expects four parameters in order: method name, set parameter types, get parameter types,
        // return type.
        JsFunction jsCallback = new JsFunction() {
            private static final long serialVersionUID = 1L;

            public JsValue invoke(JsArray params) {
                if (params != null && params.length() == 4) {
                    String method = params.get(0).toJavaString();
                    String[] setParams = params.get(1).toJavaStringArray();
                    String[] getParams = params.get(2).toJavaStringArray();
                    String ret = params.get(3).toJavaString();
                    handler.handleMethodType(method, setParams, getParams, ret);
                }
                return JsUndefined.getInstance();
            }
        };

        return register(name + "#R", jsCallback);
    }

    /**
     * Registers the OpenHandler signature with the registry
     * 
     * @param handler OpenHandler
     */
    protected Status registerOpenHandler(final OpenHandler handler) {
        String name = handler.getName();
        if (contains(name + "#R")) {
            return Status.OK;
        }

        // The open callback ignores its parameters and fires for any count, even null.
        JsFunction jsCallback = new JsFunction() {
            private static final long serialVersionUID = 1L;

            public JsValue invoke(JsArray params) {
                handler.handleOpen();
                return JsUndefined.getInstance();
            }
        };

        return register(name + "#R", jsCallback);
    }

    /**
     * Retrieves the API versions supported by the server.
     * 
     * @param handler VersionHandler
     */
    public int getVersions(VersionHandler handler) {
        if (handler == null) {
            return Status.ILLEGAL_ARGUMENT.toInt();
        }

        // The result handler is registered first, so if the status handler fails, the "#R" entry
        // is left in place.
        Status result = registerVersionHandler(handler);
        if (result != Status.OK) {
            return result.toInt();
        }
        result = registerStatusHandler(handler);
        if (result != Status.OK) {
            return result.toInt();
        }
        // The call names its callbacks by the same "#R" and "#S" keys registered above, so both
        // must stay in step with the suffixes.
        result = call("getVersions", NO_PARAMS, handler.getTimeoutTime(),
                handler.getName() + "#R", handler.getName() + "#S");
        return result.toInt();
    }

    /**
     * Retrieves the method types of a given API version.
     * 
     * @param version String
     * @param handler MethodTypeHandler
     */
    public int getMethodTypes(String version, MethodTypeHandler handler) {
        // An empty version string is passed on to the server; only null is refused here.
        if (version == null || handler == null) {
            return Status.ILLEGAL_ARGUMENT.toInt();
        }

        Status result = registerMethodTypeHandler(handler);
        if (result != Status.OK) {
            return result.toInt();
        }
        result = registerStatusHandler(handler);
        if (result != Status.OK) {
            return result.toInt();
        }

        // A fresh array is built because adding the version to the shared NO_PARAMS would change
        // it for every later call.
        JsArray params = new JsArray(new JsValue[0]);
        params.add(new JsString(version));
        result = call("getMethodTypes", params, handler.getTimeoutTime(),
                handler.getName() + "#R", handler.getName() + "#S");
        return result.toInt();
    }

}
