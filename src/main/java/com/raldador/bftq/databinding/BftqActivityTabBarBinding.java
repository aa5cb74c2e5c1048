/*
 * Abstract binding for the tab bar layout, exposing the FrameLayout content container as a final
 * field and an EmptyViewModel variable held in mViewModel.
 */
package com.raldador.bftq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.raldador.bftq.EmptyViewModel;

public abstract class BftqActivityTabBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @Bindable
  protected EmptyViewModel mViewModel;

  protected BftqActivityTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  /**
   * The subclass stores the model; setVariable also reaches it through BR.viewModel.
   */
  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);
}
