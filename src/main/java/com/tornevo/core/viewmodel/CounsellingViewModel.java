package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

/** The counselling sessions of the home screens; they only create it, so it holds nothing yet. */
public final class CounsellingViewModel extends ViewModel {
}
