/*
 * On a tap, clears the adapter's filter and opens the dropdown, so every entry shows even after
 * typing has narrowed the list.
 */
package app.video

import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

/**
 * Opens the whole list of a country field when it is tapped, whatever has been typed.
 */
class CountryDropdownListener(
    private val field: AutoCompleteTextView,
    private val adapter: ArrayAdapter<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.filter.filter(null)
        field.showDropDown()
    }
}
