/*
 * Smoothly scrolls a RecyclerView to a position, scrolling by pixels when the target is already
 * attached.
 */
package com.sylenex.shop_commander.tool;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewManager {

    private boolean mShouldScroll;
    private int mToPosition;

    public static void smoothMoveToPosition(RecyclerView rv, int position) {
        // Bounds come from the attached children only.
        int firstItem = rv.getChildLayoutPosition(rv.getChildAt(0));
        int lastItem = rv.getChildLayoutPosition(rv.getChildAt(rv.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            rv.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < rv.getChildCount()) {
                // With item 10 first and target 13, child 3's top offset is scrolled by, moving it
                // to the top edge.
                int top = rv.getChildAt(movePosition).getTop();
                rv.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            rv.smoothScrollToPosition(position);
        }
    }
}
