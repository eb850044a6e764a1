/*
 * Single-method callback for a yes or no answer; as a fun interface it takes a lambda.
 */
package app.listener

/**
 * Gets a yes (true) or no (false) answer, e.g. from a dialog's buttons.
 */
fun interface BooleanListener {
    fun onChanged(value: Boolean)
}
