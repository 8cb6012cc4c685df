/*
 * One concept of a topic: its id and name, with getters and no setters.
 */
package com.tornevo.core.model;

public class AllConceptModel {
    private String conceptid;
    private String concept_name;

    public String getConceptid() {
        return conceptid;
    }

    public String getConcept_name() {
        return concept_name;
    }
}
