/*
 * References to the solar panel screen: back control, balance and balance-limit texts, a recharge
 * button, and the rvSolarList list.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySolarPanelBinding extends LayoutBinding {
  @NonNull
  public final TextView imgBack;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLimit;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final RecyclerView rvSolarList;

  /**
   * Order matters: imgBack, tvBalance and tvBalanceLimit are all TextViews, so a misordered call
   * puts the limit view into the balance field unnoticed.
   */
  protected ActivitySolarPanelBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView imgBack,
      TextView tvBalance,
      TextView tvBalanceLimit,
      Button btnRecharge,
      RecyclerView rvSolarList) {
    super(bindingComponent, root);
    this.imgBack = imgBack;
    this.tvBalance = tvBalance;
    this.tvBalanceLimit = tvBalanceLimit;
    this.btnRecharge = btnRecharge;
    this.rvSolarList = rvSolarList;
  }
}
