/*
 * Fills title once, in the constructor, from a MediaStore query on the _data column, with a
 * file-name fallback.
 */
package app.metadata;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

/**
 * The title of an audio file: its MediaStore title, else its file name without the extension.
 */
public final class SoundFileInfo {
    public String title;

    public SoundFileInfo(Context context, String path) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"title"}, "_data = ?", new String[]{path}, null)) {
            // A null cursor or no matching row leaves title null for the fallback below.
            if (cursor != null && cursor.moveToFirst()) {
                title = cursor.getString(0);
            }
        }
        // A null value in the title column also ends up here.
        if (title == null) {
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            // dot > 0 leaves a name such as .mp3 whole and strips only the last extension:
            // song.live.mp3 gives song.live.
            title = dot > 0 ? name.substring(0, dot) : name;
        }
    }
}
