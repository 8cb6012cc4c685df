package com.tornevo.core.model;

import java.util.List;

/** The offline centres. */
public class OfflineCentersResponse {
    private List<Center> data;

    public List<Center> getData() {
        return data;
    }

    /** A centre: its name and address. */
    public static class Center {
        private String name;
        private String address;

        @Override
        public String toString() {
            return name + "\n" + address;
        }
    }
}
