/*
 * Holds the views of the instant-win terms layout in typed final fields, so callers do not need
 * repeated lookups. Both inflate overloads end in bind. bind looks up each required child by id
 * and stops at the first one that is absent, throwing an exception. When all are present it builds
 * the instance through the private constructor. getRoot hands back the same LinearLayout that bind
 * received.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivonix.iperbimbo.R;

/**
 * Binding for R.layout.activity_instant_win_termini; a LinearLayout root with the two consent
 * checkboxes, the rules link and the confirm text.
 */
public final class ActivityInstantWinTerminiBinding implements ViewBinding {
  /**
   * The view that bind was called with. getRoot returns it unchanged, so this is the view to
   * attach to a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checboxConsensoImmagine;

  @NonNull
  public final CheckBox checboxRegolamento;

  @NonNull
  public final TextView textViewConferma;

  @NonNull
  public final TextView textViewLinkTermini;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInstantWinTerminiBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checboxConsensoImmagine, @NonNull CheckBox checboxRegolamento,
      @NonNull TextView textViewConferma, @NonNull TextView textViewLinkTermini,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checboxConsensoImmagine = checboxConsensoImmagine;
    this.checboxRegolamento = checboxRegolamento;
    this.textViewConferma = textViewConferma;
    this.textViewLinkTermini = textViewLinkTermini;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantWinTerminiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantWinTerminiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, while false stops the
    // inflater from attaching. Attaching happens below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_instant_win_termini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantWinTerminiBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break the variable names the view that was
    // not found. For example, if the consent checkbox exists but checboxRegolamento does not, id
    // ends as R.id.checboxRegolamento and the later three lookups never run.
    missingId: {
      id = R.id.checboxConsensoImmagine;
      CheckBox checboxConsensoImmagine = ViewBindings.findChildViewById(rootView, id);
      if (checboxConsensoImmagine == null) {
        break missingId;
      }

      id = R.id.checboxRegolamento;
      CheckBox checboxRegolamento = ViewBindings.findChildViewById(rootView, id);
      if (checboxRegolamento == null) {
        break missingId;
      }

      id = R.id.textViewConferma;
      TextView textViewConferma = ViewBindings.findChildViewById(rootView, id);
      if (textViewConferma == null) {
        break missingId;
      }

      id = R.id.textViewLinkTermini;
      TextView textViewLinkTermini = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkTermini == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast requires rootView to be a
      // LinearLayout and otherwise throws ClassCastException.
      return new ActivityInstantWinTerminiBinding((LinearLayout) rootView, checboxConsensoImmagine,
          checboxRegolamento, textViewConferma, textViewLinkTermini, toolbar);
    }
    // getResourceName turns the integer id into its package:type/entry form, such as
    // it.mivonix.iperbimbo:id/toolbar, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
