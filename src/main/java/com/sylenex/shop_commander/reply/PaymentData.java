/*
 * Holds a payment method, an order id, a float amount and an untyped parameter object.
 */
package com.sylenex.shop_commander.reply;

public class PaymentData {

    public String getPaymentMethod() {
        return pay_type;
    }

    public String getOrderId() {
        return order_id;
    }

    public float getOrderAmount() {
        return order_amount;
    }

    /**
     * Typed as Object, so callers must inspect or cast it before use.
     */
    public Object getPaymentParam() {
        return pay_param;
    }

    private String pay_type;
    private String order_id;
    private float order_amount;
    private Object pay_param;
}
