/*
 * Passes the chosen item's id to the handler and returns what select reports as whether the click
 * was consumed.
 */
package app.ui.listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.meeting.SortToggleHandler

/**
 * Hands the sort menu's choice to the dashboard's [SortToggleHandler].
 */
class SortMenuListener(private val handler: SortToggleHandler) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = handler.select(item.itemId)
}
