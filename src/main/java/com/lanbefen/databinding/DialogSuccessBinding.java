/*
 * References to the success dialog: close control, two message texts and a confirm button.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogSuccessBinding extends LayoutBinding {
  @NonNull
  public final TextView imgClose;

  @NonNull
  public final TextView lblMsgSuccess;

  @NonNull
  public final TextView lblMsgDes;

  @NonNull
  public final Button btnConfirm;

  /**
   * imgClose, lblMsgSuccess and lblMsgDes are all TextViews, so swapping the two message labels
   * would compile and bind each to the other's view.
   */
  protected DialogSuccessBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView imgClose,
      TextView lblMsgSuccess,
      TextView lblMsgDes,
      Button btnConfirm) {
    super(bindingComponent, root);
    this.imgClose = imgClose;
    this.lblMsgSuccess = lblMsgSuccess;
    this.lblMsgDes = lblMsgDes;
    this.btnConfirm = btnConfirm;
  }
}
