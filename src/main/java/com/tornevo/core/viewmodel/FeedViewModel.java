package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

/** The home screens' feed; they only obtain it. */
public final class FeedViewModel extends ViewModel {
}
