/*
 * Holds the plan name, validity, description and Recharge button of one wifi plan row. It has no
 * inflate of its own, so ItemWifiBindingImpl builds it around a root that is already inflated.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemWifiBinding extends LayoutBinding {
  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final Button btnRecharge;

  protected ItemWifiBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView tvPlan,
      TextView tvValidity,
      TextView tvDes,
      Button btnRecharge) {
    super(bindingComponent, root);
    this.tvPlan = tvPlan;
    this.tvValidity = tvValidity;
    this.tvDes = tvDes;
    this.btnRecharge = btnRecharge;
  }
}
