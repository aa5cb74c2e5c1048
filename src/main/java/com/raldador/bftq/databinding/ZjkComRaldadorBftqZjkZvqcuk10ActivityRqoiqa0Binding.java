/*
 * Provides typed references into one layout: its LinearLayout root and one TextView that must
 * exist. Inflation runs through the three-argument inflate, which calls bind on the new root. bind
 * can also wrap an already inflated tree. It looks up the TextView by ID and throws, naming that
 * ID, when it is absent.
 */
package com.raldador.bftq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.bftq.R;

public final class ZjkComRaldadorBftqZjkZvqcuk10ActivityRqoiqa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextGjnqjd;

  private ZjkComRaldadorBftqZjkZvqcuk10ActivityRqoiqa0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextGjnqjd) {
    this.rootView = rootView;
    this.tvTextGjnqjd = tvTextGjnqjd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkComRaldadorBftqZjkZvqcuk10ActivityRqoiqa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkComRaldadorBftqZjkZvqcuk10ActivityRqoiqa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, not the parent, while a non-null
    // parent still supplies layout parameters; attaching is done explicitly next.
    View root = inflater.inflate(R.layout.zjk_com_raldador_bftq_zjk_zvqcuk10_activity_rqoiqa0, parent, false);
    // Setting this flag with a null parent leads to a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkComRaldadorBftqZjkZvqcuk10ActivityRqoiqa0Binding bind(@NonNull View rootView) {
    // Falls through to the exception below when the required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_gjnqjd;
      TextView tvTextGjnqjd = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGjnqjd == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; other root types throw ClassCastException.
      return new ZjkComRaldadorBftqZjkZvqcuk10ActivityRqoiqa0Binding((LinearLayout) rootView,
          tvTextGjnqjd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
