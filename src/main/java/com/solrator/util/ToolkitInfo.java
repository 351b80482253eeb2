package com.solrator.util;

public abstract class  ToolkitInfo {
    /*
     * Public method to query the entrust toolkit version
     */
    public static String getToolkitVersion() {
        // The version is a fixed literal, the same on every call.
        return "Entrust/Toolkit Java Edition V4.0 (Application version). Built 1999/1/20 13:13:29";
    }
}
