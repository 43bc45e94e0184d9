/*
 * Read-only bean with no setters or constructor; each component stays at 0.0 unless the reply
 * fills it in, and the getters return it as a double.
 */
package com.sylenex.shop_commander.reply;

import java.io.Serializable;

/**
 * A slide's background colour as components 0..255.
 */
public class Background_ColorBean implements Serializable {
    private double a;
    private double r;
    private double g;
    private double b;

    public double getA() {
        return a;
    }

    public double getR() {
        return r;
    }

    public double getG() {
        return g;
    }

    public double getB() {
        return b;
    }
}
