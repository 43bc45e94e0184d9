/*
 * Shows expression bitmaps in grid cells and reports a tapped expression to the subclass's
 * onItemClicked. Cells are recycled through a ViewHolder kept in the view tag.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.stub.Expression;

import java.util.List;

public abstract class ExpressionGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<Expression> expressions;

    protected ExpressionGridViewAdapter(Context context, List<Expression> expressions) {
        this.context = context;
        this.expressions = expressions;
    }

    @Override
    public int getCount() {
        return expressions.size();
    }

    @Override
    public Expression getItem(int position) {
        return expressions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item has id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expression, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        Expression expression = expressions.get(position);
        // The bitmap is set directly from the Expression, with no loading step in between.
        viewHolder.ivExpression.setImageBitmap(expression.getBitmap());
        // The listener goes on the image rather than on the whole cell, so only taps on the image
        // are reported. It captures the Expression object, not the position, so the subclass gets
        // the item itself.
        viewHolder.ivExpression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(expression);
            }
        });
        return convertView;
    }

    protected abstract void onItemClicked(Expression expression);

    private static class ViewHolder {
        private final ImageView ivExpression;

        private ViewHolder(View view) {
            ivExpression = view.findViewById(R.id.ivExpression);
        }
    }
}
