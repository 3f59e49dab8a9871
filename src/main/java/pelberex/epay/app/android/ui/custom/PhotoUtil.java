package pelberex.epay.app.android.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Camera, album and crop requests for a picture, and reading the cropped file back. The results
 * come to the activity's onActivityResult with request code 1 (camera), 2 (album) or 3 (crop).
 */
public class PhotoUtil {

    /**
     * Callers match these codes in onActivityResult, so their values must not change.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP = 3;

    /**
     * Name of the camera's photo, appended to external storage when mounted, otherwise to the app's
     * files folder; the caller looks for the photo at the same place.
     */
    public static final String imageName = "/epay_photo.jpg";

    /**
     * Folder under the same root as the photo that holds the cropped pictures.
     */
    private static final String CROP_DIR = "/epay/crop";

    private PhotoUtil() {
    }

    /**
     * The photo and the crop folder both use this root. The storage state is read on each call, so
     * two calls can give different roots.
     */
    private static File storageRoot(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory();
        }
        return context.getFilesDir();
    }

    /**
     * A new path, named by the current time, for a cropped picture; null when its folder can't be
     * made.
     */
    public static String getPath(Context context) {
        File dir = new File(storageRoot(context) + CROP_DIR);
        // A plain file already at that name also makes mkdirs fail, and then no path is returned.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // The file name is the time in milliseconds, so two calls within the same millisecond give
        // the same path.
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * Opens the camera, which writes its photo to the file named by imageName.
     */
    public static void photograph(Activity activity) {
        // Built the same way as the path the caller reads the photo from.
        File picture = new File(storageRoot(activity) + imageName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Opens the gallery to pick one image; its uri comes back as the result's data.
     */
    public static void selectPictureFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Asks the system crop screen to cut uri to width x height pixels (same aspect) and write the
     * result as JPEG to outUri.
     */
    public static void startPhotoZoom(Activity activity, Uri uri, int width, int height, Uri outUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the crop screen read the source uri and write to outUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // The aspect equals the output size, so the crop frame has the output's shape: 300 x 200
        // gives a 3:2 frame.
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        // The picture comes back only through the output file, not in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Decodes the file scaled down to fit within width x height, keeping its aspect; null when
     * there is no path or the file can't be decoded.
     */
    public static Bitmap convertToBitmap(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        // The bounds-only decode allocates no pixels; a file that can't be decoded leaves no
        // positive size here.
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        // Power-of-two subsampling first, which keeps memory low, then an exact scale to fit.
        int sample = 1;
        // Doubles only while both sides stay at least the target. A 4000 x 3000 file into 500 x
        // 500 gives sample 4 and a 1000 x 750 decode, which the exact scale of 0.5 brings to 500 x
        // 375.
        while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // The image is never enlarged; one that already fits is returned as decoded.
        if (scale >= 1f) {
            return bitmap;
        }
        // Rounding can reach 0 for thin images; each side stays at least 1 pixel.
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        // createScaledBitmap may return the source itself, which must then not be recycled.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
