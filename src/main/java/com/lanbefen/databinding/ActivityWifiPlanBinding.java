/*
 * References to the wifi plan screen: back control, balance text, recharge button, and the
 * rvWifiList list.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWifiPlanBinding extends LayoutBinding {
  @NonNull
  public final TextView imgBack;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final RecyclerView rvWifiList;

  /**
   * Four views by position; the two TextViews, imgBack and tvBalance, rely on order alone to stay
   * apart.
   */
  protected ActivityWifiPlanBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView imgBack,
      TextView tvBalance,
      Button btnRecharge,
      RecyclerView rvWifiList) {
    super(bindingComponent, root);
    this.imgBack = imgBack;
    this.tvBalance = tvBalance;
    this.btnRecharge = btnRecharge;
    this.rvWifiList = rvWifiList;
  }
}
