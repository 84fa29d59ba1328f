package android.app.wallpaper;

/**
 * Android 16's class, absent from SDK 35: Robolectric 4.18.1's ShadowWallpaperManager names it in
 * its methods, so WallpaperManager cannot load on SDK 35 without it. Only its name is needed.
 */
public final class WallpaperDescription {
}
