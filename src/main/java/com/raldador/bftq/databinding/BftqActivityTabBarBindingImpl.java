/*
 * Binds the tab bar layout: a LinearLayout root with one FrameLayout content container and one
 * EmptyViewModel variable. The constructor finds flContent by id, passes it up, sets this binding
 * as the root's tag and requests a first bind, and that bind only clears the dirty flags since
 * nothing reads the model.
 */
package com.raldador.bftq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.raldador.bftq.BR;
import com.raldador.bftq.EmptyViewModel;
import com.raldador.bftq.R;

public class BftqActivityTabBarBindingImpl extends BftqActivityTabBarBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // flContent takes slot 1 and the root takes slot 0, which gives the array size of 2 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.flContent, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public BftqActivityTabBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private BftqActivityTabBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 replaces the all-ones start value; setViewModel sets no bit, so a new model alone
      // does not make hasPendingBindings true.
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

  /**
   * Returns true only for BR.viewModel; a non-null value of another type throws
   * ClassCastException, and other ids return false.
   */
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
