/*
 * Abstract binding for the city-selection layout, exposing the back icon, the city EditText and
 * the confirm TextView as final fields, and an EmptyViewModel variable that subclasses hold in
 * mViewModel.
 */
package com.raldador.bftq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.raldador.bftq.EmptyViewModel;

public abstract class BftqActivitySelectCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected EmptyViewModel mViewModel;

  protected BftqActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, EditText etCity, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.etCity = etCity;
    this.tvConfirm = tvConfirm;
  }

  /**
   * The subclass only stores the model; setVariable also reaches this method for BR.viewModel.
   */
  public abstract void setViewModel(@Nullable EmptyViewModel viewModel);
}
