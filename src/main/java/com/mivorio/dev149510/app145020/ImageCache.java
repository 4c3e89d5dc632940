/*
 * Holds package-wide static state: sixteen cached int slots, references to eight tracker and
 * helper objects, and dirty and pending flags. reset clears the upper eight slots when the dirty
 * flag is set. The four release methods each check the same eight references in the same order.
 */
package com.mivorio.dev149510.app145020;

public final class ImageCache
{
    /**
     * Both flags are compile-time false constants, so anything that depends on them is fixed when
     * the class is compiled.
     */
    private static final boolean featureA = false;
    private static final boolean featureB = false;
    /**
     * A value of -1 marks a slot as not yet cached, and every slot starts at -1.
     */
    private static int cachedValue1 = -1;
    private static int cachedValue2 = -1;
    private static int cachedValue3 = -1;
    private static int cachedValue4 = -1;
    private static int cachedValue5 = -1;
    private static int cachedValue6 = -1;
    private static int cachedValue7 = -1;
    private static int cachedValue8 = -1;
    private static int cachedValue9 = -1;
    private static int cachedValue10 = -1;
    private static int cachedValue11 = -1;
    private static int cachedValue12 = -1;
    private static int cachedValue13 = -1;
    private static int cachedValue14 = -1;
    private static int cachedValue15 = -1;
    private static int cachedValue16 = -1;
    private static AppSessionTracker appSessionTracker = null;
    private static ConfigHolder configHolder;
    private static ThemeHelper themeHelper;
    private static CacheManager cacheManager;
    private static EventHandler eventHandler;
    private static EventTracker eventTracker;
    private static ScreenTracker screenTracker;
    private static BannerHelper bannerHelper;
    /**
     * The dirty flag gates reset; pending is cleared only on the path taken when dirty is true.
     */
    private static boolean dirty = false;
    private static boolean pending = false;
    /**
     * Because featureA is false, this is Math.max(0, 7), which is 7.
     */
    private static final int limit = Math.max(featureA ? 1 : 0, 7);

    /**
     * Only cachedValue9 through cachedValue16 are cleared, while slots 1 to 8 keep their values.
     */
    static void reset()
    {
        boolean flag = false;
        // When dirty is false, nothing changes here except that dirty is written false again.
        if(dirty)
        {
            pending = false;
            flag = false;
            cachedValue9 = -1;
            cachedValue10 = -1;
            cachedValue11 = -1;
            cachedValue12 = -1;
            cachedValue13 = -1;
            cachedValue14 = -1;
            cachedValue15 = -1;
            cachedValue16 = -1;
        }
        // flag is false on both paths, so dirty always ends false after a call.
        dirty = flag;
    }

    /**
     * Each non-null field is copied into a local that shadows it; the static fields themselves are
     * never modified here.
     */
    static void releaseHandlers()
    {
        if(appSessionTracker != null)
        {
            AppSessionTracker appSessionTracker = ImageCache.appSessionTracker;
        }
        if(bannerHelper != null)
        {
            BannerHelper bannerHelper = ImageCache.bannerHelper;
        }
        if(cacheManager != null)
        {
            CacheManager cacheManager = ImageCache.cacheManager;
        }
        if(screenTracker != null)
        {
            ScreenTracker screenTracker = ImageCache.screenTracker;
        }
        if(themeHelper != null)
        {
            ThemeHelper themeHelper = ImageCache.themeHelper;
        }

        if(eventHandler != null)
        {
            EventHandler eventHandler = ImageCache.eventHandler;
        }

        if(eventTracker != null)
        {
            EventTracker eventTracker = ImageCache.eventTracker;
        }

        if(configHolder != null)
        {
            ConfigHolder configHolder = ImageCache.configHolder;
        }
    }

    /**
     * Same sequence of checks as releaseHandlers, with the same eight references in the same
     * order.
     */
    static void releaseCaches()
    {
        if(appSessionTracker != null)
        {
            AppSessionTracker appSessionTracker = ImageCache.appSessionTracker;
        }
        if(bannerHelper != null)
        {
            BannerHelper bannerHelper = ImageCache.bannerHelper;
        }
        if(cacheManager != null)
        {
            CacheManager cacheManager = ImageCache.cacheManager;
        }
        if(screenTracker != null)
        {
            ScreenTracker screenTracker = ImageCache.screenTracker;
        }
        if(themeHelper != null)
        {
            ThemeHelper themeHelper = ImageCache.themeHelper;
        }

        if(eventHandler != null)
        {
            EventHandler eventHandler = ImageCache.eventHandler;
        }

        if(eventTracker != null)
        {
            EventTracker eventTracker = ImageCache.eventTracker;
        }

        if(configHolder != null)
        {
            ConfigHolder configHolder = ImageCache.configHolder;
        }
    }

    /**
     * Same sequence of checks as releaseHandlers, leaving every static field as it was.
     */
    static void releaseViews()
    {
        if(appSessionTracker != null)
        {
            AppSessionTracker appSessionTracker = ImageCache.appSessionTracker;
        }
        if(bannerHelper != null)
        {
            BannerHelper bannerHelper = ImageCache.bannerHelper;
        }
        if(cacheManager != null)
        {
            CacheManager cacheManager = ImageCache.cacheManager;
        }
        if(screenTracker != null)
        {
            ScreenTracker screenTracker = ImageCache.screenTracker;
        }
        if(themeHelper != null)
        {
            ThemeHelper themeHelper = ImageCache.themeHelper;
        }

        if(eventHandler != null)
        {
            EventHandler eventHandler = ImageCache.eventHandler;
        }

        if(eventTracker != null)
        {
            EventTracker eventTracker = ImageCache.eventTracker;
        }

        if(configHolder != null)
        {
            ConfigHolder configHolder = ImageCache.configHolder;
        }
    }

    /**
     * Same sequence of checks as releaseHandlers, leaving every static field as it was.
     */
    static void releaseLoaders()
    {
        if(appSessionTracker != null)
        {
            AppSessionTracker appSessionTracker = ImageCache.appSessionTracker;
        }
        if(bannerHelper != null)
        {
            BannerHelper bannerHelper = ImageCache.bannerHelper;
        }
        if(cacheManager != null)
        {
            CacheManager cacheManager = ImageCache.cacheManager;
        }

        if(screenTracker != null)
        {
            ScreenTracker screenTracker = ImageCache.screenTracker;
        }
        if(themeHelper != null)
        {
            ThemeHelper themeHelper = ImageCache.themeHelper;
        }

        if(eventHandler != null)
        {
            EventHandler eventHandler = ImageCache.eventHandler;
        }

        if(eventTracker != null)
        {
            EventTracker eventTracker = ImageCache.eventTracker;
        }

        if(configHolder != null)
        {
            ConfigHolder configHolder = ImageCache.configHolder;
        }
    }


}
