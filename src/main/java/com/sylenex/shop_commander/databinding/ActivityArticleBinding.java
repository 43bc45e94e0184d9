/*
 * Binds the activity_article layout, holding a BackTitleBar and the project's own WebView beneath
 * a LinearLayout root. Both inflate overloads end in bind, which checks titleBar first and
 * wvArticle second and throws a NullPointerException with the first absent name. Callers therefore
 * get either a complete binding or an exception.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.widget.BackTitleBar;
import com.sylenex.shop_commander.widget.WebView;

/**
 * Binding for activity_article. wvArticle is com.sylenex.shop_commander.widget.WebView, not
 * android.webkit.WebView, so the view under R.id.wvArticle must be of that type or bind throws
 * ClassCastException.
 */
public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final WebView wvArticle;

  /**
   * Private, so instances come only from bind, which ensures the non-null annotations hold.
   */
  private ActivityArticleBinding(@NonNull LinearLayout rootView, @NonNull BackTitleBar titleBar,
      @NonNull WebView wvArticle) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.wvArticle = wvArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attachment is deferred to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "titleBar";
      BackTitleBar titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only once titleBar was found, so a layout missing both views reports titleBar.
      missingId = "wvArticle";
      WebView wvArticle = rootView.findViewById(R.id.wvArticle);
      if (wvArticle == null) {
        break missingId;
      }

      return new ActivityArticleBinding((LinearLayout) rootView, titleBar, wvArticle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
