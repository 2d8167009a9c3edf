/*
 * Holds the string keys for stored options, toolbar slots and location; a toolbar key gets the
 * slot index appended.
 */
package com.brivarix.santa_vs_zombies_2.util.savedata;

public final class DataKey {

	public static final String OPTION_VOLUME = "OPTION_VOLUME";
	public static final String OPTION_FX     = "OPTION_FX";
	public static final String OPTION_SHOW_RESET = "OPTION_SHOW_RESET";
	public static final String TOOLBAR_ITEM  = "TOOLBAR_ITEM_";
	public static final String LOCATION      = "LOCATION";
	public static final int NULL = 0;
}
