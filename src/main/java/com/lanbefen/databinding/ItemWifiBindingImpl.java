/*
 * Looks up the wifi row's four views by id in root and passes them in ItemWifiBinding's order:
 * plan, validity, description, button.
 */
package com.lanbefen.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.lanbefen.R;

public class ItemWifiBindingImpl extends ItemWifiBinding {
  public ItemWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root,
        root.findViewById(R.id.tvPlan),
        root.findViewById(R.id.tvValidity),
        root.findViewById(R.id.tvDes),
        root.findViewById(R.id.btnRecharge));
  }
}
