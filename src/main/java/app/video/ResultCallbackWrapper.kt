/*
 * Adapts a Kotlin function to ActivityResultCallback so it can be passed to
 * registerForActivityResult; each result goes straight to the function.
 */
package app.video

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Hands an activity result to a Kotlin function.
 */
class ResultCallbackWrapper(private val function: (ActivityResult) -> Unit) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = function(result)
}
