/*
 * Binds the settings layout: a LinearLayout root containing a back icon, a Switch and a
 * RelativeLayout row, and one EmptyViewModel variable. The root sits at slot 0 of the bindings
 * array and the children, found by id, at slots 1 to 3; after tagging, invalidateAll marks the
 * binding dirty and requests a rebind. executeBindings writes nothing to the views because no
 * expression uses the model.
 */
package com.raldador.bftq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.raldador.bftq.BR;
import com.raldador.bftq.EmptyViewModel;
import com.raldador.bftq.R;

public class BftqActivitySettingBindingImpl extends BftqActivitySettingBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBack, 1);
    sViewsWithIds.put(R.id.switchHelper, 2);
    sViewsWithIds.put(R.id.rlGoto, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All ones only until the constructor's invalidateAll sets it to 0x2; hasPendingBindings treats
   * any nonzero value as pending work, and executeBindings sets it back to zero.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BftqActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private BftqActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (Switch) bindings[2],
        (RelativeLayout) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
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
    if (BR.viewModel == variableId) {
      setViewModel((EmptyViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable EmptyViewModel viewModel) {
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
