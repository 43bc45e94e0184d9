// Stand-in for MobTech's SharePrefrenceHelper: the values a PlatformDb keeps, in memory.
package com.mob.tools.utils;

import java.util.HashMap;

public class SharePrefrenceHelper {
    private final HashMap<String, Object> values = new HashMap<>();

    public HashMap<String, Object> getAll() {
        return values;
    }
}
