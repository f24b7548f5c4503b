/*
 * Finds the back control and transaction list by id under root.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class ActivityTransactionAllBindingImpl extends ActivityTransactionAllBinding {
  public ActivityTransactionAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Swapping these two ids would compile, since findViewById is generic, but throw
    // ClassCastException at runtime.
    super(bindingComponent, root,
        root.findViewById(R.id.imgBack),
        root.findViewById(R.id.rcvTransaction));
  }
}
