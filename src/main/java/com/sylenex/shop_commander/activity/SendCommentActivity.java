/*
 * Posts a comment with optional tags for an item whose id arrives as an intent extra. Tags are
 * requested on creation and shown in a flexbox-laid RecyclerView. The loaded tag data is kept so
 * the checked tag ids can be sent on submit. A text watcher keeps a length counter current and
 * enables submit at five or more characters. A successful comment reply shows a toast, sets
 * RESULT_OK and finishes, so the starting activity receives the result for
 * REQUEST_CODE_SEND_COMMENT.
 */
package com.sylenex.shop_commander.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.CommentTagRecyclerViewAdapter;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.listener.TextChangedListener;
import com.sylenex.shop_commander.reply.CommentData;
import com.sylenex.shop_commander.reply.CommentTagData;
import com.sylenex.shop_commander.tool.LogUtils;
import com.sylenex.utils.TipToast;
import com.google.android.flexbox.FlexboxLayoutManager;

public class SendCommentActivity extends BaseActivity
{
    private static final String TAG = SendCommentActivity.class.getName();

    /**
     * Request code used by startWithId, which the caller matches in its result callback.
     */
    public static final int REQUEST_CODE_SEND_COMMENT = 0;

    /**
     * Intent extra key for the id of the item being commented on.
     */
    private static final String EXTRA_ID = "com.sylenex.shop_commander.IdExtra";

    private EditText etComment;
    private TextView tvWordCountTip;
    private TextView tvSubmit;
    private RecyclerView rvCommentTag;

    /**
     * Null until the tag reply arrives. Submit is ignored while it is null.
     */
    private CommentTagData commentTagData;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_comment);
        findViews();
        initViews();
        initViewListeners();
        observeReplyData();

        getHttpServiceViewModel().getCommentTags();
    }

    private void findViews()
    {
        etComment = findViewById(R.id.etComment);
        tvWordCountTip = findViewById(R.id.tvWordCountTip);
        tvSubmit = findViewById(R.id.tvSubmit);
        rvCommentTag = findViewById(R.id.rvCommentTag);
    }

    private void initViews()
    {
        rvCommentTag.setLayoutManager(new FlexboxLayoutManager(this));
    }

    private void initViewListeners()
    {
        etComment.addTextChangedListener(new TextChangedListener()
        {
            @Override
            public void afterTextChanged(String text)
            {
                // The counter shows the current length before a fixed suffix; for example, 12
                // characters gives "12/200" plus the suffix.
                tvWordCountTip.setText(text.length() + "/200字");

                // Five characters is the minimum: four leaves submit disabled, and five enables
                // it.
                if (text.length() >= 5)
                    setSubmitTextViewEnabled(true);
                else
                    setSubmitTextViewEnabled(false);
            }
        });
        tvSubmit.setOnClickListener(new OnViewClickListener()
        {
            @Override
            public void onViewClicked(View view)
            {
                // The id defaults to -1 when the extra is missing. The checked ids are read from
                // the stored tag data at click time.
                if (commentTagData != null)
                    getHttpServiceViewModel().comment(getIntent().getIntExtra(EXTRA_ID, -1), etComment.getText().toString(), commentTagData.getCheckedCommentTagIds());
            }
        });
    }

    private void observeReplyData()
    {
        getHttpServiceViewModel().commentTagReplyData.observe(this, new Observer<CommentTagData>()
        {
            @Override
            public void onChanged(CommentTagData commentTagData)
            {
                // Each tag reply replaces the adapter and the stored data, so submit uses the
                // latest tags.
                rvCommentTag.setAdapter(new CommentTagRecyclerViewAdapter(SendCommentActivity.this, commentTagData));
                SendCommentActivity.this.commentTagData = commentTagData;
            }
        });

        getHttpServiceViewModel().commentReplyData.observe(this, new Observer<CommentData>()
        {
            @Override
            public void onChanged(CommentData commentData)
            {
                String content = commentData.getContent();
                LogUtils.d(TAG, "content: " + content);
                TipToast.show("评价已发表");
                // The result is set before finish so it reaches the activity that called
                // startWithId.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Dims the button to 0.3 alpha when disabled and restores full opacity when enabled.
     */
    private void setSubmitTextViewEnabled(boolean enabled)
    {
        if (enabled)
        {
            tvSubmit.setEnabled(true);
            tvSubmit.setAlpha(1F);
        }
        else
        {
            tvSubmit.setEnabled(false);
            tvSubmit.setAlpha(0.3F);
        }
    }

    /**
     * Takes an Activity rather than a Context because startActivityForResult is an Activity
     * method.
     */
    public static void startWithId(Activity context, int id)
    {
        Intent intent = new Intent(context, SendCommentActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivityForResult(intent, REQUEST_CODE_SEND_COMMENT);
    }
}
