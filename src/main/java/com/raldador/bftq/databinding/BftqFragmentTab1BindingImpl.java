/*
 * Binds the first tab's layout: a RelativeLayout root with twenty identified child views and one
 * Tab1ViewModel variable. The constructor has mapBindings fill a 21-slot array, slot 0 being the
 * root and slots 1 to 20 the children listed in sViewsWithIds, then casts each slot to its view
 * type for the parent constructor. After the root tag is set, invalidateAll marks bit 0x2 and
 * requests a rebind, and executeBindings clears the flags without writing to any view.
 */
package com.raldador.bftq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.raldador.bftq.BR;
import com.raldador.bftq.R;
import com.raldador.bftq.ui.tabmain.fragment.Tab1ViewModel;

public class BftqFragmentTab1BindingImpl extends BftqFragmentTab1Binding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the array slot the constructor reads; for example tvTemperature is slot 6,
    // so bindings[6] is cast to TextView and becomes the tvTemperature field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll, 1);
    sViewsWithIds.put(R.id.tvCity, 2);
    sViewsWithIds.put(R.id.ivAdd, 3);
    sViewsWithIds.put(R.id.ivSetting, 4);
    sViewsWithIds.put(R.id.tvDate, 5);
    sViewsWithIds.put(R.id.tvTemperature, 6);
    sViewsWithIds.put(R.id.ivWeather, 7);
    sViewsWithIds.put(R.id.tvWeather, 8);
    sViewsWithIds.put(R.id.tvWind, 9);
    sViewsWithIds.put(R.id.tvAirQuality, 10);
    sViewsWithIds.put(R.id.tvTodayWeather, 11);
    sViewsWithIds.put(R.id.ivTodayWeather, 12);
    sViewsWithIds.put(R.id.tvTodayWd, 13);
    sViewsWithIds.put(R.id.tvTomorrowWeather, 14);
    sViewsWithIds.put(R.id.ivTomorrowWeather, 15);
    sViewsWithIds.put(R.id.tvTomorrowWd, 16);
    sViewsWithIds.put(R.id.tvTips, 17);
    sViewsWithIds.put(R.id.rv, 18);
    sViewsWithIds.put(R.id.rlHelper, 19);
    sViewsWithIds.put(R.id.ivHelper, 20);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public BftqFragmentTab1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 21 is the root plus the twenty mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  private BftqFragmentTab1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (TextView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (ImageView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (ImageView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14],
        (ImageView) bindings[15],
        (TextView) bindings[16],
        (TextView) bindings[17],
        (RecyclerView) bindings[18],
        (RelativeLayout) bindings[19],
        (ImageView) bindings[20]);
    // The root here is a RelativeLayout, unlike the LinearLayout roots of the other layouts; its
    // tag is cleared before setRootTag stores this binding on it.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts only BR.viewModel, casting the value to Tab1ViewModel; other ids return false,
    // telling the caller the variable does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((Tab1ViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable Tab1ViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
