/*
 * Binds the chat_layout layout: a LinearLayout root and eleven child views of types EditText,
 * FrameLayout, GridView, ImageView, LinearLayout, RecyclerView, SwipeRefreshLayout and TextView.
 * Both inflate overloads end in bind, which resolves the eleven views one by one in declaration
 * order. It either returns a binding holding all of them or throws a NullPointerException naming
 * the first one not found. Callers keep the binding and reach the views through its public final
 * fields instead of repeating lookups.
 */
package com.sylenex.shop_commander.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.sylenex.shop_commander.R;

/**
 * Each public field is set once in the constructor and is non-null for the life of the binding,
 * because bind rejects any missing view before construction.
 */
public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flBottomPanel;

  @NonNull
  public final GridView gvExpression;

  @NonNull
  public final ImageView ivAdditional;

  @NonNull
  public final ImageView ivExpression;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llInputBar;

  @NonNull
  public final LinearLayout llMainPanel;

  @NonNull
  public final RecyclerView rvImMessage;

  @NonNull
  public final SwipeRefreshLayout srlImMessages;

  @NonNull
  public final TextView tvSend;

  private ChatLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull FrameLayout flBottomPanel, @NonNull GridView gvExpression,
      @NonNull ImageView ivAdditional, @NonNull ImageView ivExpression,
      @NonNull ImageView ivPicture, @NonNull LinearLayout llInputBar,
      @NonNull LinearLayout llMainPanel, @NonNull RecyclerView rvImMessage,
      @NonNull SwipeRefreshLayout srlImMessages, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flBottomPanel = flBottomPanel;
    this.gvExpression = gvExpression;
    this.ivAdditional = ivAdditional;
    this.ivExpression = ivExpression;
    this.ivPicture = ivPicture;
    this.llInputBar = llInputBar;
    this.llMainPanel = llMainPanel;
    this.rvImMessage = rvImMessage;
    this.srlImMessages = srlImMessages;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when there is no container: the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; a true value is honoured only by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId first and breaks out on null, so the throw below reports the
    // first missing view in this order, and later views are not looked up at all. For example, if
    // tvSend alone is absent, all ten earlier lookups succeed and the message ends in tvSend.
    missingId: {
      missingId = "etInput";
      EditText etInput = rootView.findViewById(R.id.etInput);
      if (etInput == null) {
        break missingId;
      }

      missingId = "flBottomPanel";
      FrameLayout flBottomPanel = rootView.findViewById(R.id.flBottomPanel);
      if (flBottomPanel == null) {
        break missingId;
      }

      missingId = "gvExpression";
      GridView gvExpression = rootView.findViewById(R.id.gvExpression);
      if (gvExpression == null) {
        break missingId;
      }

      missingId = "ivAdditional";
      ImageView ivAdditional = rootView.findViewById(R.id.ivAdditional);
      if (ivAdditional == null) {
        break missingId;
      }

      missingId = "ivExpression";
      ImageView ivExpression = rootView.findViewById(R.id.ivExpression);
      if (ivExpression == null) {
        break missingId;
      }

      missingId = "ivPicture";
      ImageView ivPicture = rootView.findViewById(R.id.ivPicture);
      if (ivPicture == null) {
        break missingId;
      }

      missingId = "llInputBar";
      LinearLayout llInputBar = rootView.findViewById(R.id.llInputBar);
      if (llInputBar == null) {
        break missingId;
      }

      missingId = "llMainPanel";
      LinearLayout llMainPanel = rootView.findViewById(R.id.llMainPanel);
      if (llMainPanel == null) {
        break missingId;
      }

      missingId = "rvImMessage";
      RecyclerView rvImMessage = rootView.findViewById(R.id.rvImMessage);
      if (rvImMessage == null) {
        break missingId;
      }

      missingId = "srlImMessages";
      // srlImMessages is checked only after rvImMessage, so if both are absent the error names
      // rvImMessage.
      SwipeRefreshLayout srlImMessages = rootView.findViewById(R.id.srlImMessages);
      if (srlImMessages == null) {
        break missingId;
      }

      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(R.id.tvSend);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // LinearLayout, even after all eleven children were found.
      return new ChatLayoutBinding((LinearLayout) rootView, etInput, flBottomPanel, gvExpression,
          ivAdditional, ivExpression, ivPicture, llInputBar, llMainPanel, rvImMessage,
          srlImMessages, tvSend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
