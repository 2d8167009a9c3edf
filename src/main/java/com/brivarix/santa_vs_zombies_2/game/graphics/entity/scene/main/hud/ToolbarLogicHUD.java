package com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.main.hud;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.Sprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;
import com.brivarix.santa_vs_zombies_2.util.ItemConnectionHelper;
import com.brivarix.santa_vs_zombies_2.util.ItemHelper;
import com.brivarix.santa_vs_zombies_2.util.savedata.MainSaveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * The toolbar strip under the play field (y 425..480): one slot per entry, 55 px wide, from
 * x 15. A tap on a slot makes its entry the active item; dragging one slot's item onto another
 * slot connects the two items. MainSaveData.toolbar mirrors the contents, one entry per item in
 * slot order, so loading it back through addItemList gives the same slots and stacks.
 */
public class ToolbarLogicHUD extends Scene {

    // ===========================================================
    // Constants
    // ===========================================================

    private static final float SLOT_X = 15;
    private static final float SLOT_WIDTH = 55;
    private static final float IMAGE_SIZE = 50;

    // ===========================================================
    // Fields
    // ===========================================================

    private final GameElementsHUD gameElementsHUD;
    private final List<ToolbarItem> toolbarItemList = new ArrayList<ToolbarItem>();
    private ToolbarItem toolbarItemActive;
    /**
     * Marks the active slot.
     */
    private final Sprite activeFrame;
    /**
     * The entry whose slot took ACTION_DOWN, while that gesture lasts.
     */
    private ToolbarItem dragItem;

    // ===========================================================
    // Constructors
    // ===========================================================

    public ToolbarLogicHUD(GameElementsHUD gameElementsHUD) {
        this.gameElementsHUD = gameElementsHUD;
        attachChild(new Sprite(0, MainGameHUD.TOOLBAR_Y, MainStateTexturePacker.hudTextureRegionLibrary.get(0)));
        activeFrame = new Sprite(0, MainGameHUD.TOOLBAR_Y, MainStateTexturePacker.hudTextureRegionLibrary.get(1));
        activeFrame.setVisible(false);
        attachChild(activeFrame);
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public ToolbarItem getToolbarItemActive() {
        return toolbarItemActive;
    }

    public List<ToolbarItem> getToolbarItemList() {
        return toolbarItemList;
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void addItemList(List<ItemHelper.Item> itemList) {
        for (ItemHelper.Item item : itemList) {
            addItem(item);
        }
    }

    /**
     * A new entry goes last. An item with a non-empty comp_type joins the entry of that
     * comp_type, if there is one, and that entry moves to the last slot.
     */
    public void addItem(ItemHelper.Item item) {
        ToolbarItem toolbarItem = null;
        if (!item.comp_type.equals("")) {
            for (ToolbarItem t : toolbarItemList) {
                if (t.item[0].comp_type.equals(item.comp_type)) {
                    toolbarItem = t;
                }
            }
        }
        if (toolbarItem == null) {
            toolbarItem = new ToolbarItem();
            toolbarItem.item = new ItemHelper.Item[] {item};
            toolbarItem.image = createItemImage(item, IMAGE_SIZE);
            attachChild(toolbarItem.image);
        } else {
            toolbarItemList.remove(toolbarItem);
            toolbarItem.item = Arrays.copyOf(toolbarItem.item, toolbarItem.item.length + 1);
            toolbarItem.item[toolbarItem.item.length - 1] = item;
        }
        toolbarItem.itemsValue = toolbarItem.item.length;
        toolbarItemList.add(toolbarItem);
        updateToolbar();
    }

    /**
     * Removes the entry that holds an item of this type, with its whole stack. The hand slot
     * empties if that entry was active.
     */
    public void removeItem(ItemHelper.Item item) {
        final ToolbarItem toolbarItem = getToolbarItem(item);
        if (toolbarItem == null) {
            return;
        }
        toolbarItemList.remove(toolbarItem);
        toolbarItem.image.detachSelf();
        toolbarItem.image.unload();
        if (toolbarItem == toolbarItemActive) {
            toolbarItemActive = null;
            gameElementsHUD.setItemOnHandSlot(null);
        }
        if (toolbarItem == dragItem) {
            dragItem = null;
        }
        updateToolbar();
    }

    public boolean isHadItem(ItemHelper.Item item) {
        return getToolbarItem(item) != null;
    }

    /**
     * Releases the item images; MainSaveData.toolbar is left as it is.
     */
    void unload() {
        for (ToolbarItem toolbarItem : toolbarItemList) {
            toolbarItem.image.detachSelf();
            toolbarItem.image.unload();
        }
    }

    /**
     * An item's small image (Item.path80), scaled to size x size.
     */
    static EasyImg createItemImage(ItemHelper.Item item, float size) {
        final EasyImg image = new EasyImg(new EasyTexture(item.path80, 80, 80));
        image.setScale(size / image.getEasyTexture().getTextureRegion().getWidth());
        return image;
    }

    private ToolbarItem getToolbarItem(ItemHelper.Item item) {
        for (ToolbarItem toolbarItem : toolbarItemList) {
            for (ItemHelper.Item i : toolbarItem.item) {
                if (i.type.equals(item.type)) {
                    return toolbarItem;
                }
            }
        }
        return null;
    }

    /**
     * The index of the filled slot under the point, or -1.
     */
    private int getSlotIndex(float x, float y) {
        if (y < MainGameHUD.TOOLBAR_Y) {
            return -1;
        }
        final int index = (int) Math.floor((x - SLOT_X) / SLOT_WIDTH);
        return index >= 0 && index < toolbarItemList.size() ? index : -1;
    }

    /**
     * Puts every image in its slot, marks the active slot and writes MainSaveData.toolbar.
     */
    private void updateToolbar() {
        final float indent = (SLOT_WIDTH - IMAGE_SIZE) / 2;
        for (int i = 0; i < toolbarItemList.size(); i++) {
            toolbarItemList.get(i).image.setPosition(SLOT_X + i * SLOT_WIDTH + indent, MainGameHUD.TOOLBAR_Y + indent);
        }
        final int activeIndex = toolbarItemList.indexOf(toolbarItemActive);
        activeFrame.setVisible(activeIndex >= 0);
        activeFrame.setX(SLOT_X + activeIndex * SLOT_WIDTH);

        // One entry per item; items past the 14 entries are not saved.
        MainSaveData.clearToolbar();
        int n = 0;
        for (ToolbarItem toolbarItem : toolbarItemList) {
            for (ItemHelper.Item item : toolbarItem.item) {
                if (n < MainSaveData.toolbar.length) {
                    MainSaveData.toolbar[n++] = item.type;
                }
            }
        }
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    /**
     * Gets the gestures that start on the strip. The dragged image follows the finger; released
     * on its own slot it is a tap, on another filled slot it connects the two items.
     */
    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        final int index = getSlotIndex(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        if (pSceneTouchEvent.isActionDown()) {
            dragItem = index >= 0 ? toolbarItemList.get(index) : null;
        } else if (dragItem != null && pSceneTouchEvent.isActionMove()) {
            dragItem.image.setPosition(pSceneTouchEvent.getX() - IMAGE_SIZE / 2, pSceneTouchEvent.getY() - IMAGE_SIZE / 2);
        } else if (dragItem != null && (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())) {
            final ToolbarItem firstItem = dragItem;
            final ToolbarItem secondItem = index >= 0 ? toolbarItemList.get(index) : null;
            dragItem = null;
            // The dragged image goes back to its slot.
            updateToolbar();
            if (pSceneTouchEvent.isActionUp() && secondItem == firstItem) {
                toolbarItemActive = firstItem;
                updateToolbar();
                gameElementsHUD.setItemOnHandSlot(firstItem);
            } else if (pSceneTouchEvent.isActionUp() && secondItem != null) {
                ItemConnectionHelper.onItemConnection(firstItem.item[0], secondItem.item[0]);
            }
        }
        return true;
    }

    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    /**
     * One toolbar slot: its items (a stack shares one comp_type) and how many there are.
     */
    public static class ToolbarItem {

        public ItemHelper.Item[] item;
        public int itemsValue;
        /**
         * The slot's image, made from item[0].
         */
        EasyImg image;

    }

}
