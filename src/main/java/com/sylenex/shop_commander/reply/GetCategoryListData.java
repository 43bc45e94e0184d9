package com.sylenex.shop_commander.reply;

import java.util.List;

/**
 * Circle categories; the circle screen reads the first two.
 */
public class GetCategoryListData {
    private List<Category> list;

    public List<Category> getList() {
        return list;
    }

    public static class Category {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
