/*
 * Holds the integer codes that callers pass to choose an image's shape, animation kind, load
 * priority and scale mode, plus string prefixes for asset and resource URIs.
 */
package com.android.pelreren.iehp.imageloader.config;

public class Constants {

    /** the shape mode */
    public static interface ShapeMode {

        /**
         * Codes are plain ints that overlap across groups, so CENTER_CROP, PRIORITY_LOW and
         * RECT_ROUND all equal 1 and only context tells them apart.
         */
        public static final int RECT = 0;

        public static final int RECT_ROUND = 1;

        public static final int OVAL = 2;

        public static final int SQUARE = 3;
    }
    
    /**the animation  type*/
    public static interface AnimationMode {

        public static final int ANIMATIONID = 1;

        public static final int ANIMATION = 2;
        
        public static final int ANIMATOR = 3;
    }

    /** the PriorityMode*/
    public static interface PriorityMode {

        /**
         * Priority codes rise with urgency, from LOW at 1 up to IMMEDIATE at 4.
         */
        public static final int PRIORITY_LOW = 1;

        public static final int PRIORITY_NORMAL = 2;

        public static final int PRIORITY_HIGH = 3;

        public static final int PRIORITY_IMMEDIATE = 4;
    }
    
    public static interface ScaleMode {

        public static final int CENTER_CROP = 1;

        public static final int FIT_CENTER = 2;
    }
    
	/**
	 * This is the standard Android URI prefix for files in the app's assets folder.
	 */
	public static final String ASSERTS_PATH = "file:///android_asset/";
	public static final String FOREWARD_SLASH = "/";
	public static final String RAW = "/raw/";
	public static final String ANDROID_RESOURCE = "android.resource://";
}
