/*
 * Names the view type PaymentViewModel expects, adding nothing to BaseView.
 */
package com.lanbefen.mvvm

import com.lanbefen.base.BaseView

interface dataView : BaseView
