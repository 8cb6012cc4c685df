package com.tornevo.core.model;

/** The kind of item a shared dynamic link opens. */
public enum AppLinkType {
    FolderCourse, TestSeries
}
