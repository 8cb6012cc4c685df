package com.tornevo.core.model;

/**
 * What the interested-payment (lead) dialog submits instead of a payment: the item, the store
 * order if any, and the chosen price plan.
 */
public class InterestedPaymentModel {
    private DialogPaymentModel paymentModel;
    private StoreOrderModel storeOrderModel;
    private String pricingPlanId;

    public InterestedPaymentModel(DialogPaymentModel paymentModel) {
        this.paymentModel = paymentModel;
    }

    public InterestedPaymentModel(DialogPaymentModel paymentModel, StoreOrderModel storeOrderModel) {
        this.paymentModel = paymentModel;
        this.storeOrderModel = storeOrderModel;
    }

    public DialogPaymentModel getPaymentModel() {
        return paymentModel;
    }

    public String getPricingPlanId() {
        return pricingPlanId;
    }

    public void setPricingPlanId(String pricingPlanId) {
        this.pricingPlanId = pricingPlanId;
    }
}
