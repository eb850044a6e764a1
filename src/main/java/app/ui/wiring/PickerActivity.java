/*
 * Runs one image pick for the Picker and returns a JPEG file. onCreate reads the provider extra
 * and starts either the camera capture intent or a gallery content picker. onActivityResult
 * decodes the returned image, then calls shape and save in that order. shape applies the crop and
 * the width and height limits from the starting Intent. save writes the file and tightens it to
 * the byte limit. Every path ends with finish(), carrying an OK result with the file, a cancel, or
 * RESULT_ERROR with a message.
 */
package app.ui.wiring;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.wiring.model.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture with the camera app or picks one from the gallery, shapes it as the Picker asked
 * and returns it as a JPEG file: RESULT_OK with the file's Uri as data and its path in
 * "extra.file_path", or RESULT_ERROR with the reason in "extra.error".
 */
public final class PickerActivity extends AppCompatActivity {

    /**
     * These keys are package-private and shared with Picker, which writes the extras this activity
     * reads.
     */
    static final String EXTRA_PROVIDER = "extra.provider";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_MAX_SIZE = "extra.max_size";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";

    public static final String EXTRA_FILE_PATH = "extra.file_path";
    public static final String EXTRA_ERROR = "extra.error";
    /**
     * This code differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a
     * failure from a cancel.
     */
    public static final int RESULT_ERROR = 64;

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the pick is already running, and its result still arrives in
        // onActivityResult. Starting it again would open a second picker.
        if (savedInstanceState != null) {
            return;
        }
        // Only CAMERA uses the capture intent. GALLERY, BOTH or a missing extra all open the
        // gallery content picker.
        Intent pick = Result.CAMERA.name().equals(getIntent().getStringExtra(EXTRA_PROVIDER))
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            // If no installed app handles the intent, the caller gets RESULT_ERROR rather than a
            // crash.
            finishWithError("No app can provide an image");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no Intent, is passed on as a plain cancel with no
        // error message.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            Bitmap picked;
            // A gallery pick returns a content Uri that is read as a stream. The camera intent,
            // started without an output Uri, returns only a small bitmap in the "data" extra.
            if (data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    picked = BitmapFactory.decodeStream(in);
                }
            } else {
                picked = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            }
            // decodeStream yields null for data it cannot decode, and an empty camera result gives
            // null too. Both cases become the error below.
            if (picked == null) {
                throw new IOException("The picked file is not an image");
            }
            File file = save(shape(picked));
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)).putExtra(EXTRA_FILE_PATH, file.getAbsolutePath()));
            finish();
        } catch (IOException | SecurityException e) {
            finishWithError(e.getMessage());
        }
    }

    /** Crops to the centred square when asked, then scales down to fit the largest size. */
    private Bitmap shape(Bitmap bitmap) {
        if (getIntent().getBooleanExtra(EXTRA_CROP, false)) {
            // Centred square crop. For example, 400x300 gives side 300 and an x offset of
            // (400-300)/2 = 50, with y offset 0.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        int maxWidth = getIntent().getIntExtra(EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(EXTRA_MAX_HEIGHT, 0);
        // Starting at 1 means the image is only ever scaled down. For example, 2000x1000 with both
        // limits at 500 gives min(1, 0.25, 0.5) = 0.25, so the result is 500x250 and keeps its
        // aspect ratio.
        float scale = 1f;
        if (maxWidth > 0) {
            scale = Math.min(scale, (float) maxWidth / bitmap.getWidth());
        }
        if (maxHeight > 0) {
            scale = Math.min(scale, (float) maxHeight / bitmap.getHeight());
        }
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        return bitmap;
    }

    /** Writes a JPEG, lowering its quality until it fits the largest file size. */
    private File save(Bitmap bitmap) throws IOException {
        // The file is named by the current time in the app's cache directory, so each pick gets a
        // new file.
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        long maxSize = getIntent().getLongExtra(EXTRA_MAX_SIZE, 0L);
        int quality = 90;
        // Quality is tried at 90, 80, …, 10, at most nine writes, each overwriting the same file.
        // After the write at 10 the loop ends, so a file still above maxSize is returned as it is.
        // With maxSize 0 only one write at 90 happens.
        do {
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            quality -= 10;
        } while (maxSize > 0 && file.length() > maxSize && quality > 0);
        return file;
    }

    /**
     * Sends the message under EXTRA_ERROR with RESULT_ERROR; the message may be null when the
     * exception carried none.
     */
    private void finishWithError(String message) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, message));
        finish();
    }
}
