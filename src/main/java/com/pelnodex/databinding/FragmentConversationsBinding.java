/*
 * Holds typed references to the views of the fragment_conversations layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_conversations,
 * and both bind overloads end in ViewDataBinding.bind with the same id, so the binding class
 * registered for that layout builds the object. The nine view fields are final and are filled once
 * by the protected constructor, which a subclass calls with views it has already located. Callers
 * then read the fields directly instead of looking views up.
 */
package com.pelnodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnodex.R;

/**
 * Data-binding base for fragment_conversations. Instances come from the static inflate and bind
 * methods.
 */
public abstract class FragmentConversationsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView conversationsRecyclerView;

  @NonNull
  public final ConstraintLayout emptyConversations;

  @NonNull
  public final AppCompatButton membersBtn;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final ConstraintLayout toolbarMoreHolder;

  @NonNull
  public final TextView toolbarTitleTextView;

  @NonNull
  public final AppCompatTextView unreadViewsNewTextView;

  @NonNull
  public final ConstraintLayout viewsHolderConstraintLayout;

  @NonNull
  public final RecyclerView viewsRecyclerView;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. A subclass must pass
   * the views in this exact parameter order, which is alphabetical by field name rather than
   * layout order; the two RecyclerView and three ConstraintLayout parameters could be swapped
   * without a compile error.
   */
  protected FragmentConversationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView conversationsRecyclerView, ConstraintLayout emptyConversations,
      AppCompatButton membersBtn, AppCompatEditText searchEditText,
      ConstraintLayout toolbarMoreHolder, TextView toolbarTitleTextView,
      AppCompatTextView unreadViewsNewTextView, ConstraintLayout viewsHolderConstraintLayout,
      RecyclerView viewsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationsRecyclerView = conversationsRecyclerView;
    this.emptyConversations = emptyConversations;
    this.membersBtn = membersBtn;
    this.searchEditText = searchEditText;
    this.toolbarMoreHolder = toolbarMoreHolder;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.unreadViewsNewTextView = unreadViewsNewTextView;
    this.viewsHolderConstraintLayout = viewsHolderConstraintLayout;
    this.viewsRecyclerView = viewsRecyclerView;
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated tree is
    // also added to root.
    return ViewDataBinding.<FragmentConversationsBinding>inflateInternal(inflater, R.layout.fragment_conversations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout params from
    // a container and stays detached until the caller adds it.
    return ViewDataBinding.<FragmentConversationsBinding>inflateInternal(inflater, R.layout.fragment_conversations, null, false, component);
  }

  public static FragmentConversationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_conversations hierarchy, since the layout
    // id passed here selects the binding class that the cast assumes.
    return (FragmentConversationsBinding)bind(component, view, R.layout.fragment_conversations);
  }
}
