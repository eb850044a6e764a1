/*
 * Maps a sort menu item onto MeetingListViewModel.newestFirst and re-sorts the list.
 */
package app.meeting

import `in`.icall.R

/**
 * Applies a choice of the sort menu to the dashboard's list.
 */
class SortToggleHandler(private val viewModel: MeetingListViewModel) {

    /** Returns whether the menu item was a sort choice. */
    fun select(itemId: Int): Boolean {
        // Any other item returns false before newestFirst or the list is touched.
        viewModel.newestFirst = when (itemId) {
            R.id.sortNewest -> true
            R.id.sortOldest -> false
            else -> return false
        }
        viewModel.updateList()
        return true
    }
}
