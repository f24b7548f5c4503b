/*
 * References to the amount dialog's close control, amount input and confirm button.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogAmountBinding extends LayoutBinding {
  @NonNull
  public final TextView imgClose;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final Button btnConfirm;

  /**
   * Each argument has a distinct type, so a misordered direct call fails to compile; the Impl's
   * generic lookups would not catch it.
   */
  protected DialogAmountBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView imgClose,
      EditText etAmount,
      Button btnConfirm) {
    super(bindingComponent, root);
    this.imgClose = imgClose;
    this.etAmount = etAmount;
    this.btnConfirm = btnConfirm;
  }
}
