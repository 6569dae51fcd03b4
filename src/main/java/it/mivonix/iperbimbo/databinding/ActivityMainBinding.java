/*
 * Binds the main layout under a LinearLayout root: the toolbar with its logo image and title text,
 * a FrameLayout content area and a TabLayout. inflate builds the tree and delegates to bind. bind
 * resolves each of the five views in a fixed order and only then builds the instance. A missing id
 * raises an exception naming that id, and the lookups after it are not run.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import it.mivonix.iperbimbo.R;

/**
 * Binding for R.layout.activity_main: toolbar with logo and title, the fragment container and
 * the tab bar under a LinearLayout root.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Content container looked up by id like the other views; bind only checks that it is present.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageViewToolbarLogo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageViewToolbarLogo, @NonNull TabLayout tabLayout,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageViewToolbarLogo = imageViewToolbarLogo;
    this.tabLayout = tabLayout;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for it without adding the
    // view. The addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break reports the first view found missing.
    // For example, if tabLayout is absent, frameLayout and imageViewToolbarLogo have already been
    // found, and textViewTitle and toolbar are never searched.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageViewToolbarLogo;
      ImageView imageViewToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbarLogo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, frameLayout, imageViewToolbarLogo,
          tabLayout, textViewTitle, toolbar);
    }
    // getResourceName gives the id's full name, such as it.mivonix.iperbimbo:id/tabLayout, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
