package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Common part of the layout bindings: the layouts declare no variables or expressions, so a
 * binding only holds the views that the code reads.
 */
public abstract class LayoutBinding extends ViewDataBinding {
  protected LayoutBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local fields, since no layout binds an observable.
    super(bindingComponent, root, 0);
    // Tags the root so DataBindingUtil.getBinding(root) returns this binding.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is ever pending, so executePendingBindings has no work to do.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
