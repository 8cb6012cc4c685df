/*
 * Returns a single id; no constructor or setter assigns it.
 */
package com.tornevo.core.model;

public class FolderCourseContentsModel {
    private String id;

    public String getId() {
        return id;
    }
}
