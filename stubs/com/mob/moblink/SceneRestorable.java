// Stand-in for MobTech MobLink's SceneRestorable: a screen that a deep link's Scene can open.
package com.mob.moblink;

public interface SceneRestorable {
    void onReturnSceneData(Scene scene);
}
