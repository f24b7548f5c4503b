/*
 * References to the wifi plan dialog's close control, description text and confirm button.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogWifiPlanBinding extends LayoutBinding {
  @NonNull
  public final TextView imgClose;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final Button btnConfirm;

  /**
   * imgClose and tvDes are both TextViews, so their order matters; both are set after the
   * superclass constructor returns.
   */
  protected DialogWifiPlanBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView imgClose,
      TextView tvDes,
      Button btnConfirm) {
    super(bindingComponent, root);
    this.imgClose = imgClose;
    this.tvDes = tvDes;
    this.btnConfirm = btnConfirm;
  }
}
