/*
 * References to the wallet screen's views: a back control, a card row, the balance and history
 * texts, and the transaction list.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMyWalletBinding extends LayoutBinding {
  @NonNull
  public final TextView imgBack;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvLblHistory;

  @NonNull
  public final RecyclerView rcvTransaction;

  /**
   * Five views by position; imgBack, tvBalance and tvLblHistory are all TextViews, so their order
   * must match the Impl's calls.
   */
  protected ActivityMyWalletBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView imgBack,
      LinearLayout llCard,
      TextView tvBalance,
      TextView tvLblHistory,
      RecyclerView rcvTransaction) {
    super(bindingComponent, root);
    this.imgBack = imgBack;
    this.llCard = llCard;
    this.tvBalance = tvBalance;
    this.tvLblHistory = tvLblHistory;
    this.rcvTransaction = rcvTransaction;
  }
}
