/*
 * Adapts a yes or no answer to a plain action that runs only on true.
 */
package app.listener

/**
 * Runs [action] when the answer is yes.
 */
class ActionBooleanListener(private val action: () -> Unit) : BooleanListener {
    override fun onChanged(value: Boolean) {
        if (value) action()
    }
}
