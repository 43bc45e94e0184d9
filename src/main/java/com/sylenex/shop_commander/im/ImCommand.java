/*
 * Generic container that pairs a command type string, fixed at construction, with a payload of any
 * type that can be replaced later through setData.
 */
package com.sylenex.shop_commander.im;

public class ImCommand<Data> {
    private String cmdType;
    private Data cmdData;

    public ImCommand(String cmdType, Data cmdData) {
        this.cmdType = cmdType;
        this.cmdData = cmdData;
    }

    public String getType() {
        return cmdType;
    }

    public Data getData() {
        return cmdData;
    }

    public void setData(Data cmdData) {
        this.cmdData = cmdData;
    }
}
