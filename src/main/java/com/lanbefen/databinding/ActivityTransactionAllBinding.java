/*
 * References to the all-transactions screen: a back control and the transaction list.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTransactionAllBinding extends LayoutBinding {
  @NonNull
  public final TextView imgBack;

  @NonNull
  public final RecyclerView rcvTransaction;

  /**
   * The two arguments differ in type, so a swap in a direct call fails to compile rather than
   * binding wrongly.
   */
  protected ActivityTransactionAllBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView imgBack,
      RecyclerView rcvTransaction) {
    super(bindingComponent, root);
    this.imgBack = imgBack;
    this.rcvTransaction = rcvTransaction;
  }
}
