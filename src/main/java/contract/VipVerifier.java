package contract;

import com.billing.pay.db.VipStatus;

/** Checks that a stored VIP status comes from a genuine purchase. */
public interface VipVerifier {
    boolean verifyPurchase(VipStatus vipStatus);
}
