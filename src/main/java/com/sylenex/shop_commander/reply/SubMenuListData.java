package com.sylenex.shop_commander.reply;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's menu entries under data. Serializable, as IndexData is.
 */
public class SubMenuListData implements Serializable {
    private List<SliderData> data;

    public List<SliderData> getData() {
        return data;
    }
}
