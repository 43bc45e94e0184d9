/*
 * Pairs two int ids in a mutable holder. The constructor sets both, and each id has its own getter
 * and setter.
 */
package com.sylenex.shop_commander.reply;

public class CircleDataId {
    int one_id;
    int two_id;

    public int getOne_id() {
        return one_id;
    }

    public void setOne_id(int one_id) {
        this.one_id = one_id;
    }

    public int getTwo_id() {
        return two_id;
    }

    public void setTwo_id(int two_id) {
        this.two_id = two_id;
    }

    public CircleDataId(int one_id, int two_id) {
        this.one_id = one_id;
        this.two_id = two_id;
    }
}
