// Stand-in for the plist parser's Dict: the key/value pairs of a <dict>.
package com.longevitysoft.android.xml.plist.domain;

import java.util.HashMap;
import java.util.Map;

public class Dict extends PListObject {
    private final Map<String, PListObject> entries = new HashMap<>();

    public void put(String key, PListObject value) {
        entries.put(key, value);
    }

    /** The scalar value under key, or null when there is none. */
    public PListValue getConfiguration(String key) {
        return (PListValue) entries.get(key);
    }
}
