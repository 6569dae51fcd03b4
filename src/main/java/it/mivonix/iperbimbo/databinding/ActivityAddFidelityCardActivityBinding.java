/*
 * Wraps the root LinearLayout of the activity_add_fidelity_card_activity layout and hands it out
 * through the ViewBinding getRoot method. No child views are looked up. Both inflate overloads end
 * in bind, which only rejects null and casts the view.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.mivonix.iperbimbo.R;

public final class ActivityAddFidelityCardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAddFidelityCardActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFidelityCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFidelityCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters. The attach step below then adds
    // the view exactly once, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_fidelity_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFidelityCardActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAddFidelityCardActivityBinding((LinearLayout) rootView);
  }
}
