/*
 * Looks up the wallet row's six views by id in root and passes them positionally to
 * ItemMyWalletBinding. Each id must exist in the layout, since findViewById gives null for a
 * missing one.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class ItemMyWalletBindingImpl extends ItemMyWalletBinding {
  public ItemMyWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.imgTransaction),
        root.findViewById(R.id.tvName),
        root.findViewById(R.id.tvDes),
        root.findViewById(R.id.tvAmount),
        root.findViewById(R.id.tvCreated),
        root.findViewById(R.id.tvCreatedDate));
  }
}
