/*
 * Wraps layout_entrepreneurship_questions_answers. inflate builds the view tree and hands it to
 * bind, which looks up the "view more" TextView and the HeightWrapContentViewPager by id before
 * building the holder. The fields are final and set only in the constructor, so an instance always
 * refers to the same views, and getRoot returns the LinearLayout that holds them.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.HeightWrapContentViewPager;

public final class LayoutEntrepreneurshipQuestionsAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestionAnswerViewMore;

  @NonNull
  public final HeightWrapContentViewPager vpQuestionAnswer;

  private LayoutEntrepreneurshipQuestionsAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuestionAnswerViewMore,
      @NonNull HeightWrapContentViewPager vpQuestionAnswer) {
    this.rootView = rootView;
    this.tvQuestionAnswerViewMore = tvQuestionAnswerViewMore;
    this.vpQuestionAnswer = vpQuestionAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntrepreneurshipQuestionsAnswersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntrepreneurshipQuestionsAnswersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_entrepreneurship_questions_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntrepreneurshipQuestionsAnswersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // missingId is set before each lookup, so a null result breaks out of the block carrying the
      // name of exactly that view. The return at the end of the block means the throw below runs
      // only after a break.
      missingId = "tvQuestionAnswerViewMore";
      TextView tvQuestionAnswerViewMore = rootView.findViewById(R.id.tvQuestionAnswerViewMore);
      if (tvQuestionAnswerViewMore == null) {
        break missingId;
      }

      missingId = "vpQuestionAnswer";
      // findViewById searches the root and all of its descendants, so the pager may sit at any
      // depth in the layout.
      HeightWrapContentViewPager vpQuestionAnswer = rootView.findViewById(R.id.vpQuestionAnswer);
      if (vpQuestionAnswer == null) {
        break missingId;
      }

      return new LayoutEntrepreneurshipQuestionsAnswersBinding((LinearLayout) rootView,
          tvQuestionAnswerViewMore, vpQuestionAnswer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
