/*
 * Sets year, month and day on the shared Calendar, keeping its time of day, and writes the result
 * into the field in the given format. month is zero-based, as DatePicker gives it and Calendar
 * expects.
 */
package app.video

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Writes the picked date into [field] in [format].
 */
class DateSetListener(
    private val calendar: Calendar,
    private val field: EditText,
    private val format: SimpleDateFormat
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(year, month, dayOfMonth)
        field.setText(format.format(calendar.time))
    }
}
