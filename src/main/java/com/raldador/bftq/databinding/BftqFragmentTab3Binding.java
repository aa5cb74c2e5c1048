/*
 * Abstract binding for a tab layout with no exposed child views or variables;
 * BftqFragmentTab3BindingImpl keeps its root.
 */
package com.raldador.bftq.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BftqFragmentTab3Binding extends ViewDataBinding {
  protected BftqFragmentTab3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
