/*
 * Chat view that inflates ChatLayoutBinding and wires a message list, a text input, an expression
 * grid and a bottom panel that stands in for the soft keyboard. Messages live in messageDataList,
 * which the adapter is built with; updateUI fills it on first load and puts older pages in front
 * after a pull to refresh. showBottomPanel and hideBottomPanel switch the main panel between a
 * fixed height and weight 1, using originalHeight from the first layout pass and the keyboard
 * height from InputMethodUtils. Sending text and picking a picture are handed to listeners the
 * host sets.
 */
package com.sylenex.shop_commander.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylenex.shop_commander.adapter.ExpressionGridViewAdapter;
import com.sylenex.shop_commander.adapter.ImMessageRecyclerViewAdapter;
import com.sylenex.shop_commander.databinding.ChatLayoutBinding;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.reply.ImMessageData;
import com.sylenex.shop_commander.reply.MessageListData;
import com.sylenex.shop_commander.stub.Expression;
import com.sylenex.shop_commander.tool.ExpressionHelper;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.utils.ContextUtils;
import com.sylenex.utils.InputMethodUtils;
import com.sylenex.utils.PixelUtils;
import com.sylenex.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChatLayout extends FrameLayout {

    private static final String TAG = ChatLayout.class.getName();
    /**
     * Public, so other classes can reach the inflated views directly.
     */
    public ChatLayoutBinding binding;

    /**
     * Set on the first layout pass; showBottomPanel subtracts the panel height from it to size the
     * main panel.
     */
    private int originalHeight;
    private ArrayList<ImMessageData> messageDataList;
    private ImMessageRecyclerViewAdapter imMessageAdapter;

    private OnSendClickListener onSendClickListener;
    private OnPictureClickListener onPictureClickListener;

    public ChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
        initViewListeners();
        checkKeyboardHeight(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a change from height 0 sets originalHeight; later changes, such as the window
        // resizing for the keyboard, keep the first value.
        LogUtils.e(TAG,"w: "+w+", h: "+h+", oldw: "+oldw+", oldh: "+oldh);
        // remember the height from the first layout pass
        if (oldh == 0)
            originalHeight = h;
    }

    private void initUI(Context context) {
        // Inflated without a parent and then added, so the binding's root is the child of this
        // layout.
        binding = ChatLayoutBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
        initImMessageRecyclerView(context);
        initExpressionGridView(context);
    }

    private void initViewListeners() {
        binding.etInput.addTextChangedListener(new TextChangedListener() {
            @Override
            protected void afterTextChanged(String s) {
                // An empty input shows the extra-options icon; any text replaces it with the send
                // button.
                if (s.isEmpty()) {
                    binding.ivAdditional.setVisibility(VISIBLE);
                    binding.tvSend.setVisibility(GONE);
                }else {
                    binding.ivAdditional.setVisibility(GONE);
                    binding.tvSend.setVisibility(VISIBLE);
                }
            }
        });
        binding.ivExpression.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                binding.ivPicture.setVisibility(GONE);
                binding.gvExpression.setVisibility(VISIBLE);
                // Focus goes to the input, where taps on the expression grid insert at the cursor.
                binding.etInput.requestFocus();
                showBottomPanel();
            }
        });
        binding.ivAdditional.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                binding.ivPicture.setVisibility(VISIBLE);
                binding.gvExpression.setVisibility(GONE);
                showBottomPanel();
            }
        });
        binding.tvSend.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (onSendClickListener != null) {
                    onSendClickListener.onSendClicked(binding.etInput.getText().toString());
                    // The input is cleared only when a send listener is set; without one the typed
                    // text stays.
                    binding.etInput.setText("");
                }
            }
        });
        binding.ivPicture.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                if (onPictureClickListener != null) {
                    onPictureClickListener.onPictureClicked();
                }
            }
        });
    }

    private void checkKeyboardHeight(Context context) {
        Activity activity = ContextUtils.getActivity(context);
        if (activity != null) {
            InputMethodUtils.checkKeyboardHeight(activity);
        }
    }

    private void initImMessageRecyclerView(Context context) {
        //设置新消息在滚动到底部
        LinearLayoutManager layoutManager=new LinearLayoutManager(context);
        // Items fill from the bottom, so a short list sits against the input area instead of the
        // top.
        layoutManager.setStackFromEnd(true);
        binding.rvImMessage.setLayoutManager(layoutManager);
        messageDataList = new ArrayList<>();
        // The adapter is given messageDataList, and updateUI changes that list before notifying
        // the adapter.
        imMessageAdapter = new ImMessageRecyclerViewAdapter(context, messageDataList,binding.rvImMessage);
        binding.rvImMessage.setAdapter(imMessageAdapter);
    }

    private void initExpressionGridView(Context context) {
        ExpressionGridViewAdapter adapter = new ExpressionGridViewAdapter(context, getExpressions()) {
            @Override
            protected void onItemClicked(Expression expression) {
                Editable editable = binding.etInput.getText();
                int start = binding.etInput.getSelectionStart();
                editable.insert(start, expression.getName());
                // setText resets the cursor, so it is moved back to just after the inserted name:
                // with the cursor at 3 and a 4-character name, it lands at 7.
                binding.etInput.setText(editable);
                binding.etInput.setSelection(start + expression.getName().length());
            }
        };
        binding.gvExpression.setAdapter(adapter);
    }

    private ArrayList<Expression> getExpressions() {
        ArrayList<Expression> expressions = new ArrayList<>();
        // One Expression per entry of a snapshot of the LruCache, so the grid shows only what the
        // cache holds when the view is built, in the snapshot's order from least to most recently
        // accessed.
        for (Map.Entry<String, Bitmap> entry : ExpressionHelper.getLruCache(getContext()).snapshot().entrySet()) {
            expressions.add(new Expression(entry.getKey(), entry.getValue()));
        }
        return expressions;
    }

    public void imMessageRecyclerViewScrollToEnd() {
        // The last index is the newest message, given that updateUI reverses each page and puts
        // older pages in front.
        binding.rvImMessage.scrollToPosition(messageDataList.size() - 1);
    }

    private void showBottomPanel() {
        ViewGroup.LayoutParams params = binding.flBottomPanel.getLayoutParams();
        // A height of 0 marks the panel as closed, so a call while it is open changes nothing.
        if (params.height == 0) {
            imMessageRecyclerViewScrollToEnd();
            int keyboardHeight = InputMethodUtils.getKeyboardHeight();
            // Uses the measured keyboard height less the status bar height, or 200dp if none was
            // measured; for example a 900px keyboard and a 75px status bar give an 825px panel.
            params.height = keyboardHeight == 0 ? PixelUtils.dpToPx(getContext(), 200) : keyboardHeight - StatusBarUtils.getHeight(getContext());
            LinearLayout.LayoutParams mainPanelParams = (LinearLayout.LayoutParams) binding.llMainPanel.getLayoutParams();
            mainPanelParams.height = originalHeight - params.height;
            // Weight 0 makes the main panel keep this fixed height instead of sharing out the
            // leftover space, so the two panels together fill originalHeight.
            mainPanelParams.weight = 0;
            binding.flBottomPanel.setVisibility(VISIBLE);
            // The keyboard is hidden after the panel has been given its space, so the panel takes
            // the keyboard's place.
            InputMethodUtils.hideSoftInput(this);
            requestLayout();
        }
    }

    public void hideBottomPanel() {
        ViewGroup.LayoutParams params = binding.flBottomPanel.getLayoutParams();
        // Only an open panel, marked by a nonzero height, is reset; height 0 with weight 1 lets
        // the main panel fill the space again.
        if (params.height != 0) {
            params.height = 0;
            LinearLayout.LayoutParams mainPanelParams = (LinearLayout.LayoutParams) binding.llMainPanel.getLayoutParams();
            mainPanelParams.height = 0;
            mainPanelParams.weight = 1;
            binding.flBottomPanel.setVisibility(GONE);
            requestLayout();
        }
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        binding.srlImMessages.setOnRefreshListener(onRefreshListener);
    }

    public interface OnSendClickListener {
        void onSendClicked(String message);
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    public interface OnPictureClickListener {
        void onPictureClicked();
    }

    public void setOnPictureClickListener(OnPictureClickListener onPictureClickListener) {
        this.onPictureClickListener = onPictureClickListener;
    }

    public void updateUI(MessageListData data) {
        if (data != null) {
            List<ImMessageData> dataList = data.getList();
            // The page's list is reversed in place before it is merged.
            Collections.reverse(dataList);
            // On first load the whole list is refreshed; later pages go in at the front, and for a
            // 20-message page the view scrolls to index 19, the newest of the older messages, just
            // above those already shown.
            if (messageDataList.isEmpty()) {
                messageDataList.addAll(dataList);
                imMessageAdapter.doNotifyDataSetChanged();
            }else {
                messageDataList.addAll(0, dataList);
                imMessageAdapter.notifyItemRangeInserted(0, dataList.size());
                binding.rvImMessage.scrollToPosition(dataList.size() - 1);
            }
        }
        // The refresh spinner stops even when data is null, so a failed load still ends the
        // refresh.
        binding.srlImMessages.setRefreshing(false);
    }

    public List<ImMessageData> getMessageDataList() {
        // Returns the list itself, so changes made through it reach the adapter's data without any
        // notify call.
        return messageDataList;
    }

    public ImMessageRecyclerViewAdapter getMessageAdapter() {
        return imMessageAdapter;
    }
}
