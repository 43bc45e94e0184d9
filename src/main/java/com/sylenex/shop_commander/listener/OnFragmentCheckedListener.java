/*
 * Single-method callback with no arguments or result, used to signal a fragment check.
 */
package com.sylenex.shop_commander.listener;

public interface OnFragmentCheckedListener {
    void onFragmentChecked();
}
