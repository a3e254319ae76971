package com.evririx.jw.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View viewIcon;

  private View viewPhone;

  private View viewTixian;

  private View viewOrderAdd;

  private View viewOrderComing;

  private View viewOrderIn;

  private View viewOrderFail;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.mHolder = Utils.findRequiredView(source, R.id.my_holder, "field 'mHolder'");
    view = Utils.findRequiredView(source, R.id.my_icon, "field 'mIcon' and method 'onClick'");
    target.mIcon = Utils.castView(view, R.id.my_icon, "field 'mIcon'", ImageView.class);
    viewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_phone, "field 'mPhone' and method 'onClick'");
    target.mPhone = Utils.castView(view, R.id.my_phone, "field 'mPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.my_money, "field 'mMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_tixian_btn, "field 'mTixian' and method 'onClick'");
    target.mTixian = Utils.castView(view, R.id.my_tixian_btn, "field 'mTixian'", TextView.class);
    viewTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_add, "field 'mOrderAdd' and method 'onClick'");
    target.mOrderAdd = Utils.castView(view, R.id.my_order_add, "field 'mOrderAdd'", TextView.class);
    viewOrderAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_coming, "field 'mOrderComing' and method 'onClick'");
    target.mOrderComing = Utils.castView(view, R.id.my_order_coming, "field 'mOrderComing'", TextView.class);
    viewOrderComing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_in, "field 'mOrderIn' and method 'onClick'");
    target.mOrderIn = Utils.castView(view, R.id.my_order_in, "field 'mOrderIn'", TextView.class);
    viewOrderIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order_fail, "field 'mOrderFail' and method 'onClick'");
    target.mOrderFail = Utils.castView(view, R.id.my_order_fail, "field 'mOrderFail'", TextView.class);
    viewOrderFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'mBanner'", Banner.class);
    target.mServiceLayout = Utils.findRequiredViewAsType(source, R.id.my_service_layout, "field 'mServiceLayout'", LinearLayout.class);
    target.mServRecycler = Utils.findRequiredViewAsType(source, R.id.my_serv_recycler, "field 'mServRecycler'", RecyclerView.class);
    target.mAdvContent = Utils.findRequiredViewAsType(source, R.id.my_adv_content, "field 'mAdvContent'", RelativeLayout.class);
    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.my_arc_layout, "field 'mTopBg'", ImageView.class);
    target.mQianBaoLayout = Utils.findRequiredViewAsType(source, R.id.my_qianbao_content, "field 'mQianBaoLayout'", LinearLayout.class);
    target.myCenterLayout = Utils.findRequiredViewAsType(source, R.id.my_center_layout, "field 'myCenterLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHolder = null;
    target.mIcon = null;
    target.mPhone = null;
    target.mMoney = null;
    target.mTixian = null;
    target.mOrderAdd = null;
    target.mOrderComing = null;
    target.mOrderIn = null;
    target.mOrderFail = null;
    target.mBanner = null;
    target.mServiceLayout = null;
    target.mServRecycler = null;
    target.mAdvContent = null;
    target.mTopBg = null;
    target.mQianBaoLayout = null;
    target.myCenterLayout = null;

    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewTixian.setOnClickListener(null);
    viewTixian = null;
    viewOrderAdd.setOnClickListener(null);
    viewOrderAdd = null;
    viewOrderComing.setOnClickListener(null);
    viewOrderComing = null;
    viewOrderIn.setOnClickListener(null);
    viewOrderIn = null;
    viewOrderFail.setOnClickListener(null);
    viewOrderFail = null;
  }
}
