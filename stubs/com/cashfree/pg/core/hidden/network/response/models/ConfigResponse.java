// Stand-in for the Cashfree checkout config: order details, merchant info and the UPI app lists.
package com.cashfree.pg.core.hidden.network.response.models;

import java.util.List;

public class ConfigResponse {
    private final Object orderDetails;
    private final Object merchantInfo;
    private final FeatureConfig featureConfig;

    public ConfigResponse(Object orderDetails, Object merchantInfo, List<String> upiPriorityApps, List<String> upiBlacklistedApps) {
        this.orderDetails = orderDetails;
        this.merchantInfo = merchantInfo;
        this.featureConfig = new FeatureConfig(new PaymentModeConfig(upiPriorityApps, upiBlacklistedApps));
    }

    public Object getOrderDetails() {
        return orderDetails;
    }

    public Object getMerchantInfo() {
        return merchantInfo;
    }

    public FeatureConfig getFeatureConfig() {
        return featureConfig;
    }

    public static class FeatureConfig {
        private final PaymentModeConfig paymentModeConfig;

        FeatureConfig(PaymentModeConfig paymentModeConfig) {
            this.paymentModeConfig = paymentModeConfig;
        }

        public PaymentModeConfig getPaymentModeConfig() {
            return paymentModeConfig;
        }
    }

    public static class PaymentModeConfig {
        private final List<String> upiPriorityApps;
        private final List<String> upiBlacklistedApps;

        PaymentModeConfig(List<String> upiPriorityApps, List<String> upiBlacklistedApps) {
            this.upiPriorityApps = upiPriorityApps;
            this.upiBlacklistedApps = upiBlacklistedApps;
        }

        public List<String> getUpiPriorityApps() {
            return upiPriorityApps;
        }

        public List<String> getUpiBlacklistedApps() {
            return upiBlacklistedApps;
        }
    }
}
