/*
 * Abstract binding for the settings layout, exposing the back icon, the helper Switch and the
 * RelativeLayout row as final fields, plus an EmptyViewModel variable kept in mViewModel.
 */
package com.raldador.bftq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.raldador.bftq.EmptyViewModel;

public abstract class BftqActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Switch switchHelper;

  @NonNull
  public final RelativeLayout rlGoto;

  @Bindable
  protected EmptyViewModel mViewModel;

  /**
   * Receives the child views already looked up by the subclass constructor, in the same order as
   * their id slots 1 to 3.
   */
  protected BftqActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, Switch switchHelper, RelativeLayout rlGoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.switchHelper = switchHelper;
    this.rlGoto = rlGoto;
  }

  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);
}
