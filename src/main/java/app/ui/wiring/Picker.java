/*
 * Collects the settings for one image pick and launches PickerActivity with them. A Builder holds
 * the source, the crop flag and the size limits. start copies the provider into result and calls
 * complete. complete packs those settings into the Intent extras PickerActivity reads, then starts
 * it for a result on the given activity.
 */
package app.ui.wiring;

import android.app.Activity;
import android.content.Intent;

import app.ui.wiring.model.Result;

import kotlin.jvm.functions.Function1;

/**
 * Picks an image from the camera or the gallery; {@link PickerActivity} turns it into a file and
 * hands it to the starting activity's onActivityResult.
 */
public final class Picker {

    /**
     * Holds no state; only the nested Builder is used.
     */
    private Picker() {
    }

    /** The settings of one pick. */
    public static final class Builder {

        public final Activity activity;

        /** Where the image comes from. */
        public Result provider = Result.BOTH;

        /** Whether the image is cropped to a square. */
        public boolean crop;

        /** The largest file, in bytes; 0 for any. */
        public long maxSize;

        /** The largest width and height, in pixels; 0 for any. */
        public int maxWidth;

        public int maxHeight;

        /** The source the user chose. */
        public Result result;

        /** Told of the chosen source before the pick starts. */
        public Function1 callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Picks from the builder's own provider. */
        public void start(int requestCode) {
            // complete sends result, not provider, so start copies the provider over first. A
            // caller that has already chosen a source sets result and calls complete directly.
            result = provider;
            complete(requestCode);
        }

        /** Opens the picker for the chosen source; its result comes back under requestCode. */
        public void complete(int requestCode) {
            // result must be set before this point, since its name() is sent as the provider. The
            // limits are sent as their raw values, so 0 still means no limit in PickerActivity.
            Intent intent = new Intent(activity, PickerActivity.class)
                    .putExtra(PickerActivity.EXTRA_PROVIDER, result.name())
                    .putExtra(PickerActivity.EXTRA_CROP, crop)
                    .putExtra(PickerActivity.EXTRA_MAX_SIZE, maxSize)
                    .putExtra(PickerActivity.EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(PickerActivity.EXTRA_MAX_HEIGHT, maxHeight);
            // The file comes back to this activity's onActivityResult under requestCode, with the
            // result code and extras that PickerActivity sets.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
