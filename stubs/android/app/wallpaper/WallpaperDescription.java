// Stand-in, on the test class path only: Robolectric 4.18.1's shadow of WallpaperManager names this
// class, which Android SDK 35 lacks; without it the first use of WallpaperManager fails to load.
package android.app.wallpaper;

/**
 * Has no members, unlike the platform class of this name.
 */
public final class WallpaperDescription {
}
