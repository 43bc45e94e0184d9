/*
 * Lists canned phrases in a vertical RecyclerView and reports the one the user sends. onCreate
 * attaches a QuickPhraseRecyclerViewAdapter over the list passed to the constructor. It overrides
 * the adapter's onSendClicked so that the text goes on to this dialog's own abstract
 * onSendClicked.
 */
package com.sylenex.shop_commander.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.adapter.QuickPhraseRecyclerViewAdapter;

import java.util.List;

public abstract class QuickPhrasesDialog extends BottomBaseDialog {

    private List<String> quickPhrases;

    protected QuickPhrasesDialog(Context context, List<String> quickPhrases) {
        super(context);
        this.quickPhrases = quickPhrases;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quick_phrases);

        final RecyclerView recyclerView = findViewById(R.id.rvQuickPhrase);
        final Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new QuickPhraseRecyclerViewAdapter(context, quickPhrases) {
            @Override
            protected void onSendClicked(String text) {
                // The subclass gets the text before the dialog is dismissed.
                // QuickPhrasesDialog.this is needed because the adapter declares a method with the
                // same name, and a bare call would recurse into the adapter.
                QuickPhrasesDialog.this.onSendClicked(text);
                QuickPhrasesDialog.this.dismiss();
            }
        });
    }

    protected abstract void onSendClicked(String text);
}
