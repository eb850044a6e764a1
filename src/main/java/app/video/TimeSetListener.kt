/*
 * Sets the hour and minute on the shared Calendar, leaving the date and seconds as they were, then
 * writes it into the field in the given format. When the same Calendar is also given to a
 * DateSetListener, the two pickers build one date and time together.
 */
package app.video

import android.app.TimePickerDialog
import android.widget.EditText
import android.widget.TimePicker
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Writes the picked time into [field] in [format].
 */
class TimeSetListener(
    private val calendar: Calendar,
    private val field: EditText,
    private val format: SimpleDateFormat
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        field.setText(format.format(calendar.time))
    }
}
