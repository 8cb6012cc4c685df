package com.tornevo.core.activity;

/** The PDF notes tile, pop-up and notification screen: notes by category. */
public final class PDFNotesDynamicActivity extends PDFDynamicCategoryActivity {
}
