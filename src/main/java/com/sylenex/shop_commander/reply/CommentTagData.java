/*
 * Holds a list of comment tags; their checked flags are changed through setChecked and then
 * collected as ids by getCheckedCommentTagIds.
 */
package com.sylenex.shop_commander.reply;

import java.util.ArrayList;
import java.util.List;

public class CommentTagData {

    private List<CommentTag> list;

    public List<CommentTag> getList() {
        return list;
    }

    /**
     * Walks the list in order and returns a new list with the ids of the checked tags. For
     * example, tags 3 (checked), 5 and 8 (checked) give [3, 8]. A null list throws.
     */
    public ArrayList<Integer> getCheckedCommentTagIds() {
        final ArrayList<Integer> ids = new ArrayList<>();

        for (CommentTag commentTag : list) {
            if (commentTag.isChecked()) {
                ids.add(commentTag.getId());
            }
        }

        return ids;
    }

    public static class CommentTag {
        private int id;
        private String name;
        private boolean checked;

        public String getName() {
            return name;
        }

        /**
         * getId is private, yet getCheckedCommentTagIds can call it, because Java lets an outer
         * class reach its nested class's private members.
         */
        private int getId() {
            return id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
