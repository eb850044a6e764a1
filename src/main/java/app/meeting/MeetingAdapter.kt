/*
 * Binds each Meeting to a row and exposes four nullable callbacks for the screen to assign. Each
 * holder wires its listeners once, at creation, and each callback is looked up only when its view
 * is clicked.
 */
package app.meeting

import androidx.recyclerview.widget.RecyclerView
import app.base.BindingAdapter
import app.ui.binding.MeetingItemBindingBase
import com.ixnovo.data.model.Meeting

class MeetingAdapter : BindingAdapter<Meeting, MeetingItemBindingBase, RecyclerView.ViewHolder>() {
    var onCardClick: ((Meeting) -> Unit)? = null
    var onEditClick: ((Meeting) -> Unit)? = null
    var onDeleteClick: ((Meeting) -> Unit)? = null
    var onShareClick: ((Meeting) -> Unit)? = null

    /**
     * The cast requires every holder passed in to be a MeetingViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MeetingViewHolder).binding.setMeeting(itemList[position])
    }

    inner class MeetingViewHolder(val binding: MeetingItemBindingBase) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Each listener reads the Meeting from the clicked view's tag, so the binding must set
            // that tag; a non-Meeting tag makes the cast throw.
            binding.deleteButton.setOnClickListener { onDeleteClick?.invoke(it.tag as Meeting) }
            binding.actionLayout.setOnClickListener { onEditClick?.invoke(it.tag as Meeting) }
            binding.detailsLayout.setOnClickListener { onShareClick?.invoke(it.tag as Meeting) }
            binding.contentLayout.setOnClickListener { onCardClick?.invoke(it.tag as Meeting) }
            // The drag icon opens the swipe layout instead of reporting a click.
            binding.dragIcon.setOnClickListener { binding.swipeLayout.open(true, true) }
        }
    }
}
