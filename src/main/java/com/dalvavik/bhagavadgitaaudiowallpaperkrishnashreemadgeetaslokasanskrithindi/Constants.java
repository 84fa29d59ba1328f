/*
 * Holds the TAB enum; reordering its constants would change the ordinals under which a chosen part
 * is saved.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

public class Constants {

    /**
     * The parts of the app, in the order of Start's rows. Utilities saves the selected one by its
     * ordinal.
     */
    public enum TAB {
        CHAPTERS, FAVOURITES, VACHANS, INFO, WALLPAPERS
    }
}
