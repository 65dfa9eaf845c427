/*
 * AsyncTask that puts a bitmap into an ImageView. It reads the bitmap from a file in the app's
 * private storage when one is there, and otherwise downloads it from a URL and saves it to that
 * file. Callers construct it with the view, a context and the cache file name, then execute it
 * with the URL as the first parameter. doInBackground does the lookup off the UI thread, and
 * onPostExecute sets the result on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class ImageLoadTask extends AsyncTask {

    ImageView imageView;
    Context context;
    String cacheFileName;

    @Override
    protected Object doInBackground(Object[] params) {
        // Only params[0] is read, and it is cast to String.
        return downloadBitmap((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object o) {
        // Receives null when neither the cache nor the download produced a bitmap, which clears
        // the view's image.
        showBitmap((Bitmap)o);
    }

    public ImageLoadTask(ImageView imageView, Context context, String cacheFileName) {
        this.imageView = imageView;
        this.context = context;
        this.cacheFileName = cacheFileName;
    }

    // Runs in the background: uses the cached file if present, else downloads and caches it
    protected Bitmap downloadBitmap(String... urls) {
        String url = urls[0];
        // A hit depends only on the cache file name, so a different URL stored under the same name
        // returns the old image.
        Bitmap bm = readCachedBitmap(context, cacheFileName);
        if (bm == null) {
            try {
                URL aURL = new URL(url);
                InputStream in = aURL.openStream();  // Throws an IOException
                bm = BitmapFactory.decodeStream(in);
                // Failed decoding returns null instead of throwing, so a response that is not an
                // image is never cached.
                in.close();
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                ex.printStackTrace();
            }
            if (bm != null)
                saveBitmap(context, bm, cacheFileName);
        }
        return bm;
    }

    // Called when the task has finished
    protected void showBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void saveBitmap(Context context, Bitmap bm, String filename) {
        try{
            FileOutputStream out = context.openFileOutput(filename, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality argument of 100 has no effect and the cached copy
            // keeps full detail.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap readCachedBitmap(Context context, String filename) {
        Bitmap  bm = null;
        try {
            // A missing file throws FileNotFoundException, which lands in the catch and returns
            // null.
            FileInputStream in = context.openFileInput(filename);
            bm = BitmapFactory.decodeStream(in);
            in.close();
        } catch(Exception e) {
            // no cached copy
        }
        return bm;
    }
}
