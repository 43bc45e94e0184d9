// Stand-in for MobTech MobLink's Scene: the parameters of a deep link that opened a screen.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {
    private final HashMap<String, Object> params = new HashMap<>();

    public HashMap<String, Object> getParams() {
        return params;
    }
}
