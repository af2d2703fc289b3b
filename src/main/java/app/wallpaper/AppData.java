package app.wallpaper;

import java.util.ArrayList;

/**
 * The saved name-art pictures, as MainActivity2 lists them: SavedPictureAdapter shows them and
 * ThumbClickListener opens the one tapped.
 */
public final class AppData {
    public static ArrayList<String> picturePaths = new ArrayList<>();

    private AppData() {
    }
}
