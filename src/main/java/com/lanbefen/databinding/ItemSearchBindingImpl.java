/*
 * Finds tvSearch in root and hands it to ItemSearchBinding, so the row layout must contain that
 * id.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class ItemSearchBindingImpl extends ItemSearchBinding {
  public ItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.tvSearch));
  }
}
