/*
 * Binds the activity_instant_win_preview layout. bind looks up an ImageView, three TextViews and a
 * Toolbar by id beneath the LinearLayout root, and only when all five exist does it build an
 * instance holding them as public final fields. inflate builds the view tree and then delegates to
 * bind, so both entry points enforce the same requirements and throw the same kind of error.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

public final class ActivityInstantWinPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewConcorso;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPartecipa;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInstantWinPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewConcorso, @NonNull TextView textViewDescription,
      @NonNull TextView textViewPartecipa, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewConcorso = imageViewConcorso;
    this.textViewDescription = textViewDescription;
    this.textViewPartecipa = textViewPartecipa;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantWinPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantWinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent only supplies layout parameters.
    // attachToParent then adds the view once and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_instant_win_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantWinPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so when a lookup returns null and the block is left, id
    // names exactly that view, and none of the later views are checked.
    missingId: {
      id = R.id.imageViewConcorso;
      // The generic return of findChildViewById is cast to ImageView on assignment. A view with
      // this id but a different class throws ClassCastException instead of producing null.
      ImageView imageViewConcorso = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConcorso == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewPartecipa;
      TextView textViewPartecipa = ViewBindings.findChildViewById(rootView, id);
      if (textViewPartecipa == null) {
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

      // The cast requires a LinearLayout root, or ClassCastException is thrown.
      return new ActivityInstantWinPreviewBinding((LinearLayout) rootView, imageViewConcorso,
          textViewDescription, textViewPartecipa, textViewTitle, toolbar);
    }
    // Example: if imageViewConcorso and textViewDescription are found but textViewPartecipa is
    // not, the exception message ends with the resource name of textViewPartecipa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
