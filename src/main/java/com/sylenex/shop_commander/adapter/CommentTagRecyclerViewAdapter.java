/*
 * Shows comment tags as check boxes bound to the tags in commentTagData and keeps at most three of
 * them checked. Each box writes its state back into its own tag object, so the checked state lives
 * in the model and a rebound row shows it again.
 */
package com.sylenex.shop_commander.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.reply.CommentTagData;
import com.sylenex.utils.TipToast;

/**
 * 课程评论标签项适配器
 *
 */

public class CommentTagRecyclerViewAdapter extends RecyclerView.Adapter
        <CommentTagRecyclerViewAdapter.ViewHolder> {

    private final Context context;
    private final CommentTagData commentTagData;

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox cbTag;

        private ViewHolder(View view) {
            super(view);
            // The root of the inflated layout must be a CheckBox, or this cast fails.
            cbTag = (CheckBox) view;
        }
    }

    public CommentTagRecyclerViewAdapter(Context context, CommentTagData commentTagData) {
        this.context = context;
        this.commentTagData = commentTagData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_tag,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final CommentTagData.CommentTag tag = commentTagData.getList().get(position);
        viewHolder.cbTag.setText(tag.getName());
        // A recycled holder shows this tag's state, set before the listener of this tag is in place
        // so that the previous tag's listener is not called with it.
        viewHolder.cbTag.setOnCheckedChangeListener(null);
        viewHolder.cbTag.setChecked(tag.isChecked());
        viewHolder.cbTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag is updated before the count is taken, so getCheckedCommentTagIds is read
                // with this tag already checked.
                tag.setChecked(isChecked);
                // 选中的标签超过3个时，撤销本次选择
                if (isChecked && commentTagData.getCheckedCommentTagIds().size() > 3) {
                    // Unchecking the box here fires this listener again with isChecked false,
                    // which only marks the tag unchecked once more. The toast is shown once, from
                    // this branch.
                    tag.setChecked(false);
                    buttonView.setChecked(false);
                    TipToast.show("最多选3个哦！", true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from getList on each call, so it follows the current list inside
        // commentTagData.
        return commentTagData.getList().size();
    }
}
