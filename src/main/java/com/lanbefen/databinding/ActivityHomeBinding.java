/*
 * Holds references to the home screen's views: the drawer and its navigation panel, user name and
 * balance texts, a recharge button, three LinearLayout rows, and a transaction list with its
 * companion text.
 */
package com.lanbefen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHomeBinding extends LayoutBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final TextView imgMenu;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llSolarPay;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final TextView tvAllTransaction;

  @NonNull
  public final RecyclerView rcvTransaction;

  /**
   * Eleven views, bound by position; several share a type (four LinearLayouts, four TextViews), so
   * order alone keeps them apart.
   */
  protected ActivityHomeBinding(@Nullable Object bindingComponent, @NonNull View root,
      DrawerLayout drawer,
      LinearLayout navView,
      TextView imgMenu,
      TextView tvUserName,
      TextView tvBalance,
      Button btnRecharge,
      LinearLayout llCard,
      LinearLayout llSolarPay,
      LinearLayout llWifi,
      TextView tvAllTransaction,
      RecyclerView rcvTransaction) {
    // Java runs the superclass constructor before these assignments, so the fields are still unset
    // while it runs.
    super(bindingComponent, root);
    this.drawer = drawer;
    this.navView = navView;
    this.imgMenu = imgMenu;
    this.tvUserName = tvUserName;
    this.tvBalance = tvBalance;
    this.btnRecharge = btnRecharge;
    this.llCard = llCard;
    this.llSolarPay = llSolarPay;
    this.llWifi = llWifi;
    this.tvAllTransaction = tvAllTransaction;
    this.rcvTransaction = rcvTransaction;
  }
}
