/*
 * Holds a type code, a tags int, a name and a list of equity entries.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class OrderStatusData {

    /**
     * Named values for type; nothing in this class checks that type holds one of them.
     */
    public static final int TYPE_FEN_LEI=0;
    public static final int TYPE_QUAN_ZHAN = 1;
    
    private int type;
    private int tags;
    private String name;
    private List<UserEquity> user_equity;

    public List<UserEquity> getUserEquities() {
        return user_equity;
    }

    public int getType() {
        return type;
    }

    public int getTags() {
        return tags;
    }

    public String getName() {
        return name;
    }

   /**
    * An equity entry whose getSubname returns name2.
    */
   public static class UserEquity {
        private String name2;
        private String icon;
        private String name;

        public String getName() {
            return name;
        }

        public String getSubname() {
            return name2;
        }

        public String getIcon() {
            return icon;
        }
    }
}
