/*
 * Base RecyclerView adapter that keeps its rows in a list it owns and inflates every row from one
 * meeting layout. Row holders come from the meeting adapter's inner holder class. setItems swaps
 * the whole list and rebinds every row.
 */
package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MeetingItemBindingBase
import app.meeting.MeetingAdapter
import `in`.icall.R

abstract class BindingAdapter<T,
    VDB : ViewDataBinding,
    VH : RecyclerView.ViewHolder>(val itemList: MutableList<T> = mutableListOf()) :
    RecyclerView.Adapter<VH>() {

    /**
     * viewType is ignored, so each row gets the same layout; the binding is inflated unattached so
     * the RecyclerView can attach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding: VDB = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_meeting,
            parent,
            false
        )
        // Items are always meetings: the holder is created by the meeting adapter
        return (this as MeetingAdapter).MeetingViewHolder(binding as MeetingItemBindingBase) as VH
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Items are copied into itemList rather than keeping the caller's list, so later changes to
     * that list don't reach the adapter.
     */
    fun setItems(items: List<T>) {
        itemList.clear()
        itemList.addAll(items)
        notifyDataSetChanged()
    }
}
