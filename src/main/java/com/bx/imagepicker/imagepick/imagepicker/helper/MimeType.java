/*
 * Lists the image and video MIME strings the picker knows and groups them into sets. The static
 * checks test a raw MIME string in two ways: isImage and isVideo go by prefix, while isContains
 * compares against the exact names in a set. names turns a set into a string array.
 */
package com.bx.imagepicker.imagepick.imagepicker.helper;

import java.util.EnumSet;
import java.util.Set;

/**
 * Media types the picker can list, by the MIME type the media store keeps for each file.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    TS("video/mp2ts"),
    AVI("video/avi");

    public final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofAllType() {
        return EnumSet.allOf(MimeType.class);
    }

    /**
     * GIF is left out here; ofImageIncludeGif is the same set with GIF added.
     */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, BMP, WEBP);
    }

    public static Set<MimeType> ofImageIncludeGif() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofGif() {
        return EnumSet.of(GIF);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, THREEGPP2, MKV, WEBM, TS, AVI);
    }

    /**
     * This is a prefix test, so any string starting with "image" passes, even one not listed in
     * the enum. Null gives false.
     */
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isGif(String mimeType) {
        return mimeType != null && mimeType.equals(GIF.mimeTypeName);
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * The MIME type names of the given set, for a media store selection.
     */
    /** Whether the mime type name is one of the types. */
    public static boolean isContains(Set<MimeType> types, String mimeType) {
        // A null set or null string returns false. Matching is exact and case-sensitive, so
        // "IMAGE/JPEG" does not match JPEG.
        if (types == null || mimeType == null) {
            return false;
        }
        for (MimeType type : types) {
            if (type.mimeTypeName.equals(mimeType)) {
                return true;
            }
        }
        return false;
    }

    public static String[] names(Set<MimeType> types) {
        // The array follows the set's iteration order, which for an EnumSet is declaration order.
        // For example, ofImage gives jpeg, png, x-ms-bmp, webp.
        String[] names = new String[types.size()];
        int i = 0;
        for (MimeType type : types) {
            names[i++] = type.mimeTypeName;
        }
        return names;
    }

    @Override
    public String toString() {
        // Returns the MIME string, so concatenating a constant yields e.g. "video/mp4" rather than
        // the name MP4.
        return mimeTypeName;
    }
}
