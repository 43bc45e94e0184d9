/*
 * Pairs two view pagers so that touches and page changes on one are replayed on the other before
 * being handled locally. shouldDoLinkage stops the replay from bouncing back. Before forwarding,
 * this pager clears the partner's flag, calls the partner, then sets the flag again, so the
 * partner does not forward to this pager in turn. linkedViewPager must be set before any touch or
 * setCurrentItem call, since it is used without a null check whenever the flag is true.
 */
package com.sylenex.shop_commander.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LinkageViewPager extends HeightWrapContentViewPager {

    private LinkageViewPager linkedViewPager;
    /**
     * True while this pager may forward to its partner. It is false only during a call forwarded
     * from the partner.
     */
    private boolean shouldDoLinkage = true;

    public LinkageViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (shouldDoLinkage) {
            linkedViewPager.shouldDoLinkage = false;
            // The partner's return value is ignored. Only this pager's own result is returned to
            // the framework.
            linkedViewPager.onTouchEvent(ev);
            linkedViewPager.shouldDoLinkage = true;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (shouldDoLinkage) {
            linkedViewPager.shouldDoLinkage = false;
            linkedViewPager.onInterceptTouchEvent(ev);
            linkedViewPager.shouldDoLinkage = true;
        }

        // An IllegalArgumentException from the superclass interception is caught and reported as
        // not intercepting, so the touch continues to the children.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (shouldDoLinkage) {
            linkedViewPager.shouldDoLinkage = false;
            linkedViewPager.setCurrentItem(item);
            linkedViewPager.shouldDoLinkage = true;
        }

        // Forwarding happens before the local change, so both pagers receive the same item index.
        // If it is out of range, each pager clamps or rejects it on its own.
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (shouldDoLinkage) {
            linkedViewPager.shouldDoLinkage = false;
            linkedViewPager.setCurrentItem(item, smoothScroll);
            linkedViewPager.shouldDoLinkage = true;
        }

        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * Set the ViewPager which is linked to this ViewPager.
     * Please note that both ViewPager should have the setLinkedViewPager() set.
     *
     * @param linkedViewPager the linked ViewPager
     */
    public void setLinkedViewPager(LinkageViewPager linkedViewPager) {
        this.linkedViewPager = linkedViewPager;
    }
}
