/*
 * Supplies the marquee widget with one TextView per String item. The inflater is created once from
 * the constructor's context and reused for every item.
 */
package com.sylenex.shop_commander.reply;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.sylenex.shop_commander.R;
import com.gongwen.marqueen.MarqueeFactory;

public class NoticeMF extends MarqueeFactory<TextView, String> {

    private LayoutInflater inflater;

    public NoticeMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public TextView generateMarqueeItemView(String data) {
        // The root of R.layout.notice_item must be a TextView, or this cast throws
        // ClassCastException. The view is inflated without a parent, so it comes back unattached.
        TextView mView = (TextView) inflater.inflate(R.layout.notice_item, null);
        mView.setText(data);
        return mView;
    }
}
