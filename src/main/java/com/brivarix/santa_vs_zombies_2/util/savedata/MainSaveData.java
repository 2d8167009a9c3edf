/*
 * Keeps game options, toolbar slot contents and the current location in static fields, and copies
 * them to and from a DataHelper by key. Options and game data each have their own load and save
 * pair, so one group can be refreshed without touching the other.
 */
package com.brivarix.santa_vs_zombies_2.util.savedata;

public class MainSaveData {

	static public boolean optionVolume = true;
	static public boolean optionFX = true;
	static public boolean optionShowReset = true;
	static public String[] toolbar = new String[14];
	static public String location = new String();

	public static void updateSettingsFromDatabase(DataHelper dh) {
		// Values are read back as strings, with "true" passed as the default, so an option with no
		// stored value starts enabled.
		optionVolume = Boolean.parseBoolean((String)dh.getCode(DataKey.OPTION_VOLUME,"true"));
		optionFX = Boolean.parseBoolean((String) dh.getCode(DataKey.OPTION_FX,"true"));
		optionShowReset = Boolean.parseBoolean((String) dh.getCode(DataKey.OPTION_SHOW_RESET,"true"));
	}

	public static void updateDatabaseFromSettings(DataHelper dh) {
		dh.setCode(DataKey.OPTION_VOLUME,optionVolume);
		dh.setCode(DataKey.OPTION_FX,optionFX);
		dh.setCode(DataKey.OPTION_SHOW_RESET,optionShowReset);
	}	

	public static void clearToolbar() {
		for(int i = 0; i < toolbar.length; i++){
			toolbar[i] = "";
		}
	}

	public static void updateDataFromDatabase(DataHelper dh) {
		for(int i = 0; i < toolbar.length; i++){ 
			// Slot i uses key TOOLBAR_ITEM_ plus i, so slot 3 reads "TOOLBAR_ITEM_3", with an
			// empty string as the default.
			toolbar[i] = (String) dh.getCode(DataKey.TOOLBAR_ITEM + i, "");
		}
		
		location = (String) dh.getCode(DataKey.LOCATION, "room_enter");
	}

	public static void updateDatabaseFromData(DataHelper dh) {
		for(int i = 0; i < toolbar.length; i++){
			dh.setCode(DataKey.TOOLBAR_ITEM + i, toolbar[i]);	
		}
		dh.setCode(DataKey.LOCATION, location);

	}

	public static void updateDatabaseFromQuickData(DataHelper dh) {
		
	}

	public static void updateLevelOpenOnDatabase(DataHelper dh) {

	}


	public static void updateLevelPartOfDatabase(DataHelper dh, int world, int level) {

	}
	
	private static void saveAllWorldsOpen(DataHelper dh) {
	
	}
}
