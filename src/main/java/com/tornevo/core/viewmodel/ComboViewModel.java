package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

/** The course tabs' combo offers; the tabs only create it, so it holds nothing yet. */
public final class ComboViewModel extends ViewModel {
}
