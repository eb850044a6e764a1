/*
 * Queues a Coil request that loads a URL into an ImageView with a circular crop.
 */
package app.meeting

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

/**
 * Loads a profile image into a view, cropped round.
 */
object ImageLoader {

    /** Leaves the view's own image when [url] is null. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        url ?: return
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .transformations(CircleCropTransformation())
            .build()
        // enqueue returns at once; Coil loads the image in the background and sets it on the view
        // later.
        Coil.imageLoader(view.context).enqueue(request)
    }
}
