package com.tornevo.core.model;

/** The sections part of the app configuration: a number ("2500" by default) and three flags; nothing reads it yet. */
public class Sections {
    private String SECTION_VALUE_1;
    private String SECTION_FLAG_2;
    private String SECTION_FLAG_3;
    private String SECTION_FLAG_4;

    public Sections(
            String SECTION_VALUE_1, String SECTION_FLAG_2, String SECTION_FLAG_3, String SECTION_FLAG_4) {
        this.SECTION_VALUE_1 = SECTION_VALUE_1;
        this.SECTION_FLAG_2 = SECTION_FLAG_2;
        this.SECTION_FLAG_3 = SECTION_FLAG_3;
        this.SECTION_FLAG_4 = SECTION_FLAG_4;
    }
}
