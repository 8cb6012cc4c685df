package com.tornevo.core.model;

/** The answer of get/configuration: the app's remote configuration. */
public class ConfigurationResponseModel {
    private ConfigurationModel data;

    public ConfigurationModel getData() {
        return data;
    }
}
