package com.billing.pay.db;

/** Hears that the VIP state changed. */
public interface VipChangeListener<T> {
    void onVipChange(T vip);
}
