package app.ui

/** The paging scroll listener, under the name the test lists use. */
typealias ScrollChangeListener = PaginationScrollListener

/** The merged click listener of app.ui, under the name the quiz test screen uses. */
typealias MultiClickListener2 = ActionClickListener
