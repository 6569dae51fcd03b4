/*
 * Binds the activity_create_card layout, exposing nine required child views as public final fields
 * alongside the LinearLayout root, among them a ColorSeekBar and a RecyclerView. Callers either
 * use inflate to build and bind in one step, or call bind on a view tree that already exists. Both
 * paths end in bind's ordered lookups. Every lookup must succeed before the private constructor
 * runs, so the fields are never null on a returned instance.
 */
package it.mivonix.iperbimbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

import it.mivonix.iperbimbo.R;

public final class ActivityCreateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSalvaCarta;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ColorSeekBar colorSeekBar;

  @NonNull
  public final EditText editTextNomeCarta;

  @NonNull
  public final ImageView imageViewCode;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final RecyclerView recyclerViewLoghi;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views that bind has already checked. Because imageViewCode and imageViewLogo share a
   * type, swapping them at the call site would still compile, so argument order must match the
   * parameter order exactly.
   */
  private ActivityCreateCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSalvaCarta, @NonNull CardView cardView,
      @NonNull ColorSeekBar colorSeekBar, @NonNull EditText editTextNomeCarta,
      @NonNull ImageView imageViewCode, @NonNull ImageView imageViewLogo,
      @NonNull RecyclerView recyclerViewLoghi, @NonNull TextView textViewCode,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSalvaCarta = buttonSalvaCarta;
    this.cardView = cardView;
    this.colorSeekBar = colorSeekBar;
    this.editTextNomeCarta = editTextNomeCarta;
    this.imageViewCode = imageViewCode;
    this.imageViewLogo = imageViewLogo;
    this.recyclerViewLoghi = recyclerViewLoghi;
    this.textViewCode = textViewCode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses parent only for layout parameters and does not attach.
    // attachToParent then performs the single addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_create_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the fixed order below. The first one that returns null leaves the block
    // and skips the constructor, and id keeps that view's id for the error message.
    missingId: {
      id = R.id.buttonSalvaCarta;
      Button buttonSalvaCarta = ViewBindings.findChildViewById(rootView, id);
      if (buttonSalvaCarta == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colorSeekBar;
      // findChildViewById is generic, so this assignment compiles for any view type. A view
      // carrying this id but of another class would raise ClassCastException here rather than
      // returning null.
      ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.editTextNomeCarta;
      EditText editTextNomeCarta = ViewBindings.findChildViewById(rootView, id);
      if (editTextNomeCarta == null) {
        break missingId;
      }

      id = R.id.imageViewCode;
      ImageView imageViewCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCode == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.recyclerViewLoghi;
      RecyclerView recyclerViewLoghi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLoghi == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout, or ClassCastException
      // is thrown.
      return new ActivityCreateCardBinding((LinearLayout) rootView, buttonSalvaCarta, cardView,
          colorSeekBar, editTextNomeCarta, imageViewCode, imageViewLogo, recyclerViewLoghi,
          textViewCode, toolbar);
    }
    // Example: with the first eight views present and the toolbar absent, id equals R.id.toolbar,
    // and the thrown message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
