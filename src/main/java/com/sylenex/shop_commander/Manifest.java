/*
 * Groups three permission name strings as constants in a nested permission class, so they can be
 * referenced instead of repeating literals.
 */
package com.sylenex.shop_commander;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sylenex.shop_commander.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.sylenex.shop_commander.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.sylenex.shop_commander.permission.MIPUSH_RECEIVE";
    }
}
