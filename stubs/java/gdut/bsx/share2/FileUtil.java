package gdut.bsx.share2;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Replacement for Share2's FileUtil (Share2 is not served here): a content Uri for a file, through
 * the app's FileProvider with the authority "package.fileprovider".
 */
public final class FileUtil {

    private FileUtil() {
    }

    public static Uri getFileUri(Context context, String shareContentType, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
