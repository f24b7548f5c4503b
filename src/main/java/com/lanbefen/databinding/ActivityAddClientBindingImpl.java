/*
 * Finds each view by id under root and hands them up in constructor order.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class ActivityAddClientBindingImpl extends ActivityAddClientBinding {
  public ActivityAddClientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each id must be under root: findViewById returns null if it is absent, and a view of another
    // type throws ClassCastException here.
    super(bindingComponent, root,
        root.findViewById(R.id.etClientName),
        root.findViewById(R.id.etClientNumber),
        root.findViewById(R.id.etMeterNumber),
        root.findViewById(R.id.etAddress),
        root.findViewById(R.id.btnAddClient));
  }
}
