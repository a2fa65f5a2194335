/*
 * Stand-in for Android 16's WallpaperDescription, which the SDK 35 runtime lacks: Robolectric's
 * WallpaperManager shadow names it, and cannot load without it. Nothing uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
