/*
 * Combines two inventory items into one by matching them against a table of recipes.
 */
package com.brivarix.santa_vs_zombies_2.util;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;

public class ItemConnectionHelper {

    /**
     * Each entry gives two input item ids and the item id that replaces them.
     */
    private static ConnectionManager[] managers = new ConnectionManager[] {
            new ConnectionManager("crossbow_not_loaded", "arrow", "crossbow"),
    };

    public static void onItemConnection(ItemHelper.Item firstItem, ItemHelper.Item secondsItem) {

        ItemHelper.Item item1;
        ItemHelper.Item item2;
        ItemHelper.Item tempItem;

        item1 = firstItem;
        item2 = secondsItem;

        // Two passes try both orders. The first checks firstItem then secondsItem, and the second
        // swaps them, so a recipe matches in either order. On a match both inputs are thrown and
        // the output is picked up, and break leaves only the inner loop.
        for (int i=0; i<2; i++) {
            if (i==1) {
                tempItem = item1;
                item1 = secondsItem;
                item2 = tempItem;
            }

            for (int j=0; j<managers.length; j++) {
                if (item1.type == managers[j].item1 && item2.type == managers[j].item2) {
                    ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(managers[j].item1);
                    ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(managers[j].item2);
                    ZombieActivity.mainState.mGameScene.getManagerGameScene().onPickUpThings(managers[j].outItem);
                    break;
                }
            }
        }


    }

    private static class ConnectionManager {
        public final String item1;
        public final String item2;
        public final String outItem;

        private ConnectionManager(String item1, String item2, String outItem) {
            this.item1 = item1;
            this.item2 = item2;
            this.outItem = outItem;
        }
    }
}
