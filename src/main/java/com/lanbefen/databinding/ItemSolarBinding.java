/*
 * Holds the validity text, description and Recharge button of a solar plan row. It has no inflate
 * method of its own, so it is built around an existing root, as ItemSolarBindingImpl does.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemSolarBinding extends LayoutBinding {
  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final Button btnRecharge;

  protected ItemSolarBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView tvValidity,
      TextView tvDes,
      Button btnRecharge) {
    super(bindingComponent, root);
    this.tvValidity = tvValidity;
    this.tvDes = tvDes;
    this.btnRecharge = btnRecharge;
  }
}
