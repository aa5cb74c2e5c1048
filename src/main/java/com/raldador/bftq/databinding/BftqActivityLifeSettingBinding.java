/*
 * Abstract binding for the life-setting layout: it exposes the back icon and the RecyclerView as
 * final fields and declares the EmptyViewModel variable that subclasses store.
 */
package com.raldador.bftq.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.raldador.bftq.EmptyViewModel;

public abstract class BftqActivityLifeSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected EmptyViewModel mViewModel;

  protected BftqActivityLifeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
  }

  /**
   * The subclass keeps the model in mViewModel; setVariable routes BR.viewModel to this method.
   */
  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);
}
