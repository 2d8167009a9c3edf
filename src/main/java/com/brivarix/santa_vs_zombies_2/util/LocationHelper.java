/*
 * Maps location key strings to newly created scene objects, each a subclass of
 * AbstractGameLocation. The keys live in nested constant classes, one per group of scenes, and
 * every value ends in its group's suffix, so no two groups share a key even though names like ROOM
 * repeat. getLocation compares the key against each constant in turn and instantiates the matching
 * class, returning null when nothing matches. Every constant declared in the nested classes has a
 * branch, so any of them yields a non-null location.
 */
package com.brivarix.santa_vs_zombies_2.util;

import com.brivarix.santa_vs_zombies_2.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.santa_vs_zombies_2.game.level.barn.CabinetBarn;
import com.brivarix.santa_vs_zombies_2.game.level.barn.ChairBarn;
import com.brivarix.santa_vs_zombies_2.game.level.barn.CodeBarn;
import com.brivarix.santa_vs_zombies_2.game.level.barn.RoomBarn;
import com.brivarix.santa_vs_zombies_2.game.level.barn.TableBarn;
import com.brivarix.santa_vs_zombies_2.game.level.barn.WorkspaceBarn;
import com.brivarix.santa_vs_zombies_2.game.level.enter.EnterEnter;
import com.brivarix.santa_vs_zombies_2.game.level.enter.HomeEnter;
import com.brivarix.santa_vs_zombies_2.game.level.enter.OldmanEnter;
import com.brivarix.santa_vs_zombies_2.game.level.enter.RoomEnter;
import com.brivarix.santa_vs_zombies_2.game.level.enter.ShieldEnter;
import com.brivarix.santa_vs_zombies_2.game.level.enter.SnowmanEnter;
import com.brivarix.santa_vs_zombies_2.game.level.forest.CloseForest;
import com.brivarix.santa_vs_zombies_2.game.level.forest.RoomForest;
import com.brivarix.santa_vs_zombies_2.game.level.forest.StoneForest;
import com.brivarix.santa_vs_zombies_2.game.level.kitchen.BoxKitchen;
import com.brivarix.santa_vs_zombies_2.game.level.kitchen.CookerKitchen;
import com.brivarix.santa_vs_zombies_2.game.level.kitchen.CraneKitchen;
import com.brivarix.santa_vs_zombies_2.game.level.kitchen.RefrigeratorKitchen;
import com.brivarix.santa_vs_zombies_2.game.level.kitchen.RoomKitchen;
import com.brivarix.santa_vs_zombies_2.game.level.kitchen.TableKitchen;
import com.brivarix.santa_vs_zombies_2.game.level.main.CabinetMain;
import com.brivarix.santa_vs_zombies_2.game.level.main.FireplaceMain;
import com.brivarix.santa_vs_zombies_2.game.level.main.MirrorMain;
import com.brivarix.santa_vs_zombies_2.game.level.main.RoomMain;
import com.brivarix.santa_vs_zombies_2.game.level.main.TableMain;
import com.brivarix.santa_vs_zombies_2.game.level.main.ZombieMain;
import com.brivarix.santa_vs_zombies_2.game.level.mesh.MeshMesh;
import com.brivarix.santa_vs_zombies_2.game.level.mesh.RoomMesh;
import com.brivarix.santa_vs_zombies_2.game.level.mesh.StumpMesh;
import com.brivarix.santa_vs_zombies_2.game.level.mesh.WindowMesh;
import com.brivarix.santa_vs_zombies_2.game.level.mesh.ZombieMesh;
import com.brivarix.santa_vs_zombies_2.game.level.room.BoxRoom;
import com.brivarix.santa_vs_zombies_2.game.level.room.CandyRoom;
import com.brivarix.santa_vs_zombies_2.game.level.room.ChairRoom;
import com.brivarix.santa_vs_zombies_2.game.level.room.GnomeRoom;
import com.brivarix.santa_vs_zombies_2.game.level.room.MirrorRoom;
import com.brivarix.santa_vs_zombies_2.game.level.room.RoomRoom;
import com.brivarix.santa_vs_zombies_2.game.level.room.WindowRoom;
import com.brivarix.santa_vs_zombies_2.game.level.teleport.FireTeleport;
import com.brivarix.santa_vs_zombies_2.game.level.teleport.GnomeTeleport;
import com.brivarix.santa_vs_zombies_2.game.level.teleport.RoomTeleport;
import com.brivarix.santa_vs_zombies_2.game.level.teleport.TableTeleport;
import com.brivarix.santa_vs_zombies_2.game.level.yard.BalconyInsideYard;
import com.brivarix.santa_vs_zombies_2.game.level.yard.BalconyYard;
import com.brivarix.santa_vs_zombies_2.game.level.yard.DoghouseYard;
import com.brivarix.santa_vs_zombies_2.game.level.yard.LadderYard;
import com.brivarix.santa_vs_zombies_2.game.level.yard.RoomYard;
import com.brivarix.santa_vs_zombies_2.game.level.yard.ZombieYard;

/**
 * Keeps no cache, so asking for the same key twice yields two distinct location objects.
 */
public class LocationHelper {


    /**
     * Walks one if-else chain of 49 string comparisons in group order ENTER, MESH, YARD, BARN,
     * FOREST, MAIN, KITCHEN, ROOM, TELEPORT and constructs the first match with its no-argument
     * constructor. Since all keys are distinct, the order changes only cost: ENTER.ROOM matches on
     * the first comparison, TELEPORT.TABLE on the 49th. type must not be null, because type.equals
     * is called on it and would throw NullPointerException.
     */
    public static AbstractGameLocation getLocation(String type) {
        // Constants must be qualified by group, as in ENTER.ROOM versus MESH.ROOM, since the
        // simple names repeat across groups.
        if (type.equals(ENTER.ROOM)) {
            return new RoomEnter();
        } else if (type.equals(ENTER.OLDMAN)) {
            return new OldmanEnter();
        } else if (type.equals(ENTER.SNOWMAN)) {
            return new SnowmanEnter();
        } else if (type.equals(ENTER.ENTER)) {
            return new EnterEnter();
        } else if (type.equals(ENTER.HOME)) {
            return new HomeEnter();
        } else if (type.equals(ENTER.SHIELD)) {
            return new ShieldEnter();
        } else if (type.equals(MESH.ROOM)) {
            return new RoomMesh();
        } else if (type.equals(MESH.MESH)) {
            return new MeshMesh();
        } else if (type.equals(MESH.STUMP)) {
            return new StumpMesh();
        } else if (type.equals(MESH.WINDOW)) {
            return new WindowMesh();
        } else if (type.equals(MESH.ZOMBIE)) {
            return new ZombieMesh();
        } else if (type.equals(YARD.ROOM)) {
            return new RoomYard();
        } else if (type.equals(YARD.LADDER)) {
            return new LadderYard();
        } else if (type.equals(YARD.DOGHOUSE)) {
            return new DoghouseYard();
        } else if (type.equals(YARD.ZOMBIE)) {
            return new ZombieYard();
        } else if (type.equals(YARD.BALCONY)) {
            return new BalconyYard();
        } else if (type.equals(YARD.BALCONY_INSIDE)) {
            return new BalconyInsideYard();
        } else if (type.equals(BARN.ROOM)) {
            return new RoomBarn();
        } else if (type.equals(BARN.TABLE)) {
            return new TableBarn();
        } else if (type.equals(BARN.CHAIR)) {
            return new ChairBarn();
        } else if (type.equals(BARN.CABINET)) {
            return new CabinetBarn();
        } else if (type.equals(BARN.WORKSPACE)) {
            return new WorkspaceBarn();
        } else if (type.equals(BARN.CODE)) {
            return new CodeBarn();
        } else if (type.equals(FOREST.ROOM)) {
            return new RoomForest();
        } else if (type.equals(FOREST.CLOSE)) {
            return new CloseForest();
        } else if (type.equals(FOREST.STONE)) {
            return new StoneForest();
        } else if (type.equals(MAIN.ROOM)) {
            return new RoomMain();
        } else if (type.equals(MAIN.ZOMBIE)) {
            return new ZombieMain();
        } else if (type.equals(MAIN.CABINET)) {
            return new CabinetMain();
        } else if (type.equals(MAIN.FIREPLACE)) {
            return new FireplaceMain();
        } else if (type.equals(MAIN.MIRROR)) {
            return new MirrorMain();
        } else if (type.equals(MAIN.TABLE)) {
            return new TableMain();
        } else if (type.equals(KITCHEN.ROOM)) {
            return new RoomKitchen();
        } else if (type.equals(KITCHEN.BOX)) {
            return new BoxKitchen();
        } else if (type.equals(KITCHEN.COOKER)) {
            return new CookerKitchen();
        } else if (type.equals(KITCHEN.CRANE)) {
            return new CraneKitchen();
        } else if (type.equals(KITCHEN.REFRIGERATOR)) {
            return new RefrigeratorKitchen();
        } else if (type.equals(KITCHEN.TABLE)) {
            return new TableKitchen();
        } else if (type.equals(ROOM.ROOM)) {
            return new RoomRoom();
        } else if (type.equals(ROOM.BOX)) {
            return new BoxRoom();
        } else if (type.equals(ROOM.CHAIR)) {
            return new ChairRoom();
        } else if (type.equals(ROOM.GNOME)) {
            return new GnomeRoom();
        } else if (type.equals(ROOM.WINDOW)) {
            return new WindowRoom();
        } else if (type.equals(ROOM.MIRROR)) {
            return new MirrorRoom();
        } else if (type.equals(ROOM.CANDY)) {
            return new CandyRoom();
        } else if (type.equals(TELEPORT.ROOM)) {
            return new RoomTeleport();
        } else if (type.equals(TELEPORT.FIRE)) {
            return new FireTeleport();
        } else if (type.equals(TELEPORT.GNOME)) {
            return new GnomeTeleport();
        } else if (type.equals(TELEPORT.TABLE)) {
            return new TableTeleport();
        } else {
            // Reached for any string outside the nested constants, such as a misspelled key;
            // callers get null rather than an exception.
            return null;
        }
    }

    /**
     * Keys for the enter scenes; ENTER.ENTER is the field ENTER in this class, with value
     * enter_enter.
     */
    public static final class ENTER {

        public static final String ROOM = "room_enter";
        public static final String OLDMAN = "oldman_enter";
        public static final String SNOWMAN = "snowman_enter";
        public static final String ENTER = "enter_enter";
        public static final String HOME = "home_enter";
        public static final String SHIELD = "shield_enter";
    }

    /**
     * Keys for the mesh scenes, each ending in _mesh; a key added here also needs a matching
     * branch in getLocation, or lookups of it return null.
     */
    public static final class MESH {

        public static final String ROOM = "room_mesh";
        public static final String MESH = "mesh_mesh";
        public static final String STUMP = "stump_mesh";
        public static final String WINDOW = "window_mesh";
        public static final String ZOMBIE = "zombie_mesh";
    }

    /**
     * Yard keys; BALCONY and BALCONY_INSIDE differ only by the _inside part, and equals compares
     * whole strings, so one never matches the other.
     */
    public static final class YARD {

        public static final String ROOM = "room_yard";
        public static final String LADDER = "ladder_yard";
        public static final String DOGHOUSE = "doghouse_yard";
        public static final String ZOMBIE = "zombie_yard";
        public static final String BALCONY = "balcony_yard";
        public static final String BALCONY_INSIDE = "balcony_inside_yard";
    }

    /**
     * Barn keys, each mapped in getLocation to the class named after its prefix, for example
     * code_barn to CodeBarn.
     */
    public static final class BARN {

        public static final String ROOM = "room_barn";
        public static final String TABLE = "table_barn";
        public static final String CHAIR = "chair_barn";
        public static final String CABINET = "cabinet_barn";
        public static final String WORKSPACE = "workspace_barn";
        public static final String CODE = "code_barn";
    }

    /**
     * Forest keys, the smallest group with three entries.
     */
    public static final class FOREST {

        public static final String ROOM = "room_forest";
        public static final String CLOSE = "close_forest";
        public static final String STONE = "stone_forest";
    }

    /**
     * Main keys; MAIN.MIRROR (mirror_main) and ROOM.MIRROR (mirror_room) are different keys that
     * lead to MirrorMain and MirrorRoom.
     */
    public static final class MAIN {

        public static final String ROOM = "room_main";
        public static final String ZOMBIE = "zombie_main";
        public static final String CABINET = "cabinet_main";
        public static final String FIREPLACE = "fireplace_main";
        public static final String MIRROR = "mirror_main";
        public static final String TABLE = "table_main";
    }

    /**
     * Kitchen keys; KITCHEN.TABLE maps to TableKitchen, distinct from BARN.TABLE, MAIN.TABLE and
     * TELEPORT.TABLE.
     */
    public static final class KITCHEN {

        public static final String ROOM = "room_kitchen";
        public static final String BOX = "box_kitchen";
        public static final String COOKER = "cooker_kitchen";
        public static final String CRANE = "crane_kitchen";
        public static final String REFRIGERATOR = "refrigerator_kitchen";
        public static final String TABLE = "table_kitchen";
    }

    /**
     * Room keys, the largest group with seven entries; because the class shares its name with its
     * field ROOM, getLocation writes ROOM.ROOM.
     */
    public static final class ROOM {

        public static final String ROOM = "room_room";
        public static final String BOX = "box_room";
        public static final String CHAIR = "chair_room";
        public static final String GNOME = "gnome_room";
        public static final String WINDOW = "window_room";
        public static final String MIRROR = "mirror_room";
        public static final String CANDY = "candy_room";

    }

    /**
     * Teleport keys, checked last in getLocation, so a lookup of one passes 45 to 48 earlier
     * comparisons before it matches.
     */
    public static final class TELEPORT {

        public static final String ROOM = "room_teleport";
        public static final String FIRE = "fire_teleport";
        public static final String GNOME = "gnome_teleport";
        public static final String TABLE = "table_teleport";
    }
}
