/*
 * Binds fragment_question_answer, whose root is itself a RecyclerView, and exposes
 * rvQuestionAnswer. inflate delegates to bind, which looks up that one ID and either returns the
 * binding or throws naming it.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/** A view binding used to access the layout's views. */
public final class FragmentQuestionAnswerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvQuestionAnswer;

  private FragmentQuestionAnswerBinding(
      @NonNull RecyclerView rootView,
      @NonNull RecyclerView rvQuestionAnswer) {
    this.rootView = rootView;
    this.rvQuestionAnswer = rvQuestionAnswer;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull() LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull() LayoutInflater inflater, 
      @Nullable() ViewGroup parent, boolean attachToRoot) {
    // Passing parent with false lets the inflater size the root against the parent without adding
    // it. With attachToRoot true the view is then added below, which needs a non-null parent.
    final View view = inflater.inflate(R.layout.fragment_question_answer, parent, false);
    if (attachToRoot) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentQuestionAnswerBinding bind(@NonNull() View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String idName;
    missingId: {
      id = R.id.rvQuestionAnswer;
      idName = "rvQuestionAnswer";
      RecyclerView rvQuestionAnswer = rootView.findViewById(id);
      if (rvQuestionAnswer == null) {
        break missingId;
      }

      // findViewById matches the root too, so rvQuestionAnswer may be the same object as rootView.
      // A root that is not a RecyclerView throws ClassCastException.
      return new FragmentQuestionAnswerBinding((RecyclerView) rootView, rvQuestionAnswer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }

}
