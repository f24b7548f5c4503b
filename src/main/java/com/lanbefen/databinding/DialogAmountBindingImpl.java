/*
 * Finds the amount dialog's three views by id under root.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class DialogAmountBindingImpl extends DialogAmountBinding {
  public DialogAmountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The imgClose and btnConfirm ids recur in other dialogs; lookup is scoped to this root.
    super(bindingComponent, root,
        root.findViewById(R.id.imgClose),
        root.findViewById(R.id.etAmount),
        root.findViewById(R.id.btnConfirm));
  }
}
