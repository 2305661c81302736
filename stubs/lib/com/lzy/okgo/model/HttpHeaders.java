// Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model), written from the project's calls only.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    /** The headers by name, in the order they were put. */
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }
}
