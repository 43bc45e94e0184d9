// Stand-in for marqueen's MarqueeFactory: makes one item view per datum and puts them in the
// MarqueeView it is set on.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    private final List<T> views = new ArrayList<>();
    private MarqueeView marqueeView;

    public MarqueeFactory(Context context) {
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        views.clear();
        for (E datum : data) {
            views.add(generateMarqueeItemView(datum));
        }
        if (marqueeView != null) {
            marqueeView.showViews(views);
        }
    }

    void attach(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
        marqueeView.showViews(views);
    }
}
