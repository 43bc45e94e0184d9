/*
 * Holds a list of results, each with an id, a type, a name and a thumbnail. getTitle returns the
 * name field. getList returns the list as held, so it is null rather than empty when unset.
 */
package com.sylenex.shop_commander.reply;

import java.util.List;

public class SearchResultsData {

    private List<SearchResult> list;

    public static class SearchResult {

        private int id;
        private int type;
        private String name;
        private String thumb;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }
    }

    public List<SearchResult> getList() {
        return list;
    }
}
