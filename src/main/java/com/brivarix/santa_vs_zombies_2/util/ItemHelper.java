/*
 * Turns item key strings into Item records that hold the key and two image paths, one under
 * things/80 and one under things/256, and groups some items into CompilationItem sets. getItem
 * builds each Item by walking a chain of string comparisons and returns a new object on every
 * call, or null for an unknown key. getCompilationItem builds its sets by calling getItem, so a
 * set's members carry the same paths as items looked up one by one. Mirror and gift items also
 * store the key of their set, which links an Item back to getCompilationItem.
 */
package com.brivarix.santa_vs_zombies_2.util;

/**
 * Stateless lookup class: nothing is cached, so repeated calls return independent objects and no
 * setup call is needed first.
 */
public class ItemHelper {

    /**
     * Item keys: getItem compares its argument against these values, and the matching value
     * becomes the type field of the returned Item.
     */
    public static final String COIN = "coin";
    public static final String COIN_2 = "coin_2";
    public static final String COOKIES = "cookies";
    public static final String FLASHLIGHT = "flashlight";
    public static final String GNOME = "gnome";
    public static final String MIRROR_1 = "mirror_1";
    public static final String MIRROR_2 = "mirror_2";
    public static final String MIRROR_3 = "mirror_3";
    public static final String MIRROR_4 = "mirror_4";
    public static final String MIRROR_5 = "mirror_5";
    public static final String MIRROR_6 = "mirror_6";
    public static final String ORNAM = "ornam";
    public static final String SPOON = "spoon";
    public static final String KEY_6 = "key_6";
    public static final String ARROW = "arrow";
    public static final String ELEMENT = "element";
    public static final String CHAINSAW = "chainsaw";
    public static final String SPATULA = "spatula";
    public static final String TREE = "tree";
    public static final String CROSSBOW_NOT_LOADED = "crossbow_not_loaded";
    public static final String CROSSBOW = "crossbow";
    public static final String CELL = "cell";
    public static final String CRANE = "crane";
    public static final String FIGURE = "figure";
    public static final String MEAT = "meat";
    public static final String GIFT = "gift";
    public static final String STARS = "stars";
    public static final String BOLTCUTTER = "boltcutter";
    public static final String BREAD = "bread";
    public static final String BUCKET = "bucket";
    public static final String BUCKET_WATER = "bucket_water";
    public static final String KEY_1 = "key_1";
    public static final String KEY_2 = "key_2";
    /**
     * The key string here is "hummer", so getItem matches only that value, while the paths it
     * returns use hammer.png; pass this constant rather than a typed literal.
     */
    public static final String HAMMER = "hummer";
    public static final String KEY_3 = "key_3";
    public static final String KEY_4 = "key_4";
    public static final String LADDER = "ladder";
    public static final String KEY_5 = "key_5";
    public static final String SHOVEL = "shovel";
    public static final String NUMBER = "number";
    public static final String AXE = "axe";

    /**
     * Set keys accepted by getCompilationItem; mirror and gift Items store one of these in
     * comp_type.
     */
    public static final String COMPILATION_MIRROR = "comp_mirror";
    public static final String COMPILATION_GIFT = "comp_gift";

    /**
     * Returns a new Item for a known key, using paths of the form things/80/<name>.png and
     * things/256/<name>.png. Because type.equals is called first, a null argument throws
     * NullPointerException instead of returning null. Branches are tested top to bottom, so a key
     * near the end, such as AXE, pays for every earlier comparison.
     */
    public static Item getItem(String type) {
        if (type.equals(COIN)) {
            return new Item(COIN, "things/80/coin.png", "things/256/coin.png");
        } else if (type.equals(COOKIES)) {
            return new Item(COOKIES, "things/80/cookies.png", "things/256/cookies.png");
        } else if (type.equals(FLASHLIGHT)) {
            return new Item(FLASHLIGHT, "things/80/flashlight.png", "things/256/flashlight.png");
        } else if (type.equals(GNOME)) {
            return new Item(GNOME, "things/80/gnome.png", "things/256/gnome.png");
        } else if (type.equals(KEY_6)) {
            return new Item(KEY_6, "things/80/key_6.png", "things/256/key_6.png");
        } else if (type.equals(COIN_2)) {
            return new Item(COIN_2, "things/80/coin_2.png", "things/256/coin_2.png");
        } else if (type.equals(MIRROR_1)) {
            // Each of the six mirror branches passes COMPILATION_MIRROR as the fourth argument,
            // tying it to the set getCompilationItem builds from MIRROR_1 to MIRROR_6.
            return new Item(MIRROR_1, "things/80/mirror_1.png", "things/256/mirror_1.png", COMPILATION_MIRROR);
        } else if (type.equals(MIRROR_2)) {
            return new Item(MIRROR_2, "things/80/mirror_2.png", "things/256/mirror_2.png", COMPILATION_MIRROR);
        } else if (type.equals(MIRROR_3)) {
            return new Item(MIRROR_3, "things/80/mirror_3.png", "things/256/mirror_3.png", COMPILATION_MIRROR);
        } else if (type.equals(MIRROR_4)) {
            return new Item(MIRROR_4, "things/80/mirror_4.png", "things/256/mirror_4.png", COMPILATION_MIRROR);
        } else if (type.equals(MIRROR_5)) {
            return new Item(MIRROR_5, "things/80/mirror_5.png", "things/256/mirror_5.png", COMPILATION_MIRROR);
        } else if (type.equals(MIRROR_6)) {
            return new Item(MIRROR_6, "things/80/mirror_6.png", "things/256/mirror_6.png", COMPILATION_MIRROR);
        } else if (type.equals(ORNAM)) {
            return new Item(ORNAM, "things/80/ornam.png", "things/256/ornam.png");
        } else if (type.equals(SPOON)) {
            return new Item(SPOON, "things/80/spoon.png", "things/256/spoon.png");
        } else if (type.equals(ARROW)) {
            return new Item(ARROW, "things/80/arrow.png", "things/256/arrow.png");
        } else if (type.equals(ELEMENT)) {
            return new Item(ELEMENT, "things/80/element.png", "things/256/element.png");
        } else if (type.equals(CHAINSAW)) {
            return new Item(CHAINSAW, "things/80/chainsaw.png", "things/256/chainsaw.png");
        } else if (type.equals(SPATULA)) {
            return new Item(SPATULA, "things/80/spatula.png", "things/256/spatula.png");
        } else if (type.equals(TREE)) {
            return new Item(TREE, "things/80/tree.png", "things/256/tree.png");
        } else if (type.equals(CROSSBOW_NOT_LOADED)) {
            return new Item(CROSSBOW_NOT_LOADED, "things/80/crossbow_not_loaded.png", "things/256/crossbow_not_loaded.png");
        } else if (type.equals(CROSSBOW)) {
            return new Item(CROSSBOW, "things/80/crossbow.png", "things/256/crossbow.png");
        } else if (type.equals(CELL)) {
            return new Item(CELL, "things/80/cell.png", "things/256/cell.png");
        } else if (type.equals(CRANE)) {
            return new Item(CRANE, "things/80/crane.png", "things/256/crane.png");
        } else if (type.equals(FIGURE)) {
            return new Item(FIGURE, "things/80/figure.png", "things/256/figure.png");
        } else if (type.equals(MEAT)) {
            return new Item(MEAT, "things/80/meat.png", "things/256/meat.png");
        } else if (type.equals(GIFT)) {
            // GIFT is the only item tagged with COMPILATION_GIFT, and that set repeats it six
            // times.
            return new Item(GIFT, "things/80/gift.png", "things/256/gift.png", COMPILATION_GIFT);
        } else if (type.equals(STARS)) {
            return new Item(STARS, "things/80/stars.png", "things/256/stars.png");
        } else if (type.equals(BOLTCUTTER)) {
            return new Item(BOLTCUTTER, "things/80/boltcutter.png", "things/256/boltcutter.png");
        } else if (type.equals(BOLTCUTTER)) {
            return new Item(BOLTCUTTER, "things/80/boltcutter.png", "things/256/boltcutter.png");
        } else if (type.equals(BREAD)) {
            return new Item(BREAD, "things/80/bread.png", "things/256/bread.png");
        } else if (type.equals(BUCKET)) {
            return new Item(BUCKET, "things/80/bucket.png", "things/256/bucket.png");
        } else if (type.equals(BUCKET_WATER)) {
            return new Item(BUCKET_WATER, "things/80/bucket_water.png", "things/256/bucket_water.png");
        } else if (type.equals(KEY_1)) {
            return new Item(KEY_1, "things/80/key_1.png", "things/256/key_1.png");
        } else if (type.equals(KEY_2)) {
            return new Item(KEY_2, "things/80/key_2.png", "things/256/key_2.png");
        } else if (type.equals(HAMMER)) {
            return new Item(HAMMER, "things/80/hammer.png", "things/256/hammer.png");
        } else if (type.equals(KEY_3)) {
            return new Item(KEY_3, "things/80/key_3.png", "things/256/key_3.png");
        } else if (type.equals(KEY_4)) {
            return new Item(KEY_4, "things/80/key_4.png", "things/256/key_4.png");
        } else if (type.equals(LADDER)) {
            return new Item(LADDER, "things/80/ladder.png", "things/256/ladder.png");
        } else if (type.equals(KEY_5)) {
            return new Item(KEY_5, "things/80/key_5.png", "things/256/key_5.png");
        } else if (type.equals(SHOVEL)) {
            return new Item(SHOVEL, "things/80/shovel.png", "things/256/shovel.png");
        } else if (type.equals(NUMBER)) {
            return new Item(NUMBER, "things/80/number.png", "things/256/number.png");
        } else if (type.equals(AXE)) {
            return new Item(AXE, "things/80/axe.png", "things/256/axe.png");
        } else {
            // Unknown keys end here, including the set keys COMPILATION_MIRROR and
            // COMPILATION_GIFT, so callers must check for null.
            return null;
        }
    }

    /**
     * Builds a six-member set for a set key and returns null for any other key; a null key throws
     * NullPointerException from type.equals. Each call creates new Items through getItem, so two
     * calls never share members.
     */
    public static CompilationItem getCompilationItem(String type) {
        if (type.equals(COMPILATION_MIRROR)) {
            // Members are in order, so items[0] is mirror_1 and items[5] is mirror_6.
            return new CompilationItem(getItem(MIRROR_1), getItem(MIRROR_2), getItem(MIRROR_3), getItem(MIRROR_4), getItem(MIRROR_5), getItem(MIRROR_6));
        } else if (type.equals(COMPILATION_GIFT)) {
            // Six separate GIFT Items with identical fields, one new object per getItem call.
            return new CompilationItem(getItem(GIFT), getItem(GIFT), getItem(GIFT), getItem(GIFT), getItem(GIFT), getItem(GIFT));
        } else {
            return null;
        }
    }

    /**
     * One item's key, its two image paths and the key of the set it belongs to, all fixed at
     * construction.
     */
    public static class Item {

        public final String type, path80, path256, comp_type;

        /**
         * For items outside any set: comp_type becomes the empty string, so it is never null for
         * items made here.
         */
        public Item(String type, String path80, String path256) {
            this(type, path80, path256, "");
        }

        /**
         * Stores the arguments as given without checks, so a null passed in stays null.
         */
        public Item(String type, String path80, String path256, String comp_type) {
            this.type = type;
            this.path80 = path80;
            this.path256 = path256;
            this.comp_type = comp_type;
        }

    }

    public static class CompilationItem {

        /**
         * Members in the order passed to the constructor; the field is final, but the array's
         * slots can still be reassigned by any code holding it.
         */
        public final Item[] items;

        /**
         * Varargs: a call with separate Items gets a new array, but a caller passing an existing
         * Item[] has that same array stored, so later changes to it show through items.
         */
        public CompilationItem(Item... items) {
            this.items = items;
        }

    }

}
