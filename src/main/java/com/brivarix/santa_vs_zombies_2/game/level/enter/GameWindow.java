/*
 * Runs a rotating-switch circuit puzzle inside a 655-pixel-wide scene window: 23 wires, 13
 * rotatable switches and 5 lamps are built in onLoad, and wires are linked to switches in both
 * directions. Tapping a switch turns it 90 degrees, then updateGame spreads energy recursively
 * from that switch through the wire graph, starting from the wires flagged as always powered.
 * updateWire then recolours every wire from the resulting switch energy flags, and updateLights
 * copies the state of wires 0 to 3 onto the lamps. The shared lists updateSwitchList and
 * checkEmptyEnergySwList hold per-pass visit state and are cleared before each use.
 */
package com.brivarix.santa_vs_zombies_2.game.level.enter;

import android.util.Log;
import android.view.KeyEvent;

import com.brivarix.santa_vs_zombies_2.ZombieActivity;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.IncreaseSprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.entity.sprite.button.MainButtonSprite;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.BitmapTextureAtlas;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.EasyTexture;
import com.brivarix.santa_vs_zombies_2.game.graphics.texture.easy.EasyImg;
import com.brivarix.santa_vs_zombies_2.util.Data;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class GameWindow extends VisibleMonitoringScene {

    /**
     * Per-pass visit counters for updateGame; it is cleared before each full pass so the counts
     * restart from zero.
     */
    private List<UpdateSwitchParam> updateSwitchList = new ArrayList<UpdateSwitchParam>();
    private List<Wire> wireList;
    private List<Switch> switchList;
    /**
     * Lamps reuse the Wire class, so a lamp's red or green look is just a Wire state.
     */
    private List<Wire> lightList;
    /**
     * Visited set shared by checkEmptyEnergy; updateGame clears it before each search, and after a
     * failed search it holds every switch that search reached.
     */
    private List<Switch> checkEmptyEnergySwList = new ArrayList<Switch>();

    private EasyTexture textureExitButton;

    private IncreaseSprite exitButton;

    /**
     * Empty hook that the exit button calls before its own press handling; subclasses override it
     * to react to the exit.
     */
    protected void onButtonExitPress() {

    }

    /**
     * True only when no lamp is RED. A lamp's state field starts at 0, which equals RED, so this
     * stays false until updateLights has turned every lamp green.
     */
    public boolean isAllLightsGreen() {
        boolean isAllLightsGreen = true;
        for(int i=0;i<lightList.size();i++) {
            if(lightList.get(i).state == Wire.RED) {
                isAllLightsGreen = false;
                break;
            }
        }
        return isAllLightsGreen;
    }

    public GameWindow() {
        // With binding on, a switch that received the finger-down keeps receiving move and up
        // events even if the finger slides off it.
        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Position, texture and switch type (1 to 4) for one switch before it is created.
     */
    private class ButtonParam {
        public final float x;
        public final float y;
        public final ITextureRegion tr;
        public final int type;

        private ButtonParam(float x, float y, ITextureRegion tr, int type) {
            this.x = x;
            this.y = y;
            this.tr = tr;
            this.type = type;
        }
    }

    /**
     * Position and texture size for one wire; isAlwaysEnergy marks a power source.
     */
    private class WireParam {

        public final float x;
        public final float y;
        public final int width;
        public final int height;
        public final boolean isAlwaysEnergy;

        private WireParam(float x, float y, int width, int height) {
            this(x, y, width, height, false);
        }

        private WireParam(float x, float y, int width, int height, boolean isAlwaysEnergy) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.isAlwaysEnergy = isAlwaysEnergy;
        }
    }

    /**
     * Pairs a switch with the number of extra times updateGame has entered it during the current
     * pass.
     */
    private class UpdateSwitchParam {
        private Switch sw;
        /**
         * Starts at 0 when the switch is first recorded and is raised on each later entry.
         */
        private int iter;

        public UpdateSwitchParam(Switch sw) {
            this.sw = sw;
        }
    }

    /**
     * A wire or lamp sprite pair whose red or green image is shown by changeState; its energy is
     * worked out from the switches at its ends.
     */
    private class Wire extends Entity {

        /**
         * Switches connected to this wire, filled in by loadWireLogic; it must be set before
         * isHasEnergy runs.
         */
        private WireLogic[] wireLogicArray;
        private EasyImg spRed;
        private EasyImg spGreen;

        public static final int RED = 0;
        public static final int GREEN = 1;

        private final EasyTexture textureRed;
        private final EasyTexture textureGreen;
        private final boolean isAlwaysEnergy;

        /**
         * Last value given to changeState; it defaults to 0, the same as RED.
         */
        public int state;

        public Wire(float pX, float pY, EasyTexture textureRed, EasyTexture textureGreen) {
            this(pX, pY, textureRed, textureGreen, false);
        }

        public Wire(float pX, float pY, EasyTexture textureRed, EasyTexture textureGreen, boolean isAlwaysEnergy) {
            super(pX, pY);
            this.textureRed = textureRed;
            this.textureGreen = textureGreen;
            this.isAlwaysEnergy = isAlwaysEnergy;
            load();
        }

        /**
         * A source wire is always powered. Any other wire is powered if at least one connected
         * switch is energized and has an open side facing this wire. For example, wire 4 links
         * switches 0 and 1 and is powered when switch 0 is energized and turned so its 180-degree
         * link is open.
         */
        public boolean isHasEnergy() {
            if(!isAlwaysEnergy) {
                boolean energy = false;
                for(int i=0;i<wireLogicArray.length;i++) {
                    if(wireLogicArray[i].sw.isEnergy && wireLogicArray[i].sw.isWireActive(this)) {
                        energy = true;break;
                    }
                }
                return energy;
            }
            else {
                return true;
            }
        }

        /**
         * Either texture may be null, in which case that image is never created; both images start
         * hidden and do not update until changeState picks one.
         */
        private void load() {
            if(textureRed != null) {
                spRed = new EasyImg(textureRed, 0, 0);
                this.attachChild(spRed);
                spRed.setVisible(false);
                spRed.setIgnoreUpdate(true);
            }
            if(textureGreen != null) {
                spGreen = new EasyImg(textureGreen, 0, 0);
                this.attachChild(spGreen);
                spGreen.setVisible(false);
                spGreen.setIgnoreUpdate(true);
            }
        }

        /**
         * Shows the chosen image and hides the other one, also stopping its updates. Missing
         * images are skipped, and a value other than RED or GREEN changes no image but is still
         * stored.
         */
        public void changeState(int state) {
            if(state == RED) {
                if(spRed != null) {
                    spRed.setVisible(true);
                    spRed.setIgnoreUpdate(false);
                }
                if(spGreen != null) {
                    spGreen.setVisible(false);
                    spGreen.setIgnoreUpdate(true);
                }
            }
            else if(state == GREEN) {
                if(spRed != null) {
                    spRed.setVisible(false);
                    spRed.setIgnoreUpdate(true);
                }
                if(spGreen != null) {
                    spGreen.setVisible(true);
                    spGreen.setIgnoreUpdate(false);
                }
            }
             this.state = state;
        }
    }

    /**
     * One end of a wire: the switch it is connected to.
     */
    private class WireLogic {
        private final Switch sw;
        private WireLogic(Switch sw) {
            this.sw = sw;
        }
    }

    /**
     * One link from a switch: the wire it reaches and the rotation (0, 90, 180 or 270) at which
     * that link is open.
     */
    private class SwitchLogic {
        private Wire wire;
        private int angle;
        public SwitchLogic(Wire wire, int angle) {
         this.wire = wire;
         this.angle = angle;
        }
    }

    /**
     * Tappable switch. Its type sets how many sides are open, and its rotation sets which sides
     * those are.
     */
    private class Switch extends MainButtonSprite {

        /**
         * Links to wires, assigned in loadSwitches after construction; isWireActive depends on
         * them.
         */
        public SwitchLogic[] switchLogicArray;
        private int type;
        /**
         * Energy flag written by updateGame and checkEmptyEnergy and read by Wire.isHasEnergy.
         */
        private boolean isEnergy;

        public Switch(float pX, float pY, ITextureRegion pTextureRegion, int type) {
            super(pX, pY, pTextureRegion);
            this.type = type;
        }

        /**
         * Lists the open angles for the current rotation, finds the angle of the given wire's
         * link, and reports whether that angle is open. A wire with no link here keeps angle -1
         * and never matches. Only types 1 to 4 give a list of open angles.
         */
        public boolean isWireActive(Wire wire) {
            int[] workAngles = null;
            // Type 1 opens opposite sides, type 2 two adjacent sides, type 3 three sides, and type
            // 4 all four. For example, a type 2 switch at rotation 270 opens {270, 0}, because 270
            // + 90 = 360 wraps to 0.
            if(type == 1) workAngles = new int[] {normalizeAngle(getRotation()), normalizeAngle(getRotation() + 180)};
            if(type == 2) workAngles = new int[] {normalizeAngle(getRotation()), normalizeAngle(getRotation() + 90)};
            if(type == 3) workAngles = new int[] {normalizeAngle(getRotation()), normalizeAngle(getRotation() + 90), normalizeAngle(getRotation() + 180)};
            if(type == 4) workAngles = new int[] {normalizeAngle(getRotation()), normalizeAngle(getRotation() + 90), normalizeAngle(getRotation() + 180), normalizeAngle(getRotation() + 270)};
            SwitchLogic[] sla = switchLogicArray;
            int angle = -1;
            // If the same wire were linked twice, the last link's angle would win.
            for(int i=0;i<sla.length;i++) {if(sla[i].wire == wire) {angle = sla[i].angle;}}
            for(int j=0;j<workAngles.length;j++) {
                for(int k=0;k<sla.length;k++) {
                    if(workAngles[j] == angle) {return true;}
                }
            }
            return false;
        }
    }

    /**
     * Wraps an angle by a single turn and truncates it to int. Inputs in -360 to 719 therefore
     * land in 0 to 359; for example, 450 gives 90 and -90 gives 270.
     */
    private int normalizeAngle(float angle) {
        if(angle >= 360) {
            angle=angle - 360;
        }
        else if(angle < 0) {
            angle+=360;
        }
        return (int) angle;
    }

    /**
     * Propagates energy from sw through the graph. Each switch is powered when any wire on
     * one of its open sides is powered, and the change spreads to the switches at the far ends of
     * its wires.
     */
    private void updateGame(Switch sw) {

        // Debug
        if(sw.getX() == 276 && sw.getY() == 116) {
            Log.d("DebugNick", "TEST");
        }

        // The first entry in a pass records the switch with iter 0; each later entry raises iter,
        // and that count limits the recursion below.
        int swIndex = getSwitchIndexInList(updateSwitchList, sw);
        if(swIndex == -1) {
            updateSwitchList.add(new UpdateSwitchParam(sw));
        }
        else {
            updateSwitchList.get(swIndex).iter++;
        }

        SwitchLogic[] sla = sw.switchLogicArray;
        List<SwitchLogic> activeWire = new ArrayList<SwitchLogic>();
        List<SwitchLogic> deactiveWire = new ArrayList<SwitchLogic>();

        // The links are split by whether this switch's current rotation opens them. Only the open
        // ones count toward the switch's energy.
        for(int i=0;i<sla.length;i++) {
            if(sw.isWireActive(sla[i].wire)) {
                activeWire.add(sla[i]);
            }
            else {
                deactiveWire.add(sla[i]);
            }
        }

        // The switch is energized if any open link reaches a powered wire; a switch with no open
        // links ends up unpowered.
        sw.isEnergy = false;
        for(int i=0;i<activeWire.size();i++) {
            if(activeWire.get(i).wire.isHasEnergy()) {
                sw.isEnergy = true; break;
            }
        }

        // Разрываем цепь если найдем наличие замкнутой цепи.
        checkEmptyEnergySwList.clear();
        // If no chain of facing open sides reaches a source wire, every switch reached in that
        // search is set unpowered. This stops a loop of switches from keeping each other energized
        // after the source has been cut off.
        if(!checkEmptyEnergy(sw)) {
            for(int i=0;i<checkEmptyEnergySwList.size();i++) {
                checkEmptyEnergySwList.get(i).isEnergy = false;
            }
        }

        // Each switch on each of this switch's wires is re-evaluated, open or not. That includes
        // this switch itself, because each of its wires lists it.
        for(int i=0;i<sla.length;i++) {
            WireLogic[] wl = sla[i].wire.wireLogicArray;
            for(int j=0;j<wl.length;j++) {
                int index = getSwitchIndexInList(updateSwitchList, wl[j].sw);
                // A neighbour is entered again only while its iter is below the caller's link
                // count. From switch 0, with three links, a neighbour can be entered once more
                // each time until its iter reaches 3, which ends the recursion.
                if(index == -1 || (updateSwitchList.get(index).iter < sw.switchLogicArray.length)) {
                    updateGame(wl[j].sw);
                }
            }
        }
    }

    /**
     * Depth-first search that returns true when a path of open, facing links from sw reaches an
     * always-powered wire. It returns false when every path dead-ends or comes back to a switch
     * already visited.
     */
    private boolean checkEmptyEnergy(Switch sw) {

        // Re-entering a visited switch counts as no source, which stops cycles in the graph from
        // recursing forever.
        if(checkEmptyEnergySwList.indexOf(sw) != -1) {
            return false;
        }
        else {
            checkEmptyEnergySwList.add(sw);
        }

        SwitchLogic[] sla = sw.switchLogicArray;
        List<SwitchLogic> activeWire = new ArrayList<SwitchLogic>();

        for(int i=0;i<sla.length;i++) {
            if(sw.isWireActive(sla[i].wire)) {
                activeWire.add(sla[i]);
            }
        }

        // A source wire on one of this switch's own open sides ends the search at once.
        for(int i=0;i<activeWire.size();i++) {
            if(activeWire.get(i).wire.isAlwaysEnergy) {
                return true;
            }
        }

        List<Switch> swList = new ArrayList<Switch>();

        // Next hops are only the switches whose open side also faces the shared wire; a wire
        // touching a closed side does not carry the search. The list includes sw itself, which
        // returns false immediately as already visited.
        for(int i=0;i<activeWire.size();i++) {
            for(int j=0; j<activeWire.get(i).wire.wireLogicArray.length;j++) {
                Switch swit = activeWire.get(i).wire.wireLogicArray[j].sw;
                if(swit.isWireActive(activeWire.get(i).wire)) {
                    swList.add(activeWire.get(i).wire.wireLogicArray[j].sw);
                }
            }
        }

        for(int i=0;i<swList.size();i++) {
            if(checkEmptyEnergy(swList.get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Linear search by identity; it returns -1 when the switch has not been entered in this pass
     * yet.
     */
    private int getSwitchIndexInList(List<UpdateSwitchParam> list, Switch sw) {
        int index = -1;
        for(int i=0;i<list.size();i++) {
            if(list.get(i).sw == sw) {
                index = i; break;
            }
        }
        return index;
    }

    /**
     * Has to run after updateGame, because a wire's colour comes from the switch energy flags that
     * updateGame sets.
     */
    private void updateWire() {
        for(int i=0; i<wireList.size();i++) {
            if(wireList.get(i).isHasEnergy()) {
                wireList.get(i).changeState(Wire.GREEN);
            }
            else {
                wireList.get(i).changeState(Wire.RED);
            }
        }
    }

    /**
     * Creates the 13 switches and their links to wires. It reads wireList, so loadWires must
     * already have run.
     */
    private void loadSwitches() {

        switchList = new ArrayList<Switch>();

        // Each switch type gets its own 64x64 atlas loaded from the asset b1 to b4, matching types
        // 1 to 4.
        final BitmapTextureAtlas ta1 = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
        final ITextureRegion tr1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ta1, ZombieActivity.mainActivity, "scenes/enter/game/b1.png", 0 , 0);
        ta1.load();

        final BitmapTextureAtlas ta2 = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
        final ITextureRegion tr2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ta2, ZombieActivity.mainActivity, "scenes/enter/game/b2.png", 0 , 0);
        ta2.load();

        final BitmapTextureAtlas ta3 = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
        final ITextureRegion tr3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ta3, ZombieActivity.mainActivity, "scenes/enter/game/b3.png", 0 , 0);
        ta3.load();

        final BitmapTextureAtlas ta4 = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR);
        final ITextureRegion tr4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ta4, ZombieActivity.mainActivity, "scenes/enter/game/b4.png", 0 , 0);
        ta4.load();

        List<ButtonParam> listParam = new ArrayList<ButtonParam>();

        // Positions and types are indexed by switch number; switch 1 is the only four-way switch,
        // and switches 10 and 12 are three-way.
        listParam.add(new ButtonParam(151, 118, tr2, 2));
        listParam.add(new ButtonParam(276, 116, tr4, 4));
        listParam.add(new ButtonParam(355, 118, tr2, 2));
        listParam.add(new ButtonParam(434, 117, tr1, 1));
        listParam.add(new ButtonParam(506, 136, tr2, 2));
        listParam.add(new ButtonParam(276, 170, tr2, 2));
        listParam.add(new ButtonParam(359, 169, tr2, 2));
        listParam.add(new ButtonParam(433, 168, tr2, 2));
        listParam.add(new ButtonParam(150, 224, tr2, 2));
        listParam.add(new ButtonParam(274, 224, tr2, 2));
        listParam.add(new ButtonParam(364, 247, tr3, 3));
        listParam.add(new ButtonParam(473, 216, tr2, 2));
        listParam.add(new ButtonParam(534, 269, tr3, 3));

        // The count 13 matches the entries in listParam and the link assignments below.
        for(int i=0;i<13;i++) {
            Switch sw = new Switch(listParam.get(i).x, listParam.get(i).y, listParam.get(i).tr, listParam.get(i).type) {
                @Override
                protected void onActionUp() {
                    // Each tap turns the switch a quarter turn. Since switches start at 0, the
                    // rotation cycles through 0, 90, 180 and 270.
                    setRotation(normalizeAngle(getRotation() + 90));
                    ZombieActivity.mainState.getSoundPacker().play(1);
                    // Two full passes, each with fresh visit counters. The second pass
                    // re-evaluates every switch against the energy flags the first pass left
                    // behind.
                    for(int i=0;i<2;i++) {
                        updateSwitchList.clear();
                        updateGame(this);
                    }
                    // Wires and then lamps are refreshed only after the energy flags are settled.
                    updateWire();
                    updateLights();
                    super.onActionUp();
                }
            };
            attachChild(sw);
            // Registering the switch as a touch area is what lets it receive onActionUp.
            registerTouchArea(sw);
            switchList.add(sw);
        }

        // Связываем управляющие выключатели с соответствующими к нему проводами.
        switchList.get(0).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(0), 90), new SwitchLogic(wireList.get(4), 180), new SwitchLogic(wireList.get(6), 270)
        };
        // Switch 1 shares wire 4 with switch 0: switch 0 must open its 180 side and switch 1 its 0
        // side for power to pass along wire 4 in both directions.
        switchList.get(1).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(1), 90), new SwitchLogic(wireList.get(5), 180), new SwitchLogic(wireList.get(7), 270), new SwitchLogic(wireList.get(4), 0)
        };

        switchList.get(2).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(5), 0), new SwitchLogic(wireList.get(8), 270)
        };

        switchList.get(3).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(2), 90), new SwitchLogic(wireList.get(9), 270)
        };

        switchList.get(4).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(3), 90), new SwitchLogic(wireList.get(13), 180),new SwitchLogic(wireList.get(17), 270)
        };

        switchList.get(5).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(7), 90), new SwitchLogic(wireList.get(10), 180), new SwitchLogic(wireList.get(15), 270)
        };

        switchList.get(6).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(8), 90), new SwitchLogic(wireList.get(11), 180), new SwitchLogic(wireList.get(10), 0)
        };

        switchList.get(7).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(9), 90), new SwitchLogic(wireList.get(12), 180),
                new SwitchLogic(wireList.get(16), 270), new SwitchLogic(wireList.get(11), 0)
        };

        switchList.get(8).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(6), 90), new SwitchLogic(wireList.get(14), 180), new SwitchLogic(wireList.get(18), 270)
        };

        switchList.get(9).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(14), 0), new SwitchLogic(wireList.get(15), 90), new SwitchLogic(wireList.get(19), 270)
        };

        switchList.get(10).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(16), 90), new SwitchLogic(wireList.get(20), 180),new SwitchLogic(wireList.get(19), 0)
        };

        switchList.get(11).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(21), 0), new SwitchLogic(wireList.get(12), 90),new SwitchLogic(wireList.get(17), 180)
        };

        switchList.get(12).switchLogicArray = new SwitchLogic[] {
                new SwitchLogic(wireList.get(21), 0), new SwitchLogic(wireList.get(13), 90),new SwitchLogic(wireList.get(22), 270)
        };
    }

    /**
     * Creates the 23 wires in index order. That order fixes the indexes used by the switch links,
     * the wire logic and updateLights.
     */
    private void loadWires() {

        wireList = new ArrayList<Wire>();
        List<WireParam> listParam = new ArrayList<WireParam>();

        listParam.add(new WireParam(157, 36, 32, 128));
        listParam.add(new WireParam(220, 36, 128, 128));
        listParam.add(new WireParam(347, 40, 128, 128));
        listParam.add(new WireParam(410, 41, 128, 128));
        listParam.add(new WireParam(175, 121, 128, 32));
        listParam.add(new WireParam(302, 121, 128, 32));
        listParam.add(new WireParam(157, 143, 32, 128));
        listParam.add(new WireParam(282, 142, 32, 64));
        listParam.add(new WireParam(362, 143, 32, 64));
        listParam.add(new WireParam(438, 143, 32, 64));
        listParam.add(new WireParam(301, 174, 128, 32));
        listParam.add(new WireParam(383, 174, 64, 32));
        listParam.add(new WireParam(457, 174, 64, 64));
        listParam.add(new WireParam(532, 139, 64, 256));
        listParam.add(new WireParam(175, 228, 128, 32));
        listParam.add(new WireParam(282, 196, 32, 64));
        listParam.add(new WireParam(371, 195, 128, 128));
        listParam.add(new WireParam(496, 161, 64, 128));
        // Wires 18, 19, 20 and 22 are the power sources.
        listParam.add(new WireParam(156, 250, 128, 128, true));
        listParam.add(new WireParam(284, 251, 128, 128, true));
        listParam.add(new WireParam(388, 251, 64, 128, true));
        listParam.add(new WireParam(447, 221, 128, 128));
        listParam.add(new WireParam(539, 293, 32, 64, true));

        for(int i=0;i<23;i++) {

            WireParam param = listParam.get(i);

            Wire wire;

            // Source wires have no red texture and start green. Every other wire, including wire
            // 21, starts red with both textures; file names use 1-based numbers, so wire 0 loads
            // w1 and y1.
            if(i >= 18 && i != 21) {
                wire = new Wire(param.x, param.y, null,
                        new EasyTexture("scenes/enter/game/y" + (i + 1) + ".png", param.width, param.height), param.isAlwaysEnergy);
                wire.changeState(Wire.GREEN);
            } else {
                wire = new Wire(param.x, param.y, new EasyTexture("scenes/enter/game/w" + (i + 1) + ".png", param.width, param.height),
                        new EasyTexture("scenes/enter/game/y" + (i + 1) + ".png", param.width, param.height), param.isAlwaysEnergy);
                wire.changeState(Wire.RED);
            }
            this.attachChild(wire);
            wireList.add(wire);
        }
    }

    /**
     * Gives each wire the switches at its ends, mirroring the links in loadSwitches. It reads
     * switchList, so it must run after loadSwitches.
     */
    private void loadWireLogic() {

        // Направляем управляемые переключатели на соответствующие им провода.
        wireList.get(0).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(0))
        };
        wireList.get(1).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(1))
        };
        wireList.get(2).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(3))
        };
        wireList.get(3).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(4))
        };
        // Wires with two switches join them; wires 0 to 3, 18, 20 and 22 have a single switch and
        // are end points of the circuit.
        wireList.get(4).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(0)), new WireLogic(switchList.get(1))
        };
        wireList.get(5).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(1)), new WireLogic(switchList.get(2))
        };
        wireList.get(6).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(0)), new WireLogic(switchList.get(8))
        };
        wireList.get(7).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(1)), new WireLogic(switchList.get(5))
        };
        wireList.get(8).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(2)), new WireLogic(switchList.get(6))
        };
        wireList.get(9).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(3)), new WireLogic(switchList.get(7))
        };
        wireList.get(10).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(5)), new WireLogic(switchList.get(6))
        };
        wireList.get(11).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(6)), new WireLogic(switchList.get(7))
        };
        wireList.get(12).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(7)), new WireLogic(switchList.get(11))
        };
        wireList.get(13).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(4)), new WireLogic(switchList.get(12))
        };
        wireList.get(14).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(8)), new WireLogic(switchList.get(9))
        };
        wireList.get(15).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(5)), new WireLogic(switchList.get(9))
        };
        wireList.get(16).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(7)), new WireLogic(switchList.get(10))
        };
        wireList.get(17).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(4)), new WireLogic(switchList.get(11))
        };
        wireList.get(18).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(8))
        };
        wireList.get(19).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(9)), new WireLogic(switchList.get(10))
        };
        wireList.get(20).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(10))
        };
        wireList.get(21).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(11)), new WireLogic(switchList.get(12))
        };
        wireList.get(22).wireLogicArray = new WireLogic[] {
                new WireLogic(switchList.get(12))
        };
    }

    /**
     * Places the five lamps along the top edge of the window with their red and green textures.
     */
    private void loadLights() {

        lightList = new ArrayList<Wire>();

        float[][] coord = {{159, 4}, {222, 4}, {284, 4}, {349, 4}, {411, 4}};
        for(int i=0;i<5;i++) {
            Wire light = new Wire(coord[i][0], coord[i][1], new EasyTexture("scenes/enter/game/red_light.png", 32, 64),
                    new EasyTexture("scenes/enter/game/green_light.png", 32, 64));
            attachChild(light);
            lightList.add(light);
        }
    }

    /**
     * Wire 0 drives lamp 0, wire 1 drives lamps 1 and 2, wire 2 drives lamp 3 and wire 3 drives
     * lamp 4. So isAllLightsGreen holds exactly when wires 0 to 3 are all powered.
     */
    private void updateLights() {

        if(wireList.get(0).isHasEnergy()) {
            lightList.get(0).changeState(Wire.GREEN);
        } else {
            lightList.get(0).changeState(Wire.RED);
        }

        if(wireList.get(1).isHasEnergy()) {
            lightList.get(1).changeState(Wire.GREEN);
            lightList.get(2).changeState(Wire.GREEN);
        } else {
            lightList.get(1).changeState(Wire.RED);
            lightList.get(2).changeState(Wire.RED);
        }

        if(wireList.get(2).isHasEnergy()) {
            lightList.get(3).changeState(Wire.GREEN);
        } else {
            lightList.get(3).changeState(Wire.RED);
        }

        if(wireList.get(3).isHasEnergy()) {
            lightList.get(4).changeState(Wire.GREEN);
        } else {
            lightList.get(4).changeState(Wire.RED);
        }
    }

    /**
     * Builds the window in a required order: wires, then switches (which link to wires), then
     * lamps, then wire logic (which links to switches). After that it runs one energy pass so the
     * first frame shows the starting circuit.
     */
    @Override
    protected void onLoad() {

        this.attachChild(new EasyImg(new EasyTexture("scenes/enter/game_window.jpg")));

        textureExitButton = new EasyTexture("scenes/enter/things/exit_button.png", 128, 128);
        textureExitButton.load();

        // Centres the 655-pixel-wide window horizontally and offsets it 28.5 pixels from the top.
        this.setPosition((Data.CAMERA.CAMERA_WIDTH / 2) - (655.0f / 2), 57.0f / 2);

        // The exit button is centred on the window's top-right corner, at x 655 and y 0.
        exitButton = new IncreaseSprite(655 - (textureExitButton.getTextureRegion().getWidth() / 2),
                0 - (textureExitButton.getTextureRegion().getHeight() / 2), textureExitButton.getTextureRegion()) {
            @Override
            protected void onButtonPress() {
                GameWindow.this.onButtonExitPress();
                super.onButtonPress();
            }
        };
        this.attachChild(exitButton);
        this.registerTouchArea(exitButton);

        loadWires();
        loadSwitches();
        loadLights();
        loadWireLogic();

        // One pass starting at switch 0 reaches every switch through shared wires, which sets the
        // initial energy flags before the wires and lamps are drawn from them.
        updateGame(switchList.get(0));
        updateWire();
        updateLights();

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

    @Override
    protected void onUnload() {

    }
}
