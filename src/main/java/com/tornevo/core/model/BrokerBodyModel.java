package com.tornevo.core.model;

/** The body of a purchase made through a broker: the broker id the user enters. */
public class BrokerBodyModel {
    private String brokerId;

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }
}
