/*
 * Base for fragments kept alive across configuration changes such as rotation.
 */
package com.sylenex.shop_commander.fragment;

public abstract class RetainInstanceFragment extends BaseFragment {

    public RetainInstanceFragment() {
        // 设置 Fragment 实例保持（切换屏幕方向时不会被销毁重建）
        setRetainInstance(true);
    }

}
