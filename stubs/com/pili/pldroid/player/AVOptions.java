// Stand-in for PLDroidPlayer's AVOptions: the player's integer options by name.
package com.pili.pldroid.player;

import java.util.HashMap;

public class AVOptions {
    private final HashMap<String, Integer> values = new HashMap<>();

    public void setInteger(String key, int value) {
        values.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Integer value = values.get(key);
        return value == null ? defaultValue : value;
    }
}
