// Stand-in for OkGo's HttpParams (com.lzy.okgo.model), written from the project's calls only.
// Each key holds one value; putting a key again replaces its value, putting null removes it. The
// trailing boolean... of every put is accepted (callers pass new boolean[0]) and changes nothing.
package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

public class HttpParams {
    /** The text params by key, in the order they were put (sent as form fields or query). */
    public final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    /** The file params by key (a request with any of them is sent as multipart). */
    public final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        if (value == null) {
            urlParams.remove(key);
        } else {
            urlParams.put(key, value);
        }
    }

    public void put(String key, int value, boolean... isReplace) {
        urlParams.put(key, String.valueOf(value));
    }

    public void put(String key, long value, boolean... isReplace) {
        urlParams.put(key, String.valueOf(value));
    }

    public void put(String key, float value, boolean... isReplace) {
        urlParams.put(key, String.valueOf(value));
    }

    public void put(String key, double value, boolean... isReplace) {
        urlParams.put(key, String.valueOf(value));
    }

    public void put(String key, boolean value, boolean... isReplace) {
        urlParams.put(key, String.valueOf(value));
    }

    public void put(String key, File file, boolean... isReplace) {
        if (file == null) {
            fileParams.remove(key);
        } else {
            fileParams.put(key, file);
        }
    }
}
